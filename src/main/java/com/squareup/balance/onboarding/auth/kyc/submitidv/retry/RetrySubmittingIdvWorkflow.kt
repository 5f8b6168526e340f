/*
 * Renders a failed progress screen offering try again and close, and turns each screen event into
 * a retry or cancel output for the parent. Analytics are logged in two places: once for the screen
 * being shown, and once for whichever choice the user makes. The workflow is stateless, so every
 * render builds the same screen and the chosen output alone decides what the parent does next.
 */
package com.squareup.balance.onboarding.auth.kyc.submitidv.retry

import com.squareup.balance.core.progressscreen.BizBankProgressScreen
import com.squareup.balance.core.progressscreen.BizBankProgressScreen.ScreenData
import com.squareup.balance.onboarding.auth.impl.R
import com.squareup.balance.onboarding.auth.kyc.AuthSquareCardAnalytics
import com.squareup.balance.onboarding.auth.kyc.submitidv.retry.RetrySubmittingIdvOutput.CancelIdv
import com.squareup.balance.onboarding.auth.kyc.submitidv.retry.RetrySubmittingIdvOutput.RetryIdv
import com.squareup.ui.model.resources.ResourceString
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.StatelessWorkflow
import javax.inject.Inject

/**
 * Workflow to show a failure screen after IDV fails, letting the user try again or close.
 */
internal class RetrySubmittingIdvWorkflow @Inject constructor(
  private val analytics: AuthSquareCardAnalytics
) : StatelessWorkflow<Unit, RetrySubmittingIdvOutput, Screen<*, *>>() {

  override fun render(
    renderProps: Unit,
    context: RenderContext
  ): Screen<*, *> {
    // The side effect has a fixed key, so it starts on the first render and is not restarted by
    // re-renders, logging the screen view once while this workflow stays rendered.
    context.runningSideEffect("log_analytics") {
      analytics.logIdvFailedScreen()
    }

    return BizBankProgressScreen(
      ScreenData.Failed(
        title = ResourceString(R.string.auth_square_card_idv_failure_title),
        message = ResourceString(R.string.auth_square_card_idv_failure_message),
        primaryButtonText = R.string.auth_square_card_idv_failure_try_again,
        secondaryButtonText = R.string.auth_square_card_idv_failure_close
      ),
      onEvent = context.eventHandler { event: BizBankProgressScreen.Event ->
        val output = when (event) {
          // Back is handled like try again: both log the try-again click and emit RetryIdv.
          BizBankProgressScreen.Event.GoBack,
          BizBankProgressScreen.Event.PrimaryAction -> {
            analytics.logIdvFailedTryAgainClicked()
            RetryIdv
          }
          // Only the secondary close button cancels.
          BizBankProgressScreen.Event.SecondaryAction -> {
            analytics.logIdvFailedCloseClicked()
            CancelIdv
          }
        }
        // The when has no else branch, so a new screen event type fails to compile here until it
        // is mapped.
        setOutput(output)
      }
    ).asLegacyScreen()
  }
}
