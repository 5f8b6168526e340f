/*
 * Stateless workflow that renders only the confirmation dialog screen and turns each of its two
 * button callbacks into a distinct output.
 */
package com.squareup.balance.asdefault.cancel

import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.StatelessWorkflow
import javax.inject.Inject

/**
 * Presents a dialog where the seller can confirm or deny canceling the storedBalanceAsDefault feature.
 */
internal class CancelStoredBalanceConfirmWorkflow @Inject constructor() :
  StatelessWorkflow<Unit, CancelStoredBalanceConfirmOutput, Screen<*, *>>() {

  override fun render(
    renderProps: Unit,
    context: RenderContext
  ): Screen<*, *> {
    // Each eventHandler emits a single output, and the parent workflow decides whether to cancel.
    // asLegacyScreen wraps the layer rendering so that the dialog factory's unwrapLayerRendering
    // can recover it.
    return CancelStoredBalanceConfirmDialogScreen(
        onConfirm = context.eventHandler {
          setOutput(CancelStoredBalanceConfirmOutput.Confirm)
        },
        onExit = context.eventHandler {
          setOutput(CancelStoredBalanceConfirmOutput.ExitWithoutCancelling)
        }
      )
      .asLegacyScreen()
  }
}
