/*
 * Emits a custom field child's output, whatever its case, wrapped in
 * EditInvoiceResult.CustomFieldResult, with no change to state.
 */
package com.squareup.invoices.workflow.edit

import com.squareup.invoices.workflow.edit.customfield.CustomFieldOutput
import com.squareup.workflow1.WorkflowAction

internal class CustomFieldAction(
  private val result: CustomFieldOutput
) : WorkflowAction<EditInvoiceEvent, EditInvoiceEvent, EditInvoiceResult>() {
  override fun Updater.apply() {
    setOutput(EditInvoiceResult.CustomFieldResult(result))
  }
}
