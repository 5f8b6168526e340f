/*
 * Loads or saves the card billing address while showing a progress screen. The props choose the
 * mode: FetchAddress runs a get request and turns the returned global address into an Address, and
 * UpdateAddress sends the given address and, on success, reports that same address. Either mode
 * emits LoadingFailed when the call fails. Any event from the progress screen emits
 * BackFromLoading. The loading text differs by mode.
 */
package com.squareup.balance.squarecard.billingaddress.load

import com.squareup.address.Address
import com.squareup.address.Address.Companion.fromGlobalAddress
import com.squareup.balance.core.progressscreen.BizBankProgressScreen
import com.squareup.balance.core.progressscreen.BizBankProgressScreen.Event
import com.squareup.balance.core.progressscreen.BizBankProgressScreen.ScreenData
import com.squareup.balance.core.server.bizbank.BizbankService
import com.squareup.balance.squarecard.billingaddress.BillingAddressScreen
import com.squareup.balance.squarecard.billingaddress.load.LoadBillingAddressOutput.BackFromLoading
import com.squareup.balance.squarecard.billingaddress.load.LoadBillingAddressOutput.LoadingCompleted
import com.squareup.balance.squarecard.billingaddress.load.LoadBillingAddressOutput.LoadingFailed
import com.squareup.balance.squarecard.billingaddress.load.LoadBillingAddressProps.FetchAddress
import com.squareup.balance.squarecard.impl.R
import com.squareup.protos.client.bizbank.GetCardBillingAddressRequest
import com.squareup.protos.client.bizbank.GetCardBillingAddressResponse
import com.squareup.protos.client.bizbank.SetCardBillingAddressRequest
import com.squareup.protos.client.bizbank.SetCardBillingAddressResponse
import com.squareup.receiving.SuccessOrFailure
import com.squareup.receiving.SuccessOrFailure.HandleSuccess
import com.squareup.receiving.SuccessOrFailure.ShowFailure
import com.squareup.user.MerchantCountryCodeProvider
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import javax.inject.Inject
import kotlinx.coroutines.rx2.await

internal class LoadBillingAddressWorkflow @Inject constructor(
  private val bizbankService: BizbankService,
  private val merchantCountryCodeProvider: MerchantCountryCodeProvider
) : StatelessWorkflow<
  LoadBillingAddressProps,
  LoadBillingAddressOutput,
  BillingAddressScreen>() {

  override fun render(
    renderProps: LoadBillingAddressProps,
    context: RenderContext,
  ): BillingAddressScreen {
    when(renderProps) {
      is LoadBillingAddressProps.FetchAddress -> {
        // A new worker is built on each render, but runningWorker keeps the one already running
        // when the new one does the same work, so the request is not sent again on every render.
        val fetchWorker = fetchBillingAddress()

        context.runningWorker(fetchWorker) { responseSuccessOrFailure ->
          action {
            val output = when (responseSuccessOrFailure) {
              is HandleSuccess -> {
                // The non-null assertion means a success response with no billing_address throws
                // instead of emitting LoadingFailed.
                LoadingCompleted(fromGlobalAddress(
                  responseSuccessOrFailure.response.billing_address!!
                ))
              }
              is ShowFailure -> LoadingFailed
            }
            setOutput(output)
          }
        }
      }

      is LoadBillingAddressProps.UpdateAddress -> {
        val updateWorker = updateBillingAddress(renderProps.address)

        context.runningWorker(updateWorker) { responseSuccessOrFailure ->
          action {
            val output = when (responseSuccessOrFailure) {
              is HandleSuccess -> LoadingCompleted(renderProps.address)
              is ShowFailure -> LoadingFailed
            }
            setOutput(output)
          }
        }
      }
    }

    // Both modes show the same progress screen, with only its text chosen by the props.
    return fetchingAddressScreen(renderProps) {
      // The event is not inspected, so every kind of screen event leads to BackFromLoading.
      context.actionSink.send(action {
        setOutput(BackFromLoading)
      })
    }
  }

  private fun fetchBillingAddress():
    Worker<SuccessOrFailure<GetCardBillingAddressResponse>> {
    return Worker.from {
      // successOrFailure wraps the Rx response, and await suspends the worker until that single
      // value arrives.
      bizbankService.getCardBillingAddress(GetCardBillingAddressRequest()).successOrFailure()
        .await()
    }
  }

  private fun updateBillingAddress(address: Address):
    Worker<SuccessOrFailure<SetCardBillingAddressResponse>> {
    // An address with a country keeps it. If country is null, the merchant's country code fills
    // in, so the global address always gets a country.
    val countryCode = address.country ?: merchantCountryCodeProvider.countryCode
    val request =
      SetCardBillingAddressRequest.Builder()
        .billing_address(address.toGlobalAddress(countryCode))
        .build()

    return Worker.from {
      bizbankService.setCardBillingAddress(request).successOrFailure().await()
    }
  }

  private fun fetchingAddressScreen(
    props: LoadBillingAddressProps,
    onEvent: (Event) -> Unit
  ): BillingAddressScreen {
    return BillingAddressScreen(
      BizBankProgressScreen(
        ScreenData.Loading(
          when(props) {
            // FetchAddress is matched by equality as a single object, and UpdateAddress is matched
            // by type because it carries an address.
            FetchAddress -> R.string.view_billing_address_loading
            is LoadBillingAddressProps.UpdateAddress -> R.string.billing_address_updating_text
          }
        ),
        onEvent
      ).asLegacyScreen()
    )
  }
}
