package com.squareup.invoices.home

/**
 * Indicates where the user should be sent.
 */
enum class Destination {
  /**
   * HomeResult.homeCardType carries one of these to report the choice made on the home screen.
   */
  NONE,
  SETUP_GUIDE,
  DEPOSITS_APPLET,
  PAID_INVOICES,
  OUTSTANDING_INVOICES,
  PENDING_ESTIMATES,
  ACCEPTED_ESTIMATES,
  SEND_FEEDBACK,
  RATE_APP,
  NEW_INVOICE,
  NEW_RECURRING_INVOICE,
  NEW_ESTIMATE
}
