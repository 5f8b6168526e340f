/*
 * Lists the three ways the feedback flow can end: skipped, succeeded or failed.
 */
package com.squareup.balance.squarecard.cancel.feedback

sealed class SubmitFeedbackOutput {
  object ExitedWithoutFeedback : SubmitFeedbackOutput()
  object ExitedWithSuccess : SubmitFeedbackOutput()
  object ExitedWithFailure : SubmitFeedbackOutput()
}
