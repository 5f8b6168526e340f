/*
 * Turns bizbank off by sending a balance-status request while showing a loading progress screen,
 * then reports the outcome as output. Each render asks for the same request worker, and
 * runningWorker keeps an equivalent running worker instead of starting it again. The server's
 * answer becomes Success or Failure, while going back reports Abort.
 */
package com.squareup.balance.squarecard.cancelbizbank.canceling

import com.squareup.balance.core.progressscreen.BizBankProgressScreen
import com.squareup.balance.core.progressscreen.BizBankProgressScreen.Event
import com.squareup.balance.core.progressscreen.BizBankProgressScreen.ScreenData
import com.squareup.balance.core.server.bizbank.BizbankService
import com.squareup.balance.squarecard.impl.R
import com.squareup.protos.client.bizbank.SetBalanceStatusRequest
import com.squareup.receiving.SuccessOrFailure
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker

import javax.inject.Inject

class CancelingBizbankWorkflow @Inject constructor(
  private val bizbankService: BizbankService
) : StatelessWorkflow<Unit, CancelingBizbankOutput, BizBankProgressScreen>() {
  override fun render(
    renderProps: Unit,
    context: RenderContext
  ): BizBankProgressScreen {
    // The worker's single result becomes this workflow's output.
    context.runningWorker(cancelBizbank()) { result ->
      action {
        setOutput(result)
      }
    }

    return BizBankProgressScreen(
      ScreenData.Loading(
        message = R.string.canceling_bizbank_spinner_message
      ),
      context.eventHandler<Event> {
        // Only GoBack has an effect while loading; the other events are ignored.
        when (it) {
          Event.GoBack -> {
            setOutput(CancelingBizbankOutput.Abort)
          }
          Event.PrimaryAction -> {}
          Event.SecondaryAction -> {}
        }
      }
    )
  }

  private fun cancelBizbank(): Worker<CancelingBizbankOutput> {
    // Setting bizbank_enabled to false turns bizbank off; no other request field is set.
    val request = SetBalanceStatusRequest.Builder()
      .bizbank_enabled(false)
      .build()
    // successOrFailure turns the response into a value for both success and failure, and toOutput
    // maps that value before the Rx stream becomes a worker.
    return bizbankService.setBalanceStatus(request)
      .successOrFailure()
      .map { toOutput(it) }
      .asWorker()
  }

  /**
   * Any success payload is dropped; only whether the call succeeded matters.
   */
  private fun toOutput(successOrFailure: SuccessOrFailure<*>): CancelingBizbankOutput = when (successOrFailure) {
    is SuccessOrFailure.HandleSuccess -> CancelingBizbankOutput.Success
    is SuccessOrFailure.ShowFailure -> CancelingBizbankOutput.Failure
  }
}
