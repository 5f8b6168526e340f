/*
 * Stateless workflow that renders a single dialog screen in the DIALOG layer. Each button callback
 * emits a matching output, back or link, for the runner to handle.
 */
package com.squareup.ui.settings.instantdeposits.linkbankdialog

import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.StatelessWorkflow
import javax.inject.Inject

class LinkBankAccountDialogWorkflow @Inject constructor() :
  StatelessWorkflow<Unit, LinkBankAccountDialogWorkflowOutput, Map<PosLayering, Screen<*, *>>>() {

  override fun render(
    renderProps: Unit,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> =
      LinkBankAccountDialogScreen(
          onBack = context.eventHandler {
            // No state changes here; the output alone tells the parent that the dialog was
            // dismissed.
            setOutput(LinkBankAccountDialogWorkflowOutput.BackFromLinkBankAccountDialog)
          },
          onLinkBankAccount = context.eventHandler {
            setOutput(LinkBankAccountDialogWorkflowOutput.LinkBankAccount)
          }
      ).asLegacyScreen()
          .toPosLayer(PosLayering.DIALOG)
}
