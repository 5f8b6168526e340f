/*
 * Passes a delivery method output up to the parent wrapped in
 * EditInvoiceResult.DeliveryMethodV2Result, changing no state along the way.
 */
package com.squareup.invoices.workflow.edit

import com.squareup.invoices.workflow.edit.deliverymethodv2.DeliveryMethodV2Output
import com.squareup.workflow1.WorkflowAction

internal class DeliveryMethodV2Action(
  private val result: DeliveryMethodV2Output
) : WorkflowAction<EditInvoiceEvent, EditInvoiceEvent, EditInvoiceResult>() {
  override fun Updater.apply() {
    setOutput(EditInvoiceResult.DeliveryMethodV2Result(result))
  }
}
