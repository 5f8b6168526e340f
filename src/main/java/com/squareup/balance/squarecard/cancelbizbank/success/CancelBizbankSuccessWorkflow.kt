/*
 * Renders a fixed success screen after cancellation, picking title and message strings by whether
 * the checking rebrand is active, and turns the screen's events into outputs. It takes no props
 * and keeps no state, so each render builds the same screen for a given rebrand flag. The primary
 * button emits Confirmed and going back emits Back.
 */
package com.squareup.balance.squarecard.cancelbizbank.success

import com.squareup.balance.core.checking.CheckingRebrand
import com.squareup.balance.core.progressscreen.BizBankProgressScreen
import com.squareup.balance.core.progressscreen.BizBankProgressScreen.Event
import com.squareup.balance.core.progressscreen.BizBankProgressScreen.ScreenData
import com.squareup.balance.squarecard.impl.R
import com.squareup.workflow1.StatelessWorkflow
import javax.inject.Inject
import com.squareup.common.strings.R as StringsR

internal class CancelBizbankSuccessWorkflow @Inject constructor(
  private val checkingRebrand: CheckingRebrand
) : StatelessWorkflow<Unit, CancelBizbankSuccessOutput, BizBankProgressScreen>() {
  override fun render(
    renderProps: Unit,
    context: RenderContext
  ): BizBankProgressScreen {
    val title: Int
    val message: Int
    // The rebrand flag is read on every render, so a change in it shows up the next time this
    // workflow renders.
    if (checkingRebrand.isActive()) {
      title = R.string.canceled_bizbank_succeeded_message_title_checking
      message = R.string.canceled_bizbank_succeeded_message_checking
    } else {
      title = R.string.canceled_bizbank_succeeded_message_title
      message = R.string.canceled_bizbank_succeeded_message
    }

    return BizBankProgressScreen(
        ScreenData.Succeeded(
            title = title,
            message = message,
            primaryButtonText = StringsR.string.finish,
            helpText = R.string.canceled_bizbank_succeeded_help
        ),
        context.eventHandler { event: Event ->
          when (event) {
            Event.PrimaryAction -> {
              setOutput(CancelBizbankSuccessOutput.Confirmed)
            }
            Event.GoBack -> {
              setOutput(CancelBizbankSuccessOutput.Back)
            }
            // The success data passes no secondary button text, so a secondary action is treated
            // as unexpected and throws.
            Event.SecondaryAction -> throw IllegalStateException("$event not handled")
          }
        }
    )
  }
}
