/*
 * Holds the compile-time constant optionNumberLimit, fixed at 1000 inside a singleton object.
 */
package com.squareup.items.editoption

object EditItemOptionConstants {
  const val optionNumberLimit = 1000
}
