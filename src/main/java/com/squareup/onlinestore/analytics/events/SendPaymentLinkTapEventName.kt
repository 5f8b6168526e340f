/*
 * Names the send payment link taps for analytics, with each constant carrying its full description
 * text in value. Every string starts with "SPOS Checkout: Send Payment Link", and later
 * colon-separated segments name the screen and action within that flow.
 */
package com.squareup.onlinestore.analytics.events

internal enum class SendPaymentLinkTapEventName(val value: String) {
  CONFIRM_SEND_TEXT_LINK("SPOS Checkout: Send Payment Link: Confirm Send Text Link"),
  EXIT_CHECK_PAYMENT_STATUS("SPOS Checkout: Send Payment Link: Text Link: Check Payment Status: Exit"),
  NAVIGATE_BACK("SPOS Checkout: Send Payment Link: Navigate Back"),
  NEW_SALE("SPOS Checkout: Send Payment Link: New Sale"),
  RESEND_TEXT_LINK("SPOS Checkout: Send Payment Link: Resend Text Link"),
  /**
   * The four resend variants keep the resend text and add a suffix naming the failure, so each
   * outcome reports as its own event.
   */
  RESEND_TEXT_LINK_BLOCKED_NUMBER("SPOS Checkout: Send Payment Link: Resend Text Link: Blocked Number"),
  RESEND_TEXT_LINK_INVALID_NUMBER("SPOS Checkout: Send Payment Link: Resend Text Link: Invalid Number"),
  RESEND_TEXT_LINK_MESSAGE_LIMIT_REACHED("SPOS Checkout: Send Payment Link: Resend Text Link: Message Limit Reached"),
  RESEND_TEXT_LINK_NETWORK_ERROR("SPOS Checkout: Send Payment Link: Resend Text Link: Network Error"),
  SHARE_LINK("SPOS Checkout: Send Payment Link: Share Link"),
  SHARE_LINK_VIA_TEXT("SPOS Checkout: Send Payment Link: Share Link Via Text"),
  /**
   * Text-link outcome screens nest under "Text Link:" before the result and action.
   */
  TRANSACTION_COMPLETE_NEW_SALE("SPOS Checkout: Send Payment Link: Text Link: Transaction Complete: New Sale"),
  TRANSACTION_TIMED_OUT_NEW_SALE("SPOS Checkout: Send Payment Link: Text Link: Transaction Timed Out: New Sale"),
  TRY_AGAIN("SPOS Checkout: Send Payment Link: Create Link Error: Try Again"),
  VIEW_PAYMENT_STATUS("SPOS Checkout: Send Payment Link: Text Link: View payment status"),
}
