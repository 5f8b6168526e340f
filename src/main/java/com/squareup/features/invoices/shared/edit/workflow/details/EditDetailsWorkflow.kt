/*
 * Declares a workflow that takes EditInvoiceDetailsInput, emits EditInvoiceDetailsResult and
 * renders screens keyed by POS layer, with one shared constant input.
 */
package com.squareup.features.invoices.shared.edit.workflow.details

import com.squareup.container.PosLayering
import com.squareup.invoices.workflow.edit.EditInvoiceDetailsInfo
import com.squareup.invoices.workflow.edit.EditInvoiceDetailsResult
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

interface EditDetailsWorkflow :
    Workflow<EditInvoiceDetailsInput, EditInvoiceDetailsResult, Map<PosLayering, Screen<*, *>>> {
  companion object {
    /**
     * The constant uses three empty strings for the details info and sets both disableId and
     * forEstimate to false.
     */
    val IGNORED_PROPS =
      EditInvoiceDetailsInput(
          invoiceDetailsInfo =
              EditInvoiceDetailsInfo(
                  "",
                  "",
                  ""
              ), disableId = false,
          forEstimate = false
      )
  }
}
