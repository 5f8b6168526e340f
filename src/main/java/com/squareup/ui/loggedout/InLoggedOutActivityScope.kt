/*
 * Base key that gives every subclass the single shared LoggedOutActivityScope instance as its
 * parent.
 */
package com.squareup.ui.loggedout

import com.squareup.ui.main.RegisterTreeKey

/** A [RegisterTreeKey] inside a [LoggedOutActivityScope]. */
abstract class InLoggedOutActivityScope: RegisterTreeKey() {
  override fun getParentKey(): LoggedOutActivityScope = LoggedOutActivityScope.INSTANCE
}
