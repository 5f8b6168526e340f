/*
 * Shows the error screen for a card activation code that failed verification, chosen by the
 * verification Result passed in as props. Each render runs a side-effect worker that logs the
 * error-screen analytics event. The Result selects a title and message pair. The screen's button
 * sends an action that emits the single failure output, so the parent workflow decides what
 * happens next.
 */
package com.squareup.balance.squarecard.activate.promptforcode.verifyingcode

import com.squareup.balance.core.progressscreen.BizBankProgressScreen
import com.squareup.balance.squarecard.activate.ActivateSquareCardAnalytics
import com.squareup.balance.squarecard.impl.R
import com.squareup.common.strings.R as CommonStringsR
import com.squareup.protos.client.bizbank.VerifyCardActivationTokenResponse.Result
import com.squareup.protos.client.bizbank.VerifyCardActivationTokenResponse.Result.EXPIRED_TOKEN
import com.squareup.protos.client.bizbank.VerifyCardActivationTokenResponse.Result.FAILED
import com.squareup.protos.client.bizbank.VerifyCardActivationTokenResponse.Result.INVALID_TOKEN
import com.squareup.protos.client.bizbank.VerifyCardActivationTokenResponse.Result.USED
import com.squareup.protos.client.bizbank.VerifyCardActivationTokenResponse.Result.VERIFIED
import com.squareup.ui.model.resources.ResourceString
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import javax.inject.Inject

class VerifyActivationCodeFailedWorkflow @Inject constructor(
  private val analytics: ActivateSquareCardAnalytics,
) : StatelessWorkflow<Result, VerifyActivationCodeFailedOutput, Screen<*, *>>() {

  /**
   * Created once as a field, so the same worker instance is handed to runningWorker on every
   * render and the event is not logged again on each re-render.
   */
  private val logAnalytics: Worker<Nothing> = Worker.createSideEffect {
    analytics.logActivationCodeErrorScreen()
  }

  override fun render(
    props: Result,
    context: RenderContext
  ): Screen<*, *> {
    context.runningWorker(logAnalytics)

    // The when expression must cover every Result value, so a new enum value fails to compile here
    // until it is mapped to strings.
    val (errorTitle, errorBody) = when (props) {
      // VERIFIED is a success, so reaching this branch throws IllegalStateException; callers must
      // pass only failed results as props.
      VERIFIED -> error("Only failures should be routed to this method.")
      INVALID_TOKEN -> R.string.card_activation_confirm_code_invalid_token_error_title to
        R.string.card_activation_confirm_code_invalid_token_error_message
      // USED and EXPIRED_TOKEN share the expired-code strings, so the user sees an already-used
      // code reported as expired.
      USED,
      EXPIRED_TOKEN -> R.string.card_activation_confirm_code_expired_token_error_title to
        R.string.card_activation_confirm_code_expired_token_error_message
      FAILED -> R.string.card_activation_generic_error_title to
        R.string.card_activation_generic_error_message
    }

    return BizBankProgressScreen(
      BizBankProgressScreen.ScreenData.Failed(
        ResourceString(errorTitle),
        ResourceString(errorBody),
        CommonStringsR.string.okay
      )
    ) {
      // A tap on the button sends an action that emits VerifyActivationCodeFailedOutput to the
      // parent workflow.
      context.actionSink.send(
        action {
          setOutput(VerifyActivationCodeFailedOutput)
        }
      )
    }.asLegacyScreen()
  }
}
