package com.squareup.checkoutflow.receipt

import com.squareup.CountryCode
import com.squareup.protos.client.bills.Cart
import com.squareup.sdk.reader2.payment.Payment
import java.util.Locale

/** What a paper receipt of an order payment is printed from. */
data class PrintedReceiptData(
  val payment: Payment,
  val buyerLocale: Locale,
  val billsCartProto: Cart?,
  val countryCode: CountryCode,
  val orderTicketName: String?,
  val orderId: String
)
