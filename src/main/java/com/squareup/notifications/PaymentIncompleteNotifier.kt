package com.squareup.notifications

/** Shows, while a payment is left incomplete, that it waits for the seller. */
interface PaymentIncompleteNotifier {
  fun showNotification()

  fun hideNotification()
}
