/*
 * Shows a success screen after a card is canceled, with the action bar text picked from the
 * DeactivationReason passed in as props. The workflow holds no state. The go-back and
 * primary-button events become outputs, the secondary action throws, and any other event is
 * ignored.
 */
package com.squareup.balance.squarecard.cancel.success

import com.squareup.balance.core.progressscreen.BizBankProgressScreen
import com.squareup.balance.squarecard.cancel.DeactivationReason
import com.squareup.balance.squarecard.impl.R
import com.squareup.workflow1.StatelessWorkflow
import javax.inject.Inject

/**
 * Cancel Card Success workflow
 */
class CancelSquareCardSuccessWorkflow @Inject constructor() : StatelessWorkflow<
    DeactivationReason, CancelSquareCardSuccessOutput, BizBankProgressScreen
    >() {
  override fun render(
    renderProps: DeactivationReason,
    context: RenderContext
  ): BizBankProgressScreen {
    return BizBankProgressScreen(
        data = BizBankProgressScreen.ScreenData.Succeeded(
            actionBarText = toActionBarText(renderProps),
            title = R.string.canceled_card_success_title,
            message = R.string.canceled_card_success_message,
            primaryButtonText = R.string.canceled_card_success_order_replacement_button_text
        ),
        onEvent = context.eventHandler { event: BizBankProgressScreen.Event ->
          when (event) {
            BizBankProgressScreen.Event.GoBack -> setOutput(CancelSquareCardSuccessOutput.OnBack)
            BizBankProgressScreen.Event.PrimaryAction -> setOutput(CancelSquareCardSuccessOutput.ReOrderCard)
            // error throws IllegalStateException. Only primary button text is supplied above, so a
            // secondary action is not expected from this screen.
            BizBankProgressScreen.Event.SecondaryAction -> error("$event is not supported")
            else -> {}
          }
        }
    )
  }

  // This when has no else branch, so it must cover every DeactivationReason value. Adding a new
  // reason will not compile until it gets an action bar string here. For example, Stolen maps to
  // cancel_stolen_card_action_bar.
  private fun toActionBarText(deactivationReason: DeactivationReason) =
    when (deactivationReason) {
      DeactivationReason.Lost -> R.string.cancel_lost_card_action_bar
      DeactivationReason.Stolen -> R.string.cancel_stolen_card_action_bar
      DeactivationReason.NeverReceived -> R.string.cancel_never_received_card_action_bar
      DeactivationReason.Generic -> R.string.cancel_card_action_bar
    }
}
