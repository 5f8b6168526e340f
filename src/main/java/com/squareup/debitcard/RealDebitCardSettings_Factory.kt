/*
 * Dagger factory that builds RealDebitCardSettings from four providers. create() only stores the
 * providers, so nothing is resolved until get(). get() then pulls a value from each provider and
 * passes them to newInstance, which calls the constructor. Its argument order must match the
 * constructor's parameter order, because the parameters have distinct types only by position here.
 * The @JvmStatic members let Java-side injection code call them without a companion reference.
 */
package com.squareup.debitcard

import com.squareup.instantdeposit.InstantDepositAnalytics
import com.squareup.receiving.FailureMessageFactory
import com.squareup.settings.server.AccountStatusSettings
import dagger.internal.Factory
import javax.inject.Provider

class RealDebitCardSettings_Factory(
  private val settings: Provider<AccountStatusSettings>,
  private val linkDebitCardService: Provider<LinkDebitCardService>,
  private val messageFactory: Provider<FailureMessageFactory>,
  private val analytics: Provider<InstantDepositAnalytics>
) : Factory<RealDebitCardSettings> {
  override fun get(): RealDebitCardSettings {
    return newInstance(
        settings.get(), linkDebitCardService.get(), messageFactory.get(), analytics.get()
    )
  }

  companion object {
    @JvmStatic
    fun create(
      settings: Provider<AccountStatusSettings>,
      linkDebitCardService: Provider<LinkDebitCardService>,
      messageFactory: Provider<FailureMessageFactory>,
      analytics: Provider<InstantDepositAnalytics>
    ): RealDebitCardSettings_Factory {
      return RealDebitCardSettings_Factory(
          settings, linkDebitCardService, messageFactory, analytics
      )
    }

    @JvmStatic
    fun newInstance(
      settings: AccountStatusSettings,
      linkDebitCardService: LinkDebitCardService,
      messageFactory: FailureMessageFactory,
      analytics: InstantDepositAnalytics
    ): RealDebitCardSettings {
      return RealDebitCardSettings(
          settings, linkDebitCardService, messageFactory, analytics
      )
    }
  }
}
