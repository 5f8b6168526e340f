package com.squareup.messages.ui.common.clicks

/** Taps on the message input bar's actions; [actionName] is the name logged. */
enum class MessagesInputBarAction(val actionName: String) {
  CreateCoupon("Input Bar Create Coupon")
}
