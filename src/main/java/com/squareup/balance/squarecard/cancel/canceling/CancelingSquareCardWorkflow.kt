/*
 * Shows a loading screen while the bizbank service deactivates one card, then reports the result
 * to the parent as an output. Each render maps the props' deactivation reason to the server enum,
 * builds a worker around the deactivateCard call and runs it. The worker's mapped result becomes
 * the workflow output, while any event from the screen emits AbortCanceling instead. The workflow
 * keeps no state of its own, and only the spinner text depends on whether the checking rebrand is
 * active.
 */
package com.squareup.balance.squarecard.cancel.canceling

import com.squareup.balance.core.checking.CheckingRebrand
import com.squareup.balance.core.progressscreen.BizBankProgressScreen
import com.squareup.balance.core.server.bizbank.BizbankService
import com.squareup.balance.squarecard.cancel.DeactivationReason
import com.squareup.balance.squarecard.cancel.DeactivationReason.Generic
import com.squareup.balance.squarecard.cancel.DeactivationReason.Lost
import com.squareup.balance.squarecard.cancel.DeactivationReason.NeverReceived
import com.squareup.balance.squarecard.cancel.DeactivationReason.Stolen
import com.squareup.balance.squarecard.cancel.canceling.CancelingSquareCardOutput.AbortCanceling
import com.squareup.balance.squarecard.cancel.canceling.CancelingSquareCardOutput.CancelingFailed
import com.squareup.balance.squarecard.cancel.canceling.CancelingSquareCardOutput.CancelingSucceeded
import com.squareup.balance.squarecard.impl.R
import com.squareup.protos.client.bizbank.DeactivateCardRequest
import com.squareup.protos.client.bizbank.DeactivateCardResponse
import com.squareup.protos.client.bizbank.ListCardsResponse
import com.squareup.receiving.SuccessOrFailure.HandleSuccess
import com.squareup.receiving.SuccessOrFailure.ShowFailure
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import javax.inject.Inject

class CancelingSquareCardWorkflow @Inject constructor(
  private val checkingRebrand: CheckingRebrand,
  private val bizbankService: BizbankService
) :
  StatelessWorkflow<CancelingSquareCardProps, CancelingSquareCardOutput, BizBankProgressScreen>() {

  override fun render(
    renderProps: CancelingSquareCardProps,
    context: RenderContext
  ): BizBankProgressScreen {
    context.run {
      val cancelSquareCardWorker =
          cancelSquareCard(renderProps.cardData, renderProps.deactivationReason.toServiceReason())
      // The worker yields success or failure, and that value is passed straight up as the
      // workflow's output through setOutput.
      runningWorker(cancelSquareCardWorker) { output -> action { setOutput(output) } }
    }

    // Picks the rebrand-specific spinner copy when the checking rebrand is active.
    val loadingMessageId = if (checkingRebrand.isActive()) {
      R.string.canceling_card_spinner_message_checking
    } else {
      R.string.canceling_card_spinner_message
    }

    return BizBankProgressScreen(
        BizBankProgressScreen.ScreenData.Loading(message = loadingMessageId),
        onEvent = { context.actionSink.send(action { setOutput(AbortCanceling) }) }
    )
  }

  private fun cancelSquareCard(
    card: ListCardsResponse.CardData,
    deactivationReason: DeactivateCardRequest.DeactivationReason
  ): Worker<CancelingSquareCardOutput> {
    // The request carries only the card token from the props' card data and the mapped reason.
    val request = DeactivateCardRequest(
        card_token = card.card_token,
        deactivation_reason = deactivationReason
    )

    @Suppress("WHEN_ENUM_CAN_BE_NULL_IN_JAVA", "USELESS_CAST", "CAST_NEVER_SUCCEEDS")
    return bizbankService.deactivateCard(request)
        .successOrFailure().map {
          // Success carries the response's bizbank_enabled flag into CancelingSucceeded, and any
          // failure collapses into CancelingFailed with no detail.
          when (it) {
            is HandleSuccess -> CancelingSucceeded((it.response as DeactivateCardResponse).bizbank_enabled!!)
            is ShowFailure -> CancelingFailed
          }
        }
        .asWorker()
  }

  /**
   * The when has no else branch, so it must cover every DeactivationReason, and adding a reason
   * requires a mapping here.
   */
  private fun DeactivationReason.toServiceReason() = when (this) {
    Lost -> DeactivateCardRequest.DeactivationReason.LOST
    Stolen -> DeactivateCardRequest.DeactivationReason.STOLEN
    NeverReceived -> DeactivateCardRequest.DeactivationReason.CARD_NOT_RECEIVED
    Generic -> DeactivateCardRequest.DeactivationReason.CANCEL
  }
}
