package com.squareup.invoicesappletapi

import com.squareup.receiving.FailureMessage

/**
 * The end of a forced load of the invoice templates.
 */
sealed class LoadInvoiceTemplatesResult {
  object Success : LoadInvoiceTemplatesResult()

  data class Failed(val failureMessage: FailureMessage) : LoadInvoiceTemplatesResult()
}
