/*
 * An event callback for rendering. Each event is turned into an action by the authenticator's
 * handleEvent, using the state and props captured at render time, and then sent to the context's
 * action sink.
 */
package com.squareup.ui.login

import com.squareup.workflow1.StatefulWorkflow

private class RenderEventSink(
  private val context: StatefulWorkflow<AuthenticatorProps, AuthenticatorState, AuthenticatorOutput, AuthenticatorRendering>.RenderContext,
  private val authenticator: RealAuthenticator,
  private val cleanedState: AuthenticatorState,
  private val renderProps: AuthenticatorProps
) : (AuthenticatorEvent) -> Unit {
  override fun invoke(event: AuthenticatorEvent) {
    context.actionSink.send(with(authenticator) { cleanedState.handleEvent(renderProps, event) })
  }
}
