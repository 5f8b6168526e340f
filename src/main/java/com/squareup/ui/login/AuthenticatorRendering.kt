/*
 * Pairs a list of layered screens with one operation, which default to empty and NONE.
 */
package com.squareup.ui.login

data class AuthenticatorRendering(
  val screens: List<AuthenticatorScreenLayeringRendering> = listOf(),
  val operation: Operation = Operation.NONE,
)
