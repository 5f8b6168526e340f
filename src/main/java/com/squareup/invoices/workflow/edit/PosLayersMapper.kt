package com.squareup.invoices.workflow.edit

import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.invoices.subscription.gatekeeper.InvoicesPlusGatekeeperWorkflow
import com.squareup.workflow.pos.LayerViewRendering
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen

/** Maps [InvoicesPlusGatekeeperWorkflow.Rendering] to [PosLayering]. */
internal val invoicesGatekeeperRenderingToPosLayersScreen: (
  InvoicesPlusGatekeeperWorkflow.Rendering<LayerViewRendering<*>>
) -> Map<PosLayering, Screen<*, *>> = { gatekeeperRendering ->
  when (gatekeeperRendering) {
    is InvoicesPlusGatekeeperWorkflow.Rendering.ChildRendering -> {
      (gatekeeperRendering.rendering as LayerRendering)
        .asLegacyScreen()
        .toPosLayer(PosLayering.CARD)
    }
    is InvoicesPlusGatekeeperWorkflow.Rendering.GatekeeperModal -> {
      (gatekeeperRendering.rendering as LayerRendering)
        .asLegacyScreen()
        .toPosLayer(PosLayering.DIALOG)
    }
  }
}
