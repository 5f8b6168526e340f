/*
 * Builds CapitalOfferWorkflow for Dagger from five Providers, one for each constructor argument.
 * create wraps the Providers in a factory, and get resolves each of them and passes the results to
 * newInstance, which calls the constructor. Each get call asks the Providers again and returns a
 * new workflow.
 */
package com.squareup.capital.flexloan.offer

import com.squareup.api.multipassauth.onetimekey.MultipassOtkHelper
import com.squareup.capital.flexloan.CapitalFlexLoanAnalytics
import com.squareup.protos.common.Money
import com.squareup.text.Formatter
import com.squareup.util.BrowserLauncher
import com.squareup.util.ForegroundActivityProvider
import dagger.internal.Factory
import javax.inject.Provider

class CapitalOfferWorkflow_Factory(
  private val browserLauncher: Provider<BrowserLauncher>,
  private val multipassOtkHelper: Provider<MultipassOtkHelper>,
  private val analytics: Provider<CapitalFlexLoanAnalytics>,
  private val moneyFormatter: Provider<Formatter<Money>>,
  private val activityProvider: Provider<ForegroundActivityProvider>
) : Factory<CapitalOfferWorkflow> {
  /**
   * The Providers are resolved in constructor order, and whatever scoping they apply decides
   * whether dependencies are shared between instances.
   */
  override fun get(): CapitalOfferWorkflow =
      CapitalOfferWorkflow_Factory.newInstance(browserLauncher.get(),
      multipassOtkHelper.get(), analytics.get(), moneyFormatter.get(), activityProvider.get())

  companion object {
    // This method only stores the Providers, so nothing is resolved until get is called.
    @JvmStatic
    fun create(
      browserLauncher: Provider<BrowserLauncher>,
      multipassOtkHelper: Provider<MultipassOtkHelper>,
      analytics: Provider<CapitalFlexLoanAnalytics>,
      moneyFormatter: Provider<Formatter<Money>>,
      activityProvider: Provider<ForegroundActivityProvider>
    ): CapitalOfferWorkflow_Factory =
        CapitalOfferWorkflow_Factory(browserLauncher, multipassOtkHelper, analytics, moneyFormatter, activityProvider)

    // This builds the workflow directly from dependencies that have already been resolved, with no
    // Providers involved.
    @JvmStatic
    fun newInstance(
      browserLauncher: BrowserLauncher,
      multipassOtkHelper: MultipassOtkHelper,
      analytics: CapitalFlexLoanAnalytics,
      moneyFormatter: Formatter<Money>,
      activityProvider: ForegroundActivityProvider
    ): CapitalOfferWorkflow = CapitalOfferWorkflow(browserLauncher, multipassOtkHelper, analytics,
        moneyFormatter, activityProvider)
  }
}
