/*
 * Turns a deactivation reason into the confirmation screen's text resources and callbacks. The
 * workflow is stateless, so each render recomputes everything from the props and the rebrand flag.
 * The screen's callbacks emit either OnBack or DeactivateCard to the parent.
 */
package com.squareup.balance.squarecard.cancel.confirm

import com.squareup.balance.core.checking.CheckingRebrand
import com.squareup.balance.squarecard.cancel.DeactivationReason
import com.squareup.balance.squarecard.impl.R
import com.squareup.workflow1.StatelessWorkflow
import javax.inject.Inject

class CancelSquareCardConfirmWorkflow @Inject constructor(
  private val checkingRebrand: CheckingRebrand
) : StatelessWorkflow<DeactivationReason , CancelSquareCardConfirmOutput,
    CancelSquareCardConfirmRendering>() {

  override fun render(
    renderProps: DeactivationReason,
    context: RenderContext
  ): CancelSquareCardConfirmRendering {
    // Yields a title and message pair for each reason. For example, Stolen gets its own title but
    // shares cancel_card_message with Lost. NeverReceived has its own message.
    val (actionBarTitle, sorryMessage) = when (renderProps) {
      DeactivationReason.Lost -> R.string.cancel_lost_card_action_bar to R.string.cancel_card_message
      DeactivationReason.Stolen -> R.string.cancel_stolen_card_action_bar to R.string.cancel_card_message
      DeactivationReason.NeverReceived ->
        R.string.cancel_never_received_card_action_bar to R.string.cancel_card_never_received_message
      // Generic is the only reason whose title and message depend on the rebrand flag.
      DeactivationReason.Generic -> if (checkingRebrand.isActive()) {
        R.string.cancel_card_action_bar_checking to R.string.cancel_card_only_message_checking
      } else {
        R.string.cancel_card_action_bar to R.string.cancel_card_only_message
      }
    }

    // The button label depends only on the rebrand flag and is the same for every reason.
    val buttonLabel = when {
      checkingRebrand.isActive() -> R.string.cancel_card_button_text_checking
      else -> R.string.cancel_card_button_text
    }

    return CancelSquareCardConfirmRendering(
        buttonLabel = buttonLabel,
        actionBarTitle = actionBarTitle,
        sorryMessage = sorryMessage,
        onBack = context.eventHandler { setOutput(CancelSquareCardConfirmOutput.OnBack) },
        onCancelCard = context.eventHandler { setOutput(CancelSquareCardConfirmOutput.DeactivateCard) }
    )
  }
}
