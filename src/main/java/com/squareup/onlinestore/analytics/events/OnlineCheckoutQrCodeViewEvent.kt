/*
 * Models the view events of the pay-with-QR-code checkout flow as a sealed hierarchy, each subtype
 * passing its fixed label to the constructor. Most subtypes carry an order ID, which description
 * appends to the label.
 */
package com.squareup.onlinestore.analytics.events

import com.squareup.onlinestore.analytics.OnlineStoreViewEvent

sealed class OnlineCheckoutQrCodeViewEvent(
  private val value: String
) : OnlineStoreViewEvent {
  /**
   * Defaults to null. The data classes override it with a non-null ID, while
   * ViewCreateQrCodeLinkError keeps the null.
   */
  protected open val orderId: String? = null

  /**
   * For example, ViewQrCode("123") gives "SPOS Checkout: Pay with QR Code: View QR Code: 123". A
   * null ID gives the bare label.
   */
  override val description: String
    get() = orderId?.let { "$value: $it" } ?: value

  data class ViewQrCode(
    override val orderId: String
  ) : OnlineCheckoutQrCodeViewEvent("SPOS Checkout: Pay with QR Code: View QR Code")

  object ViewCreateQrCodeLinkError :
    OnlineCheckoutQrCodeViewEvent("SPOS Checkout: Pay with QR Code: Error Creating Checkout Link")

  data class ViewWaitForSiteVisit(
    override val orderId: String
  ) : OnlineCheckoutQrCodeViewEvent("SPOS Checkout: Pay with QR Code: Wait For Site Visit")

  data class ViewCheckPaymentStatus(
    override val orderId: String
  ) : OnlineCheckoutQrCodeViewEvent("SPOS Checkout: Pay with QR Code: View Check Payment Status")

  data class ViewErrorCheckingPaymentStatus(
    override val orderId: String
  ) : OnlineCheckoutQrCodeViewEvent("SPOS Checkout: Pay with QR Code: View Error Checking Payment Status")

  data class ViewTransactionComplete(
    override val orderId: String
  ) : OnlineCheckoutQrCodeViewEvent("SPOS Checkout: Pay with QR Code: View Transaction Complete")

  data class ViewTransactionTimedOut(
    override val orderId: String
  ) : OnlineCheckoutQrCodeViewEvent("SPOS Checkout: Pay with QR Code: View Transaction Timed Out")
}
