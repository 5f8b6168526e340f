/*
 * Outcome of updating the default message: success, or failure carrying an error title and body.
 */
package com.squareup.invoices.workflow.edit.invoicedetailv2

sealed class DefaultMessageUpdatedResult {
  object Success : DefaultMessageUpdatedResult()
  data class Failed(val errorTitle: String, val errorBody: String) : DefaultMessageUpdatedResult()
}
