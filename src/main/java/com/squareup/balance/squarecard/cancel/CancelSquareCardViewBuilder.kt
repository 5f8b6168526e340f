/*
 * Hands the reason-list, confirmation and feedback-prompt layout runners to BasePosViewBuilder,
 * which uses them to build the views.
 */
package com.squareup.balance.squarecard.cancel

import com.squareup.balance.squarecard.cancel.confirm.CancelSquareCardConfirmLayoutRunner
import com.squareup.balance.squarecard.cancel.feedback.prompt.PromptForCardFeedbackLayoutRunner
import com.squareup.balance.squarecard.cancel.reason.CancelSquareCardReasonsLayoutRunner
import com.squareup.workflow.pos.BasePosViewBuilder
import javax.inject.Inject

/**
 * The constructor is injectable and takes no arguments; the three runners are referenced directly
 * rather than constructed or injected.
 */
class CancelSquareCardViewBuilder @Inject constructor() : BasePosViewBuilder(
  CancelSquareCardReasonsLayoutRunner,
  CancelSquareCardConfirmLayoutRunner,
  PromptForCardFeedbackLayoutRunner
)
