package com.squareup.notifications

/** Shows, while payments are stored offline, that they wait to be forwarded. */
interface StoredPaymentNotifier {
  fun showNotification(merchantName: String?)

  fun hideNotification()
}
