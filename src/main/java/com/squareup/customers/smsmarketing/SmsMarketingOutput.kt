package com.squareup.customers.smsmarketing

/** How the SMS marketing prompt after a receipt ended. */
sealed class SmsMarketingOutput {
  /** No prompt was shown (none offered, or it could not load). */
  object NoSmsMarketing : SmsMarketingOutput()

  object SmsMarketingDeclined : SmsMarketingOutput()

  object SmsMarketingAccepted : SmsMarketingOutput()

  /** The buyer's number was already subscribed. */
  object SmsMarketingAlreadyAccepted : SmsMarketingOutput()

  object BuyerLanguageClicked : SmsMarketingOutput()

  object UpdateCustomerClicked : SmsMarketingOutput()

  object AddCardClicked : SmsMarketingOutput()

  object ExitedManually : SmsMarketingOutput()
}
