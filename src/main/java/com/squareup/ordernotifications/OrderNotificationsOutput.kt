package com.squareup.ordernotifications

/** How the buyer answered the offer of order status notifications. */
sealed class OrderNotificationsOutput {
  object Declined : OrderNotificationsOutput()

  /** Notifications go by email to [destination]. */
  data class EmailSelected(val destination: OrderNotificationsDestination) : OrderNotificationsOutput()

  /** Notifications go by text message to [destination]. */
  data class SmsSelected(val destination: OrderNotificationsDestination) : OrderNotificationsOutput()

  object ExitedManually : OrderNotificationsOutput()

  object BuyerLanguageClicked : OrderNotificationsOutput()
}
