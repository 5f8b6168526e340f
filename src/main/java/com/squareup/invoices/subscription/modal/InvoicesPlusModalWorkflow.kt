package com.squareup.invoices.subscription.modal

import com.squareup.invoices.analytics.cdp.InvoicesPlusUpsellType
import com.squareup.workflow.pos.LayerDialogRendering
import com.squareup.workflow1.Workflow

/**
 * Lets a feature of Invoices Plus through when the entity has it ([Output.Successful]); else shows
 * the upsell for [Props.upsellType] until it is dismissed ([Output.PermissionDeniedAcknowledged]).
 */
interface InvoicesPlusModalWorkflow :
    Workflow<InvoicesPlusModalWorkflow.Props, InvoicesPlusModalWorkflow.Output, LayerDialogRendering<*>> {

  data class Props(
    val featureAvailability: EntityFeatureAvailability?,
    val upsellType: InvoicesPlusUpsellType
  )

  sealed class Output {
    object Successful : Output()
    object PermissionDeniedAcknowledged : Output()
  }
}
