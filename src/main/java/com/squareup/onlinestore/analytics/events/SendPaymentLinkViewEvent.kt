/*
 * Defines analytics view events for the send-payment-link checkout flow, each carrying a fixed
 * event name and, for most, an order id. The sealed base class builds the reported description
 * from that name, appending the order id when a subclass supplies one. Only
 * ViewCreatePaymentLinkError has no order id, so its description is the bare name.
 */
package com.squareup.onlinestore.analytics.events

import com.squareup.onlinestore.analytics.OnlineStoreViewEvent

/**
 * Each subclass passes its fixed event name as value, which stays private and reaches callers only
 * through description.
 */
sealed class SendPaymentLinkViewEvent(private val value: String) : OnlineStoreViewEvent {
  /**
   * Defaults to null; subclasses that take an order id override it with their constructor
   * property.
   */
  protected open val orderId: String? = null

  /**
   * Computed on every read rather than stored, because a value built in the base constructor would
   * run before the subclass sets orderId and would see null. For example, ViewPaymentLink("42")
   * gives "SPOS Checkout: Send Payment Link: View Payment Link: 42".
   */
  override val description: String
    get() = if (orderId == null) value else "$value: $orderId"

  /** Payment link is shown. */
  data class ViewPaymentLink(override val orderId: String) : SendPaymentLinkViewEvent(
    "SPOS Checkout: Send Payment Link: View Payment Link"
  )

  /** Error creating checkout link. */
  object ViewCreatePaymentLinkError : SendPaymentLinkViewEvent(
    "SPOS Checkout: Send Payment Link: Error Creating Checkout Link"
  )

  /** Phone number input. */
  data class ViewTextPhoneInput(override val orderId: String) : SendPaymentLinkViewEvent(
    "SPOS Checkout: Send Payment Link: View Text Phone Input"
  )

  /** Payment link text sent. */
  data class ViewTextSentConfirmation(override val orderId: String) : SendPaymentLinkViewEvent(
    "SPOS Checkout: Send Payment Link: View Text Sent Confirmation"
  )

  /** Invalid phone number error. */
  data class ViewInvalidPhoneNumberError(override val orderId: String) : SendPaymentLinkViewEvent(
    "SPOS Checkout: Send Payment Link: View Invalid Phone Number Error"
  )

  /** Network error when sending the text message. */
  data class ViewSendTextNetworkError(override val orderId: String) : SendPaymentLinkViewEvent(
    "SPOS Checkout: Send Payment Link: View Send Text Network Error"
  )

  /** Blocked phone number error. */
  data class ViewPhoneNumberBlockedError(override val orderId: String) : SendPaymentLinkViewEvent(
    "SPOS Checkout: Send Payment Link: View Phone Number Blocked Error"
  )

  /** Text message limit reached error. */
  data class ViewTextMessageLimitReachedError(override val orderId: String) : SendPaymentLinkViewEvent(
    "SPOS Checkout: Send Payment Link: View Text Message Limit Reached Error"
  )

  /** Payment status checker. */
  data class ViewCheckPaymentStatus(override val orderId: String) : SendPaymentLinkViewEvent(
    "SPOS Checkout: Send Payment Link: Text link: View Check Payment Status"
  )

  /** Error when checking payment status. */
  data class ViewErrorCheckingPaymentStatus(override val orderId: String) : SendPaymentLinkViewEvent(
    "SPOS Checkout: Send Payment Link: Text link: View Error Checking Payment Status"
  )

  /** Transaction complete. */
  data class ViewTransactionComplete(override val orderId: String) : SendPaymentLinkViewEvent(
    "SPOS Checkout: Send Payment Link: Text link: View Transaction Complete"
  )

  /** Transaction timed out. */
  data class ViewTransactionTimedOut(override val orderId: String) : SendPaymentLinkViewEvent(
    "SPOS Checkout: Send Payment Link: Text link: View Transaction Timed Out"
  )
}
