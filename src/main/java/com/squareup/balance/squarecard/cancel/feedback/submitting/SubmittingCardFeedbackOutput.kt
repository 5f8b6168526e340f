/*
 * Results the submission step reports: user abort, request success or request failure.
 */
package com.squareup.balance.squarecard.cancel.feedback.submitting

sealed class SubmittingCardFeedbackOutput {
  object Abort : SubmittingCardFeedbackOutput()
  object Succeeded : SubmittingCardFeedbackOutput()
  object Failed : SubmittingCardFeedbackOutput()
}
