/*
 * Runs one card-activation check for the code it is given and shows a loading screen while the
 * check runs. render() starts a worker that sends the code to the bizbank service. It turns the
 * result into Success or into Failure with the server's reason, and that becomes the workflow's
 * output. The screen's cancel event logs an analytics click and outputs Cancelled instead.
 */
package com.squareup.balance.squarecard.activate.promptforcode.verifyingcode

import com.squareup.balance.core.progressscreen.BizBankProgressScreen
import com.squareup.balance.core.server.bizbank.BizbankService
import com.squareup.balance.squarecard.activate.ActivateSquareCardAnalytics
import com.squareup.balance.squarecard.impl.R
import com.squareup.protos.client.bizbank.VerifyCardActivationTokenRequest
import com.squareup.protos.client.bizbank.VerifyCardActivationTokenResponse
import com.squareup.receiving.ReceivedResponse
import com.squareup.receiving.SuccessOrFailure
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import kotlinx.coroutines.rx2.await
import javax.inject.Inject

class VerifyActivationCodeWorkflow @Inject constructor(
  private val analytics: ActivateSquareCardAnalytics,
  private val bizbankService: BizbankService,
) : StatelessWorkflow<VerifyActivationCodeProps, VerifyActivationCodeOutput, Screen<*, *>>() {

  override fun render(
    renderProps: VerifyActivationCodeProps,
    context: RenderContext
  ): Screen<*, *> {
    // The worker's single value becomes the output as it is, so both Success and Failure end this
    // workflow.
    context.runningWorker(verifyCardActivation(renderProps.code)) { verifyCode ->
      action {
        setOutput(verifyCode)
      }
    }

    // Any event from the progress screen counts as a cancel; the handler never checks which event
    // arrived.
    return BizBankProgressScreen(
      BizBankProgressScreen.ScreenData.Loading(R.string.card_activation_confirming_code),
      context.eventHandler { _: BizBankProgressScreen.Event ->
        analytics.logEnterActivationCodeCancelClick()
        setOutput(VerifyActivationCodeOutput.Cancelled)
      }
    ).asLegacyScreen()
  }

  /**
   * Worker.from runs the block once and emits its one value; await() suspends until the Rx
   * response arrives.
   */
  private fun verifyCardActivation(code: String) = Worker.from {
    bizbankService
        .verifyCardActivationToken(
            VerifyCardActivationTokenRequest.Builder()
                .activation_token(code)
                .build()
        )
        .successOrFailure()
        .map(::outputFor)
        .await()
  }

  private fun outputFor(
    result: SuccessOrFailure<VerifyCardActivationTokenResponse>
  ): VerifyActivationCodeOutput {
    return when (result) {
      is SuccessOrFailure.HandleSuccess -> VerifyActivationCodeOutput.Success
      is SuccessOrFailure.ShowFailure -> VerifyActivationCodeOutput.Failure(result.toFailureResult())
    }
  }

  // Uses the server's result from a rejected response, otherwise reports a generic failure.
  private fun SuccessOrFailure.ShowFailure<VerifyCardActivationTokenResponse>.toFailureResult(): VerifyCardActivationTokenResponse.Result {
    // A Rejected response whose result is null also falls through to FAILED, as does every other
    // kind of received value.
    return received.let {
      (it as? ReceivedResponse.Okay.Rejected<VerifyCardActivationTokenResponse>)?.response?.result
    } ?: VerifyCardActivationTokenResponse.Result.FAILED
  }
}
