/*
 * Turns tutorial steps into navigation: one method puts the disputes prompt dialog on the flow,
 * and the other opens the disputes report through the reports applet gateway.
 */
package com.squareup.disputes

import com.squareup.reportsapplet.ReportsAppletGateway
import flow.Flow
import javax.inject.Inject

class DisputesTutorialRunner @Inject constructor(
  private val flow: Flow,
  private val reportsAppletGateway: ReportsAppletGateway
) {
  fun showPrompt() {
    // Setting the flow to the dialog key shows the prompt, which is built by
    // DisputesTutorialDialogScreen.Factory.
    flow.set(DisputesTutorialDialogScreen)
  }

  fun jumpToDisputes() {
    reportsAppletGateway.activateDisputesReport()
  }
}
