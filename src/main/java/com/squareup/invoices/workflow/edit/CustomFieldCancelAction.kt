/*
 * Takes no input and, whenever applied, emits EditInvoiceResult.CustomFieldResult carrying
 * CustomFieldOutput.Cancel, so no child output is needed.
 */
package com.squareup.invoices.workflow.edit

import com.squareup.invoices.workflow.edit.customfield.CustomFieldOutput
import com.squareup.workflow1.WorkflowAction

internal object CustomFieldCancelAction :
  WorkflowAction<EditInvoiceEvent, EditInvoiceEvent, EditInvoiceResult>() {
  override fun Updater.apply() {
    setOutput(EditInvoiceResult.CustomFieldResult(CustomFieldOutput.Cancel))
  }
}
