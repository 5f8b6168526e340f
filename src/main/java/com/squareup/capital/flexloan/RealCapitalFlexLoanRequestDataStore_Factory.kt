/*
 * Builds RealCapitalFlexLoanRequestDataStore instances for Dagger from four providers. get() calls
 * get() on each provider and hands the results to newInstance in constructor order, while create
 * only wraps the providers and newInstance calls the constructor with already resolved
 * dependencies.
 */
package com.squareup.capital.flexloan

import com.squareup.receiving.FailureMessageFactory
import com.squareup.settings.server.MerchantLocationSettingsProvider

import dagger.internal.Factory

import javax.inject.Provider

public class RealCapitalFlexLoanRequestDataStore_Factory(
  private val capitalService: Provider<CapitalService>,
  private val merchantLocationSettings: Provider<MerchantLocationSettingsProvider>,
  private val capitalFlexLoanAnalytics: Provider<CapitalFlexLoanAnalytics>,
  private val failureMessageFactory: Provider<FailureMessageFactory>,
) : Factory<RealCapitalFlexLoanRequestDataStore> {
  /**
   * Resolving the location settings here matters because the store reads the location token in its
   * constructor, so the settings must already hold a token when get() runs.
   */
  public override fun `get`(): RealCapitalFlexLoanRequestDataStore =
      newInstance(capitalService.`get`(), merchantLocationSettings.`get`(),
      capitalFlexLoanAnalytics.`get`(), failureMessageFactory.`get`())

  public companion object {
    @JvmStatic
    public fun create(
      capitalService: Provider<CapitalService>,
      merchantLocationSettings: Provider<MerchantLocationSettingsProvider>,
      capitalFlexLoanAnalytics: Provider<CapitalFlexLoanAnalytics>,
      failureMessageFactory: Provider<FailureMessageFactory>,
    ): RealCapitalFlexLoanRequestDataStore_Factory = RealCapitalFlexLoanRequestDataStore_Factory(
        capitalService, merchantLocationSettings, capitalFlexLoanAnalytics, failureMessageFactory)

    @JvmStatic
    public fun newInstance(
      capitalService: CapitalService,
      merchantLocationSettings: MerchantLocationSettingsProvider,
      capitalFlexLoanAnalytics: CapitalFlexLoanAnalytics,
      failureMessageFactory: FailureMessageFactory,
    ): RealCapitalFlexLoanRequestDataStore = RealCapitalFlexLoanRequestDataStore(capitalService,
        merchantLocationSettings, capitalFlexLoanAnalytics, failureMessageFactory)
  }
}
