package com.squareup.ui.login

/**
 * Indicates the possible layering of the given rendering.
 *
 * @param mainScreen The screen to present
 * @param modalScreen An optional screen shown as a modal over [mainScreen].
 */
data class AuthenticatorScreenLayeringRendering(
  val mainScreen: AuthenticatorScreenRendering,
  val modalScreen: AuthenticatorScreenRendering? = null,
)
