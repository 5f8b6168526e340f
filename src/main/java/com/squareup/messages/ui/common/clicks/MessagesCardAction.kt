package com.squareup.messages.ui.common.clicks

/** Taps on the cards shown in a conversation; [actionName] is the name logged. */
enum class MessagesCardAction(val actionName: String) {
  ViewAppointmentNext("View Next Appointment"),
  ViewAppointmentPast("View Past Appointment"),
  ViewCampaign("View Campaign"),
  ViewCoupon("View Coupon"),
  ViewEstimate("View Estimate"),
  ViewInvoice("View Invoice"),
  ViewOrder("View Order"),
  ViewPaymentLink("View Payment Link"),
  ViewTransactionFeedback("View Transaction Feedback"),
  ViewTransactionReceipt("View Transaction Receipt")
}
