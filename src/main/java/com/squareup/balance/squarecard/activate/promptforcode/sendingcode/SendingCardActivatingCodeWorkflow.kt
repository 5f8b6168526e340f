/*
 * Shows a loading screen while a worker asks the bizbank service to start activation for the given
 * card, then passes the worker's mapped result up as this workflow's output. Render starts the
 * worker and returns the progress screen. The screen's back action sends Back on its own path,
 * apart from the request result.
 */
package com.squareup.balance.squarecard.activate.promptforcode.sendingcode

import com.squareup.balance.core.progressscreen.BizBankProgressScreen
import com.squareup.balance.core.server.bizbank.BizbankService
import com.squareup.balance.squarecard.impl.R
import com.squareup.protos.client.bizbank.ListCardsResponse.CardData
import com.squareup.protos.client.bizbank.StartCardActivationRequest
import com.squareup.receiving.SuccessOrFailure
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import javax.inject.Inject

/**
 * Sends a card activation code. Outputs Success or Failure depending on the response, or Back
 * when the user leaves the progress screen.
 */
class SendingCardActivatingCodeWorkflow @Inject constructor(
  private val bizbankService: BizbankService
) : StatelessWorkflow<CardData, SendingCardActivatingCodeOutput, Screen<*, *>>() {

  override fun render(
    renderProps: CardData,
    context: RenderContext
  ): Screen<*, *> {
    // A new worker is built on every render, but the runtime matches it to the one already running
    // by type, so re-renders do not send the request again.
    context.runningWorker(startCardActivation(renderProps)) { output: SendingCardActivatingCodeOutput ->
      action {
        setOutput(output)
      }
    }

    // The back callback sends Back through the action sink, so it can be emitted while the request
    // is still pending.
    return BizBankProgressScreen(
        BizBankProgressScreen.ScreenData.Loading(R.string.card_activation_sending_email)
    ) { context.actionSink.send(action { setOutput(SendingCardActivatingCodeOutput.Back) }) }
        .asLegacyScreen()
  }

  private fun startCardActivation(card: CardData): Worker<SendingCardActivatingCodeOutput> {
    // Only the card token from the card data goes into the request.
    val request = StartCardActivationRequest.Builder()
      .card_token(card.card_token)
      .build()
    // successOrFailure sorts the response into HandleSuccess or ShowFailure, and the exhaustive
    // when turns each into the matching output.
    return bizbankService.startCardActivation(request)
      .successOrFailure()
      .map { successOrFailure ->
        when (successOrFailure) {
          is SuccessOrFailure.HandleSuccess -> SendingCardActivatingCodeOutput.Success
          is SuccessOrFailure.ShowFailure -> SendingCardActivatingCodeOutput.Failure
        }
      }
      .asWorker()
  }
}
