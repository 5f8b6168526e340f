/*
 * Reports item additions to an estimate's working order. Each action logs an EstimatesAddItem
 * tagged with the item id or a fixed label, and the same event goes to both Analytics and the CDP
 * click logger. Items, custom amounts and discounts first log an AddItemToEstimateEvent, while
 * surcharges log only EstimatesAddItem.
 */
package com.squareup.estimates.edit

import com.squareup.analytics.Analytics
import com.squareup.invoices.analytics.EstimatesAddItem
import com.squareup.invoices.analytics.InvoicesCdpLogger
import com.squareup.invoices.order.WorkingOrderLogger

import javax.inject.Inject

class EstimateWorkingOrderLogger @Inject constructor(
  private val analytics: Analytics,
  private val invoicesCdpLogger: InvoicesCdpLogger
) : WorkingOrderLogger {

  override fun logAddItem(itemId: String) {
    analytics.logEvent(AddItemToEstimateEvent(itemId))
    EstimatesAddItem(itemId).also {
      analytics.logEvent(it)
      invoicesCdpLogger.logInvoicesClickEvent(it)
    }
  }

  override fun logAddOrEditCustomAmount() {
    analytics.logEvent(AddItemToEstimateEvent.ADD_EDIT_CUSTOM_AMOUNT_EVENT)
    EstimatesAddItem("custom item").also {
      analytics.logEvent(it)
      invoicesCdpLogger.logInvoicesClickEvent(it)
    }
  }

  override fun logAddDiscount() {
    analytics.logEvent(AddItemToEstimateEvent.ADD_DISCOUNT_EVENT)
    EstimatesAddItem("discount").also {
      analytics.logEvent(it)
      invoicesCdpLogger.logInvoicesClickEvent(it)
    }
  }

  override fun logAddSurcharge() {
    EstimatesAddItem("service charge").also {
      analytics.logEvent(it)
      invoicesCdpLogger.logInvoicesClickEvent(it)
    }
  }
}
