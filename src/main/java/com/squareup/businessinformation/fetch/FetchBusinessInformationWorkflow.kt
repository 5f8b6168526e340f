/*
 * Fetches the merchant profile while the workflow is rendered and reports the outcome as output.
 * render starts a worker built from merchantProfileUpdater's Single, and when it emits, that
 * result becomes the workflow's output. On success the injected MerchantProfileState is loaded in
 * place and that same instance is sent out, so the parent receives the shared state object.
 */
package com.squareup.businessinformation.fetch

import com.squareup.businessinformation.fetch.FetchBusinessInformationOutput.ErrorFromFetchBusinessInformation
import com.squareup.businessinformation.fetch.FetchBusinessInformationOutput.SuccessFromFetchBusinessInformation
import com.squareup.merchantprofile.MerchantProfileState
import com.squareup.merchantprofile.MerchantProfileUpdater
import com.squareup.receiving.SuccessOrFailure.HandleSuccess
import com.squareup.receiving.SuccessOrFailure.ShowFailure
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import io.reactivex.Single
import javax.inject.Inject

/**
 * Fetches merchant profile information from the server and maps the result to a
 * [FetchBusinessInformationOutput].
 */
class FetchBusinessInformationWorkflow @Inject constructor(
  private val merchantProfileUpdater: MerchantProfileUpdater,
  private val state: MerchantProfileState,
  private val settings: AccountStatusSettings
) : StatelessWorkflow<Unit, FetchBusinessInformationOutput, FetchBusinessInformationScreen>() {

  override fun render(
    props: Unit,
    context: RenderContext
  ): FetchBusinessInformationScreen {
    // The worker's single result goes straight to setOutput, so the parent gets either the success
    // or the error output.
    context.runningWorker(
        fetchBusinessInformation().asWorker()
    ) { fetchResult ->
      action { setOutput(fetchResult) }
    }

    return FetchBusinessInformationScreen
  }

  private fun fetchBusinessInformation(): Single<FetchBusinessInformationOutput> {
    return merchantProfileUpdater.merchantProfile.map {
      when (it) {
        is HandleSuccess -> {
          // Mutates the shared injected state rather than building a new one.
          state.loadFrom(it.response, settings.merchantProfileSettings)
          SuccessFromFetchBusinessInformation(state)
        }
        is ShowFailure -> ErrorFromFetchBusinessInformation
      }
    }
  }
}
