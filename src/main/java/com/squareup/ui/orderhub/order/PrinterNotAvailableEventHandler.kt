/*
 * Connects the printer-not-available screen to the order-details workflow. Each screen event
 * becomes a workflow action that restores the order-details display.
 */
package com.squareup.ui.orderhub.order

import com.squareup.container.PosLayering
import com.squareup.ui.orderhub.alerts.OrderHubPrinterNotAvailableScreen
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action

internal class PrinterNotAvailableEventHandler(
  private val context: StatefulWorkflow<
    OrderDetailsInput,
    OrderDetailsState,
    OrderDetailsResult,
    Map<PosLayering, Screen<*, *>>>.RenderContext,
  private val workflow: RealOrderDetailsWorkflow,
  private val state: OrderDetailsState
) : (OrderHubPrinterNotAvailableScreen.Event) -> Unit {
  override fun invoke(event: OrderHubPrinterNotAvailableScreen.Event) {
    // The event's value is ignored. The captured state is handed to
    // DisplayPrinterNotAvailableUpdater, which casts it to DisplayingPrinterNotAvailableState only
    // when the action runs.
    context.actionSink.send(
      workflow.action(update = DisplayPrinterNotAvailableUpdater(state))
    )
  }
}
