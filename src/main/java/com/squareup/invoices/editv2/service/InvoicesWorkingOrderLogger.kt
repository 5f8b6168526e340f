/*
 * Implements WorkingOrderLogger by reporting order edits made in the invoice editor. Each hook
 * logs an InvoicesAddItem event to Analytics and also passes it to InvoicesCdpLogger as a click
 * event. Every hook but the surcharge one first logs an AddItemToInvoiceEvent as well.
 */
package com.squareup.invoices.editv2.service

import com.squareup.analytics.Analytics
import com.squareup.invoices.analytics.AddItemToInvoiceEvent
import com.squareup.invoices.analytics.InvoicesAddItem
import com.squareup.invoices.analytics.InvoicesCdpLogger
import com.squareup.invoices.order.WorkingOrderLogger
import javax.inject.Inject

class InvoicesWorkingOrderLogger @Inject constructor(
  private val analytics: Analytics,
  private val invoicesCdpLogger: InvoicesCdpLogger
) : WorkingOrderLogger {

  override fun logAddItem(itemId: String) {
    analytics.logEvent(AddItemToInvoiceEvent(itemId))
    // One InvoicesAddItem instance is reused, so both loggers receive the same event object.
    val item = InvoicesAddItem(itemId)
    analytics.logEvent(item)
    invoicesCdpLogger.logInvoicesClickEvent(item)
  }

  override fun logAddOrEditCustomAmount() {
    analytics.logEvent(AddItemToInvoiceEvent.ADD_EDIT_CUSTOM_AMOUNT_EVENT)
    // Custom amounts, discounts and surcharges log fixed labels where an item id would go.
    val item = InvoicesAddItem("custom item")
    analytics.logEvent(item)
    invoicesCdpLogger.logInvoicesClickEvent(item)
  }

  override fun logAddDiscount() {
    analytics.logEvent(AddItemToInvoiceEvent.ADD_DISCOUNT_EVENT)
    val item = InvoicesAddItem("discount")
    analytics.logEvent(item)
    invoicesCdpLogger.logInvoicesClickEvent(item)
  }

  override fun logAddSurcharge() {
    val item = InvoicesAddItem("service charge")
    analytics.logEvent(item)
    invoicesCdpLogger.logInvoicesClickEvent(item)
  }
}
