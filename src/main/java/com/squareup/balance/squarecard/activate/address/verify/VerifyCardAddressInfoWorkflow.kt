/*
 * Sends the entered address to the bizbank service as the card's billing address while a loading
 * screen shows. The address comes in as render props. Render starts a worker around the request
 * and turns its single result into an output. Any event from the progress screen instead ends the
 * step as canceled.
 */
package com.squareup.balance.squarecard.activate.address.verify

import com.squareup.CountryCode
import com.squareup.address.Address
import com.squareup.balance.core.progressscreen.BizBankProgressScreen
import com.squareup.balance.core.progressscreen.BizBankProgressScreen.ScreenData.Loading
import com.squareup.balance.core.server.bizbank.BizbankService
import com.squareup.balance.squarecard.activate.address.verify.VerifyCardAddressInfoOutput.AddressFailedVerification
import com.squareup.balance.squarecard.activate.address.verify.VerifyCardAddressInfoOutput.AddressVerificationCanceled
import com.squareup.balance.squarecard.activate.address.verify.VerifyCardAddressInfoOutput.AddressVerifiedSuccessfully
import com.squareup.balance.squarecard.impl.R
import com.squareup.protos.client.bizbank.SetCardBillingAddressRequest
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

class VerifyCardAddressInfoWorkflow @Inject constructor(
  private val bizbankService: BizbankService
) : StatelessWorkflow<Address, VerifyCardAddressInfoOutput, Screen<*, *>>() {

  override fun render(
    renderProps: Address,
    context: RenderContext
  ): Screen<*, *> {
    // The worker's one result is passed straight up as this workflow's output, so both success and
    // failure end the step and the parent decides what comes next.
    context.runningWorker(setBillingAddress(renderProps)) { output -> action { setOutput(output) } }

    val progressScreenData =
      Loading(R.string.card_activation_confirming_card)

    return BizBankProgressScreen(
      progressScreenData,
      context.eventHandler { _: BizBankProgressScreen.Event ->
        setOutput(AddressVerificationCanceled)
      }
    )
      .asLegacyScreen()
  }

  private fun setBillingAddress(
    address: Address
  ): Worker<VerifyCardAddressInfoOutput> {
    val request = SetCardBillingAddressRequest.Builder()
      .billing_address(address.toGlobalAddress(address.country ?: CountryCode.US))
      .build()

    // Every failure result becomes AddressFailedVerification, so later code cannot tell one kind
    // of failure from another.
    return bizbankService.setCardBillingAddress(request)
      .successOrFailure()
      .map { successOrFailure ->
        when (successOrFailure) {
          is HandleSuccess -> AddressVerifiedSuccessfully
          is ShowFailure -> AddressFailedVerification
        }
      }
      .asWorker()
  }
}
