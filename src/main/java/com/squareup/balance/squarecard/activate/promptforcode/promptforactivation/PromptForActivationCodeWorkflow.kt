/*
 * Shows a confirmation-code entry screen for card activation and turns each user event on it into
 * an output for the parent workflow. The workflow keeps no state. Every render builds the same
 * screen from fixed string resources and logs the screen view once per appearance. It then maps
 * going back, submitting a code and asking for a resend to Back, CodeEntered and ResendCode.
 */
package com.squareup.balance.squarecard.activate.promptforcode.promptforactivation

import com.squareup.balance.core.R
import com.squareup.balance.core.common.BalanceConfirmationCodeScreen
import com.squareup.balance.core.common.BalanceConfirmationCodeScreen.Event
import com.squareup.balance.squarecard.activate.ActivateSquareCardAnalytics
import com.squareup.balance.squarecard.activate.promptforcode.promptforactivation.PromptForActivationCodeOutput.Back
import com.squareup.balance.squarecard.activate.promptforcode.promptforactivation.PromptForActivationCodeOutput.CodeEntered
import com.squareup.balance.squarecard.activate.promptforcode.promptforactivation.PromptForActivationCodeOutput.ResendCode
import com.squareup.protos.client.bizbank.ListCardsResponse.CardData
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.action
import javax.inject.Inject

/** Asks the user to enter the activation code from their email. */
class PromptForActivationCodeWorkflow @Inject constructor(
  private val analytics: ActivateSquareCardAnalytics
) : StatelessWorkflow<CardData, PromptForActivationCodeOutput, Screen<*, *>>() {
  override fun render(
    renderProps: CardData,
    context: RenderContext
  ): Screen<*, *> {
    // The side effect is keyed by a constant string, so it starts once and keeps running across
    // re-renders while this workflow stays rendered. This way the screen view is logged once, not
    // on every render.
    context.runningSideEffect("log_analytics") {
      analytics.logEnterActivationCodeScreen()
    }

    // All four values are resource ids resolved by the screen. Two of them come from other
    // modules' R classes, so they are written fully qualified to avoid clashing with the imported
    // core R.
    val screenData = BalanceConfirmationCodeScreen.ScreenData(
      title = com.squareup.balance.squarecard.impl.R.string.card_activation_confirm_code_action_bar,
      messageTitle = R.string.card_activation_confirm_code_title,
      message = R.string.card_activation_confirm_code_message,
      buttonText = com.squareup.common.strings.R.string.continue_label
    )

    // Each event becomes an action sent through actionSink, and setOutput inside that action
    // passes the result up to the parent when the action is applied.
    return BalanceConfirmationCodeScreen(screenData) { event ->
      context.actionSink.send(
        when (event) {
          Event.GoBack -> action {
            analytics.logEnterActivationCodeCancelClick()
            setOutput(Back)
          }
          is Event.CodeConfirmationData -> action {
            analytics.logEnterActivationCodeCancelClick()
            setOutput(CodeEntered(event.code))
          }
          // Nothing is resent here. The branch only logs the click and emits ResendCode.
          Event.ResendConfirmationCode -> action {
            analytics.logResendActivationEmailClick()
            setOutput(ResendCode)
          }
        }
      )
    }.asLegacyScreen()
  }
}
