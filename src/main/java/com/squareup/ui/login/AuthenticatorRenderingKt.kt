@file:JvmName("AuthenticatorRenderingKt")

package com.squareup.ui.login

/**
 * Wraps this screen in an [AuthenticatorScreenLayeringRendering] without a second layer.
 */
fun AuthenticatorScreenRendering.onlyScreen() = AuthenticatorScreenLayeringRendering(this, null)
