/*
 * Stateless workflow that turns its props into the autoconvert settings screen, shown as a card
 * layer. Each render builds a new screen. When the user picks a mode, the workflow emits Selected
 * with that mode, and back navigation emits Cancelled. What happens next is left to the parent.
 */
package com.squareup.estimates.edit.workflow.autoconvert

import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.protos.client.estimate.Estimate
import com.squareup.protos.client.invoice.UnitMetadataDisplayDetails
import com.squareup.settings.server.Features
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.action
import javax.inject.Inject

/**
 * features is checked on every render, so a change to the flag shows up on the next render.
 */
class AutoconvertSettingsWorkflow @Inject constructor(
  private val features: Features
) : StatelessWorkflow<AutoconvertSettingsWorkflow.Props, AutoconvertSettingsWorkflow.Output, Map<PosLayering, Screen<*, *>>>() {

  /**
   * @param mode current autoconvert mode for estimate
   * @param disableConvertAndSend whether convert-and-send modes should be disabled
   */
  data class Props(
    val mode: Estimate.AutoconvertMode?,
    val disableConvertAndSend: Boolean,
    val invoicesPlusState: UnitMetadataDisplayDetails.InvoicesSubscriptionPlan.InvoicesPlusState
  )

  /**
   * Selected can be emitted several times while the card stays open, once for each mode change.
   */
  sealed class Output {
    data class Selected(val mode: Estimate.AutoconvertMode) : Output()
    object Cancelled : Output()
  }

  override fun render(
    renderProps: Props,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    // A null mode is shown as DO_NOT_CONVERT. The limited-trial styling appears only when the plus
    // state is SAAS_UNSUPPORTED.
    val screen = AutoconvertSettingsScreen(
        mode = renderProps.mode ?: Estimate.AutoconvertMode.DO_NOT_CONVERT,
        disableConvertAndSend = renderProps.disableConvertAndSend,
        showUseEstimateDeliveryMethodText = features.isEnabled(
            Features.Feature.INVOICES_ESTIMATE_CONVERSION_USE_ESTIMATE_DELIVERY
        ),
        showLimitedTrial = renderProps.invoicesPlusState ==
            UnitMetadataDisplayDetails.InvoicesSubscriptionPlan.InvoicesPlusState.SAAS_UNSUPPORTED,
        onModeChanged = { context.actionSink.send(action { setOutput(Output.Selected(it)) }) },
        onBack = { context.actionSink.send(action { setOutput(Output.Cancelled) }) }
    )

    // Wraps the screen as a legacy screen and places it in the CARD layer.
    return screen.asLegacyScreen().toPosLayer(PosLayering.CARD)
  }
}
