package com.squareup.ordernotifications

import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelection
import com.squareup.protos.client.rolodex.Contact
import java.util.Locale

/**
 * The bill ([billClientId]) to notify about, the receipt chosen before, the customer of the
 * payment if any, and the buyer's language.
 */
data class OrderNotificationsProps(
  val billClientId: String,
  val receiptSelection: ReceiptSelection,
  val customerContact: Contact?,
  val buyerLocale: Locale
)
