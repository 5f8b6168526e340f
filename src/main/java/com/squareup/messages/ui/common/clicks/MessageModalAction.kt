package com.squareup.messages.ui.common.clicks

/** The actions of Messages' modals; [actionName] is the name logged. */
sealed class MessageModalAction(val actionName: String) {
  object ConfirmConsentConfirm : MessageModalAction("Confirm Consent Confirm")

  object LooksLikeMarketingDismiss : MessageModalAction("Looks Like Marketing Dismiss")

  object LooksLikeMarketingRequestConsent : MessageModalAction("Looks Like Marketing Request Consent")

  /** Feedback on the consent request that the utterance [utteranceId] caused. */
  data class RequestConsentFeedback(val utteranceId: Long?) : MessageModalAction("Request Consent Feedback")

  object SendCouponSend : MessageModalAction("Send Coupon Send")
}
