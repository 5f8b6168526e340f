/*
 * Shows the prompt that asks for feedback after a card is canceled, and reports either the entered
 * feedback or an exit without feedback to the parent. The message text depends on two things:
 * whether the rebrand flag is active, and which feedback source came in as props. The workflow
 * holds no state, so each render rebuilds the rendering from the props alone.
 */
package com.squareup.balance.squarecard.cancel.feedback.prompt

import com.squareup.balance.core.checking.CheckingRebrand
import com.squareup.balance.squarecard.cancel.feedback.prompt.PromptForCardFeedbackOutput.ExitWithoutFeedback
import com.squareup.balance.squarecard.cancel.feedback.prompt.PromptForCardFeedbackOutput.Feedback
import com.squareup.balance.squarecard.impl.R
import com.squareup.protos.client.bizbank.ProvideFeedbackRequest.FeedbackSource
import com.squareup.protos.client.bizbank.ProvideFeedbackRequest.FeedbackSource.CARD_DEACTIVATION
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.StatelessWorkflow
import javax.inject.Inject

internal class PromptForCardFeedbackWorkflow @Inject constructor(
  private val checkingRebrand: CheckingRebrand
) : StatelessWorkflow<FeedbackSource, PromptForCardFeedbackOutput, Screen<*, *>>() {

  override fun render(
    renderProps: FeedbackSource,
    context: RenderContext
  ): Screen<*, *> {
    // With the rebrand active, CARD_DEACTIVATION gets the card-only message and every other source
    // gets the "both" message. With the rebrand inactive, the source is ignored and the plain
    // message is used.
    val messageRes = when {
        checkingRebrand.isActive() -> {
          when (renderProps) {
            CARD_DEACTIVATION -> R.string.canceled_card_leave_feedback_message_checking_only_card
            else -> R.string.canceled_card_leave_feedback_message_checking_both
          }
        }
        else -> R.string.canceled_card_leave_feedback_message
      }

    // Both callbacks only set an output, so nothing changes inside this workflow. The text passed
    // to onSubmitFeedback is forwarded unchanged inside Feedback.
    return PromptForCardFeedbackRendering(
      feedbackMessage = messageRes,
      onSubmitFeedback = context.eventHandler { feedback ->
        setOutput(Feedback(feedback))
      },
      onBack = context.eventHandler {
        // Going back emits ExitWithoutFeedback, which carries no text.
        setOutput(ExitWithoutFeedback)
      }
    ).asLegacyScreen()
  }
}
