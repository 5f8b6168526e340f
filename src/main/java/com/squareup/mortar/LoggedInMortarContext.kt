package com.squareup.mortar

import mortar.MortarScope

/** The mortar scope of the signed-in session, and the components in it. */
interface LoggedInMortarContext {
  fun getLoggedInMortarScope(): MortarScope

  /** The nearest component of [type] in the signed-in scope. */
  fun <T> getLoggedInComponent(type: Class<T>): T
}
