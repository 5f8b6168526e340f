/*
 * Extension functions on Analytics, one per disputes user action, each pairing the action with a
 * fixed event description. All of them go through the private send, which wraps the description
 * and a payment token in a DisputesAnalyticsEvent and logs it. Actions tied to a specific dispute
 * pass that dispute's payment token; screen-level actions such as the report, learn-more and the
 * popup buttons send the default token.
 */
package com.squareup.disputes

import com.squareup.analytics.Analytics

const val LEARN_MORE = "Disputes: Learn More"

const val REFUND_CUSTOMER = "Disputes: Click Refund"

const val SELECT_DISPUTE = "Disputes: Select Dispute"

const val CHALLENGE = "Disputes: Click Challenge"

const val GO_TO_WEB = "Disputes: Continue on Web"

const val VIEW_REPORT = "Disputes: Disputes Report"

const val VIEW_SUBMISSION = "Disputes: View Challenge Submission"

const val VIEW_DETAIL = "Disputes: Disputes Detail"

const val NOTIFICATION_POPUP_CANCEL = "Disputes Action Requested Modal: Cancel"

const val NOTIFICATION_POPUP_VIEW = "Disputes Action Requested Modal: View Disputes"

fun Analytics.goneToWeb(paymentToken: String) {
  send(GO_TO_WEB, paymentToken)
}

fun Analytics.learnedMore() {
  send(LEARN_MORE)
}

fun Analytics.clickedRefund(paymentToken: String) {
  send(REFUND_CUSTOMER, paymentToken)
}

fun Analytics.selectedDispute(paymentToken: String) {
  send(SELECT_DISPUTE, paymentToken)
}

fun Analytics.clickedChallenge(paymentToken: String) {
  send(CHALLENGE, paymentToken)
}

fun Analytics.viewedReport() {
  send(VIEW_REPORT)
}

fun Analytics.canceledNotificationPopup() {
  send(NOTIFICATION_POPUP_CANCEL)
}

fun Analytics.popupGoToDisputes() {
  send(NOTIFICATION_POPUP_VIEW)
}

fun Analytics.viewedSubmission(paymentToken: String) {
  send(VIEW_SUBMISSION, paymentToken)
}

/**
 * Single place where events are built, so every disputes event has the same description-plus-token
 * shape; callers without a payment leave the token at its default.
 */
private fun Analytics.send(
  description: String,
  paymentToken: String = ""
) {
  logEvent(DisputesAnalyticsEvent(description, paymentToken))
}
