/*
 * Carries the inputs of the SMS marketing flow and derives customer and receipt facts from them
 * once, at construction. The customer itself stays private, so callers see only its contact token,
 * phone token and whether it exists.
 */
package com.squareup.customers.smsmarketing

import com.squareup.checkoutflow.receipt.ReceiptProps.CustomerForPayment
import com.squareup.checkoutflow.receipt.ReceiptProps.CustomerForPayment.HasCustomer
import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelection
import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelection.DigitalReceipt
import java.util.Locale

/**
 * @param showCustomerButton true if there is a customer button to be shown.
 */
data class SmsMarketingProps(
  val showCustomerButton: Boolean,
  private val customer: CustomerForPayment,
  val showAddCardButton: Boolean,
  val receiptSelection: ReceiptSelection,
  val acceptLanguage: String,
  val paymentToken: String?,
  val buyerLocale: Locale
) {
  /**
   * Null when the customer is not HasCustomer or has no customerContact; the same holds for the
   * phone token below.
   */
  val contactToken = (customer as? HasCustomer)?.customerContact?.contact_token
  val customerPhoneToken = (customer as? HasCustomer)?.customerContact?.phone_token
  val hasCustomer: Boolean = customer is HasCustomer
  /**
   * Fixed at construction: true only for a digital receipt with an SMS destination, and false for
   * any other selection.
   */
  val shouldSkipPhoneNumberInputScreen: Boolean = isSmsReceipt()
  private fun isSmsReceipt(): Boolean {
    return receiptSelection is DigitalReceipt &&
      receiptSelection.digitalDestination is DigitalReceipt.DigitalDestination.SmsDestination
  }
}
