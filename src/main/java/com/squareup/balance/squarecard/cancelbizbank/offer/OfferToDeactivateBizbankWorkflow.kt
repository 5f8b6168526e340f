package com.squareup.balance.squarecard.cancelbizbank.offer

import com.squareup.balance.core.checking.CheckingRebrand
import com.squareup.balance.core.progressscreen.BizBankProgressScreen
import com.squareup.balance.squarecard.impl.R
import com.squareup.workflow1.StatelessWorkflow
import javax.inject.Inject

class OfferToDeactivateBizbankWorkflow @Inject constructor(
  private val checkingRebrand: CheckingRebrand
) :
  StatelessWorkflow<OfferToDeactivateBizbank, OfferToDeactivateBizbankOutput, BizBankProgressScreen>() {

  override fun render(
    renderProps: OfferToDeactivateBizbank,
    context: RenderContext
  ): BizBankProgressScreen {
    // These four are assigned once in each branch below, and Kotlin rejects reading them before
    // that, so any new branch must set all of them.
    val title: Int
    val message: Int
    val confirmAction: Int
    val cancelAction: Int

    // The entry point is checked before the rebrand flag, so entering from Checking always shows
    // the checking strings whatever the rebrand state.
    if (renderProps.fromCheckingFLow) {
      // If we entered from Checking, ask whether to cancel the checking account.
      title = R.string.cancel_checking_title

      // Different message
      message = R.string.cancel_checking_message

      // The primary action keeps the checking account at its current status.
      confirmAction = R.string.canceled_card_success_bizbank_keep_checking_account

      // The secondary action deactivates the checking account.
      cancelAction = R.string.canceled_card_success_disable_bizbank_button_text_checking
    } else {
      // Otherwise we entered from Bizbank.

      if (checkingRebrand.isActive()) {
        // If the checking rebrand is active and we entered from Bizbank, use the checking title.
        title = R.string.canceled_card_success_title_checking

        // Different message
        message = R.string.canceled_card_success_bizbank_enabled_message_checking

        // Primary action is to close without taking action, which will leave the checking status unchanged.
        confirmAction = R.string.canceled_card_success_bizbank_keep_checking_account

        // The secondary action is to cancel the checking account.
        cancelAction = R.string.canceled_card_success_disable_bizbank_button_text_checking
      } else {
        // Otherwise, just use the original title.
        title = R.string.canceled_card_success_title

        // Use the original message.
        message = R.string.canceled_card_success_bizbank_enabled_message

        // Primary action is to close without taking action, which will leave the bizbank status unchanged.
        confirmAction = com.squareup.common.strings.R.string.okay

        // Secondary action is to cancel bizbank.
        cancelAction = R.string.canceled_card_success_disable_bizbank_button_text
      }
    }

    // The Checking entry and the rebranded Bizbank entry share both button labels and differ only
    // in title and message.
    return BizBankProgressScreen(
      BizBankProgressScreen.ScreenData.Succeeded(
        title = title,
        message = message,
        primaryButtonText = confirmAction,
        secondaryButtonText = cancelAction
      ),
      context.eventHandler { event: BizBankProgressScreen.Event ->
        when (event) {
          BizBankProgressScreen.Event.PrimaryAction -> setOutput(
            OfferToDeactivateBizbankOutput.ConfirmedCurrentBizbankStatus
          )
          // In every branch deactivation sits on the secondary button; the primary button always
          // keeps the current status.
          BizBankProgressScreen.Event.SecondaryAction -> setOutput(OfferToDeactivateBizbankOutput.DeactivateBizbank)
          BizBankProgressScreen.Event.GoBack -> setOutput(OfferToDeactivateBizbankOutput.BackWithoutAction)
        }
      }
    )
  }
}
