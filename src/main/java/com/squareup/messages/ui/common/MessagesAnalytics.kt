package com.squareup.messages.ui.common

import com.squareup.messages.ui.common.clicks.CustomersMenuAction

/** Logs what is done with Messages, and from which applet it was reached. */
interface MessagesAnalytics {
  /** A click on [action] of the Customers menu, for the customer with [contactToken] if any. */
  fun clickCustomersMenuAction(
    from: MessagesReferralApplet,
    action: CustomersMenuAction,
    contactToken: String?
  )

  /** A click on the Messages access point of [referralApplet]. */
  fun clickMessagesApplet(referralApplet: MessagesReferralApplet)
}
