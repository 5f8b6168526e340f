/*
 * Dagger factory that builds RealLinkDebitCardWorkflow from five providers: resources, account
 * settings, analytics, DebitCardSettings and a browser launcher. create() only stores the
 * providers, deferring every lookup until get(). Each get() call resolves each provider again and
 * passes the values to newInstance, which forwards them to the constructor. The argument order in
 * newInstance must match the constructor's parameter order. The @JvmStatic companion members let
 * Java-side injection code call create and newInstance directly.
 */
package com.squareup.debitcard

import android.content.res.Resources
import com.squareup.instantdeposit.InstantDepositAnalytics
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.util.BrowserLauncher
import dagger.internal.Factory
import javax.inject.Provider

class RealLinkDebitCardWorkflow_Factory(
  private val res: Provider<Resources>,
  private val settings: Provider<AccountStatusSettings>,
  private val analytics: Provider<InstantDepositAnalytics>,
  private val debitCardSettings: Provider<DebitCardSettings>,
  private val browserLauncher: Provider<BrowserLauncher>
) : Factory<RealLinkDebitCardWorkflow> {
  override fun get(): RealLinkDebitCardWorkflow {
    return newInstance(
        res.get(), settings.get(), analytics.get(), debitCardSettings.get(), browserLauncher.get()
    )
  }

  companion object {
    @JvmStatic
    fun create(
      res: Provider<Resources>,
      settings: Provider<AccountStatusSettings>,
      analytics: Provider<InstantDepositAnalytics>,
      debitCardSettings: Provider<DebitCardSettings>,
      browserLauncher: Provider<BrowserLauncher>
    ): RealLinkDebitCardWorkflow_Factory {
      return RealLinkDebitCardWorkflow_Factory(
          res, settings, analytics, debitCardSettings, browserLauncher
      )
    }

    @JvmStatic
    fun newInstance(
      res: Resources,
      settings: AccountStatusSettings,
      analytics: InstantDepositAnalytics,
      debitCardSettings: DebitCardSettings,
      browserLauncher: BrowserLauncher
    ): RealLinkDebitCardWorkflow {
      return RealLinkDebitCardWorkflow(
          res, settings, analytics, debitCardSettings, browserLauncher
      )
    }
  }
}
