package com.squareup.mortar

import mortar.MortarScope

/** The mortar scope of the signed-in session, and the components in it. */
interface LoggedInMortarContext {
  /** The signed-in session's scope, made on first use. */
  val loggedInMortarScope: MortarScope

  /** The signed-in session's scope if it has been made, else null. */
  val loggedInMortarScopeOrNull: MortarScope?

  /** The nearest component of [type] in the signed-in scope. */
  fun <T> getLoggedInComponent(type: Class<T>): T
}
