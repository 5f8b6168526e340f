/*
 * Zero-argument callback that forwards a GoBack event to the supplied event handler.
 */
package com.squareup.ui.login

@Suppress("ktlint:standard:property-naming")
private class GoBackCallback(
  private val onEvent: (AuthenticatorEvent) -> Unit
) : () -> Unit {
  override fun invoke() {
    onEvent(AuthenticatorEvent.GoBack)
  }
}
