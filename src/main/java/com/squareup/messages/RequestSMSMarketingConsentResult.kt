package com.squareup.messages

/** The outcome of asking a customer for SMS marketing consent. */
sealed class RequestSMSMarketingConsentResult {
  object RequestSMSMarketingConsentSuccess : RequestSMSMarketingConsentResult()

  object RequestSMSMarketingConsentError : RequestSMSMarketingConsentResult()
}
