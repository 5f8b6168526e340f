/*
 * Shows the sign-out flow's dialog, when it has one, as an alert over the screen passed in as
 * props. It adds no card, modal or sheet layers of its own.
 */
package com.squareup.gatekeeper.loggedin

import com.squareup.container.inversion.LogsNavigation
import com.squareup.container.inversion.PosCardContainerScreen
import com.squareup.container.inversion.PosMarketModalContainerScreen
import com.squareup.container.inversion.PosSheetContainerScreen
import com.squareup.gatekeeper.Gatekeeper
import com.squareup.signoutv2.SignOutWorkflow
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.ui.modal.AlertContainerScreen
import javax.inject.Inject

class SignOutGateKeeper @Inject constructor(
  private val signOutWorkflow: SignOutWorkflow
) : StatelessWorkflow<Any, Nothing, AlertContainerScreen<PosCardContainerScreen<PosMarketModalContainerScreen<PosSheetContainerScreen<Any, LogsNavigation<*>>, LogsNavigation<*>>, LogsNavigation<*>>>?>(),
    Gatekeeper {

  override fun render(
    renderProps: Any,
    context: RenderContext
  ): AlertContainerScreen<PosCardContainerScreen<PosMarketModalContainerScreen<PosSheetContainerScreen<Any, LogsNavigation<*>>, LogsNavigation<*>>, LogsNavigation<*>>>? {

    // Outputs from the sign-out workflow are ignored with noAction. If the child renders null,
    // this gatekeeper renders null and shows nothing, and otherwise the child's rendering becomes
    // the only alert.
    return context.renderChild(signOutWorkflow, Unit) { WorkflowAction.noAction() }?.let { dialog ->
      AlertContainerScreen(
          PosCardContainerScreen(
              PosMarketModalContainerScreen(
                  PosSheetContainerScreen(renderProps)
              )
          ),
          listOf(dialog)
      )
    }

  }
}
