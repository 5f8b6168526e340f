/*
 * Result of the feedback prompt: the entered text, or leaving without feedback.
 */
package com.squareup.balance.squarecard.cancel.feedback.prompt

internal sealed class PromptForCardFeedbackOutput {
  data class Feedback(val feedback: String) : PromptForCardFeedbackOutput()
  object ExitWithoutFeedback : PromptForCardFeedbackOutput()
}
