package com.squareup.checkout.v2.data.opentickets

/** What the open tickets screens tell the checkout applet of the refreshed app. */
interface CheckoutAppletOpenTicketsInteractions {
  /** The user asked for the tickets home screen. */
  fun userRequestedTicketHomeScreen()

  /** The open tickets screens are closing. */
  fun openTicketsScreenClosing()
}
