/*
 * Pushes a new PickMerchant screen onto the authenticator state through pushScreen, without
 * emitting any output.
 */
package com.squareup.ui.login

import com.squareup.workflow1.WorkflowAction

@Suppress("ktlint:standard:property-naming")
private object PushPickMerchantUpdate : (WorkflowAction<AuthenticatorProps, AuthenticatorState, AuthenticatorOutput>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<AuthenticatorProps, AuthenticatorState, AuthenticatorOutput>.Updater) {
    // A fresh PickMerchant instance is built on each call, so pushes never share a screen object.
    updater.state = updater.state.pushScreen(AuthenticatorScreen.PickMerchant())
  }
}
