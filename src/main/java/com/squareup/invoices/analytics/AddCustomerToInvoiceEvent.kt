package com.squareup.invoices.analytics

import com.squareup.analytics.RegisterActionName
import com.squareup.analytics.event.v1.ActionEvent

/**
 * Fired when a customer is chosen for an invoice.
 */
data class AddCustomerToInvoiceEvent(
  val contactToken: String
) : ActionEvent(RegisterActionName.INVOICE_CHOOSE_CUSTOMER)
