/*
 * Gives implementers a log string made by passing toString() through Strings.stripSquarePackage.
 */
package com.squareup.container

import com.squareup.util.Strings

interface Loggable {
  /**
   * Implementers can override this default.
   */
  fun toLogString(): String = Strings.stripSquarePackage(toString())
}
