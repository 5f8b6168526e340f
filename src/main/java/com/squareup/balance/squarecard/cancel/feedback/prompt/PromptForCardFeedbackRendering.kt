/*
 * Data for the feedback prompt: an Int message for setText, plus submit and back callbacks.
 */
package com.squareup.balance.squarecard.cancel.feedback.prompt

import com.squareup.workflow.pos.legacy.LayerRendering

internal data class PromptForCardFeedbackRendering(
  val feedbackMessage: Int,
  val onSubmitFeedback: (String) -> Unit,
  val onBack: () -> Unit
) : LayerRendering
