/*
 * Shows a success screen with a finish button after cancellation and turns its back and primary
 * events into outputs.
 */
package com.squareup.balance.squarecard.cancelbizbank.confirm

import com.squareup.balance.core.progressscreen.BizBankProgressScreen
import com.squareup.balance.core.progressscreen.BizBankProgressScreen.Event
import com.squareup.balance.core.progressscreen.BizBankProgressScreen.ScreenData
import com.squareup.balance.squarecard.impl.R
import com.squareup.workflow1.StatelessWorkflow

import javax.inject.Inject

class ConfirmBizbankStatusWorkflow @Inject constructor() :
  StatelessWorkflow<ConfirmBizbankStatusProps, ConfirmBizbankStatusOutput, BizBankProgressScreen>() {
  override fun render(
    renderProps: ConfirmBizbankStatusProps,
    context: RenderContext
  ): BizBankProgressScreen {
    // The action bar text comes from props, so the caller chooses it; the title and button text
    // are fixed.
    return BizBankProgressScreen(
      ScreenData.Succeeded(
        actionBarText = renderProps.actionBarText,
        title = R.string.canceled_card_success_title,
        primaryButtonText = com.squareup.common.strings.R.string.finish
      ),
      context.eventHandler<Event> {
        // Back and primary each map to exactly one output.
        when (it) {
          Event.GoBack -> {
            setOutput(ConfirmBizbankStatusOutput.OnBackFromConfirmStatus)
          }
          Event.PrimaryAction -> {
            setOutput(ConfirmBizbankStatusOutput.OnActionFromConfirmStatus)
          }
          // A secondary event throws IllegalStateException, because no secondary button text is
          // supplied for this screen.
          Event.SecondaryAction -> error("$it not valid for the state")
        }
      }
    )
  }
}
