package com.squareup.notifications

/** Shows or hides the notice of payments still waiting to be sent. */
interface PendingPaymentNotifier {
  fun showNotification(pendingPaymentCount: Int)

  fun hideNotification()
}
