package com.squareup.prices.analytics

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.logging.RemoteLogger
import com.squareup.prices.PricingEngineService
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.TaxSettings
import javax.inject.Inject

/**
 * Logs when the user taps on the Charge button while a [PricingEngineService]
 * search is still in flight, or crashes instead if the tax settings ask for it.
 */
@ContributesBinding(ActivityScope::class)
public class RealPricingSearchLogger @Inject constructor(
  accountStatusSettings: AccountStatusSettings,
  private val pricingEngineService: PricingEngineService,
  private val remoteLogger: RemoteLogger
) : PricingSearchLogger {

  /**
   * The TaxSettings reference is taken once, when this logger is constructed.
   */
  private val taxSettings: TaxSettings = accountStatusSettings.taxSettings

  override fun chargeTapped() {
    // With no search running there is nothing to report, and the crash flag is never read.
    if (!pricingEngineService.isSearchInFlight()) return
    // When set, the exception leaves chargeTapped and nothing is logged remotely.
    if (taxSettings.crashCheckoutIfPricingInFlight) {
      throw SearchInFlightException()
    }

    // A new exception is built here so its stack trace starts at this call.
    remoteLogger.w(SearchInFlightException())
  }

  public class SearchInFlightException(
    msg: String = "Charge tapped while pricing search in-flight."
  ) : Exception(msg)
}
