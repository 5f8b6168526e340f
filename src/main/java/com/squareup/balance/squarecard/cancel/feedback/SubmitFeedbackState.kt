/*
 * Models the feedback flow as parcelable states so the current step can be saved and restored;
 * only SubmittingFeedback carries data.
 */
package com.squareup.balance.squarecard.cancel.feedback

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * State of submitting feedback.
 */
sealed class SubmitFeedbackState : Parcelable {
  @Parcelize
  object PromptingForFeedback : SubmitFeedbackState()
  /**
   * Carries the entered feedback text that is being submitted.
   */
  @Parcelize
  data class SubmittingFeedback(val feedback: String) : SubmitFeedbackState()
  @Parcelize
  object ShowingSuccess : SubmitFeedbackState()
  @Parcelize
  object ShowingFailure : SubmitFeedbackState()
}
