/*
 * Turns each callback of the confirm-cancel rendering into one output. Analytics are logged for
 * the two button choices before emitting, and the rendering is wrapped as a legacy screen.
 */
package com.squareup.balance.onboarding.auth.kyc.submitidv.confirmcancel

import com.squareup.balance.onboarding.auth.kyc.AuthSquareCardAnalytics
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.StatelessWorkflow
import javax.inject.Inject

/**
 * This workflow renders the dialog asking to confirm cancelling the IDV flow.
 */
internal class AuthConfirmCancelWorkflow @Inject constructor(
  private val analytics: AuthSquareCardAnalytics
) : StatelessWorkflow<Unit, AuthConfirmCancelOutput, Screen<*, *>>() {

  override fun render(
    renderProps: Unit,
    context: RenderContext
  ): Screen<*, *> {
    // This screen takes no props, only emits outputs.
    return AuthConfirmCancelDialogRendering(
        onCancelIdvFlow = context.eventHandler {
          // eventHandler runs this block as a workflow action, so the log call and the output
          // happen together on the press.
          analytics.logCancelIdvCloseClicked()
          setOutput(AuthConfirmCancelOutput.CancelIdv)
        },
        onContinueIdvFlow = context.eventHandler {
          analytics.logCancelIdvTryAgainClicked()
          setOutput(AuthConfirmCancelOutput.ContinueIdv)
        },
        onCancelDialog = context.eventHandler {
          // No analytics event is logged for a plain dismissal; on this output the parent returns
          // to the try-again screen.
          setOutput(AuthConfirmCancelOutput.Dismiss)
        })
        .asLegacyScreen()
  }
}
