/*
 * Names the follow-up action offered for a merchant message's status.
 */
package com.squareup.messages.ui.conversation.data

public enum class MerchantUtteranceStatusAction {
  NoAction,
  RequestSMSMarketingConsent,
  Resend,
  Retry
}
