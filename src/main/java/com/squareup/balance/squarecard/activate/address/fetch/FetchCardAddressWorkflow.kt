/*
 * Fetches the card's billing address from the bizbank service and reports it as a
 * FetchCardAddressOutput, showing a loading progress screen meanwhile. Each render runs the worker
 * from getBillingAddress, which sends a GetCardBillingAddressRequest, wraps the reply as a
 * SuccessOrFailure and maps it through billingAddressOutput. The output that worker emits is
 * passed straight to the parent. An event from the progress screen ends the workflow with
 * BackWithoutResult instead.
 */
package com.squareup.balance.squarecard.activate.address.fetch

import com.squareup.address.Address
import com.squareup.balance.core.progressscreen.BizBankProgressScreen
import com.squareup.balance.core.server.bizbank.BizbankService
import com.squareup.balance.squarecard.activate.address.fetch.FetchCardAddressOutput.BackWithoutResult
import com.squareup.balance.squarecard.activate.address.fetch.FetchCardAddressOutput.CardAddressResult
import com.squareup.balance.squarecard.activate.address.fetch.FetchCardAddressOutput.CouldNotRetrieveAddress
import com.squareup.balance.squarecard.impl.R
import com.squareup.protos.client.bizbank.GetCardBillingAddressRequest
import com.squareup.protos.client.bizbank.GetCardBillingAddressResponse
import com.squareup.receiving.SuccessOrFailure
import com.squareup.receiving.SuccessOrFailure.HandleSuccess
import com.squareup.receiving.SuccessOrFailure.ShowFailure
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import javax.inject.Inject

class FetchCardAddressWorkflow @Inject constructor(
  private val bizbankService: BizbankService
) : StatelessWorkflow<Unit, FetchCardAddressOutput, Screen<*, *>>() {

  override fun render(
    renderProps: Unit,
    context: RenderContext
  ): Screen<*, *> {
    // The emitted value is forwarded unchanged, so the choice between success and failure is made
    // entirely inside billingAddressOutput.
    context.runningWorker(getBillingAddress()) {
      action {
        setOutput(it)
      }
    }

    return BizBankProgressScreen(
        BizBankProgressScreen.ScreenData.Loading(R.string.card_activation_creating_pin),
        context.eventHandler { _: BizBankProgressScreen.Event -> setOutput(BackWithoutResult) }
    ).asLegacyScreen()
  }

  /**
   * The request is built with default field values; mapping happens before asWorker, so the worker
   * already emits finished outputs rather than raw responses.
   */
  private fun getBillingAddress(): Worker<FetchCardAddressOutput> {
    return bizbankService.getCardBillingAddress(
        GetCardBillingAddressRequest()
    )
        .successOrFailure()
        .map { billingAddressOutput(it) }
        .asWorker()
  }

  private fun billingAddressOutput(
    successOrFailure: SuccessOrFailure<GetCardBillingAddressResponse>
  ): FetchCardAddressOutput {
    // The when is an expression with no else branch, so it covers every SuccessOrFailure case.
    return when (successOrFailure) {
      is HandleSuccess -> {
        val response = successOrFailure.response
        // A successful response must carry billing_address; if it is null, the !! throws here
        // instead of producing CouldNotRetrieveAddress.
        CardAddressResult(Address.fromGlobalAddress(response.billing_address!!))
      }
      is ShowFailure -> CouldNotRetrieveAddress
    }
  }
}
