/*
 * Builds OnboardingWorkflowMonitor instances for Dagger from one Provider per constructor
 * dependency. get pulls a value from each provider and hands them to newInstance, which calls the
 * constructor directly, while create only wraps the providers in a new factory. The arguments are
 * positional, so their order in newInstance must match the constructor's parameter order.
 */
package com.squareup.onboarding.flow

import com.squareup.adanalytics.AdAnalytics
import com.squareup.analytics.Analytics
import com.squareup.banklinking.BankAccountSettings
import com.squareup.onboarding.ActivationServiceHelper
import com.squareup.onboarding.OnboardingType
import com.squareup.orderentry.LegacyOrderEntryAppletGateway
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.setupguide.SetupGuideIntegrationRunner
import com.squareup.ui.main.PosContainer
import com.squareup.util.BrowserLauncher
import dagger.Lazy
import dagger.internal.DoubleCheck
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Stores the providers rather than their values, so every get call resolves the dependencies
 * again.
 */
class OnboardingWorkflowMonitor_Factory(
  private val activationServiceHelper: Provider<ActivationServiceHelper>,
  private val browserLauncher: Provider<BrowserLauncher>,
  private val orderEntryAppletGateway: Provider<LegacyOrderEntryAppletGateway>,
  private val settings: Provider<AccountStatusSettings>,
  private val bankSettings: Provider<BankAccountSettings>,
  private val onboardingType: Provider<OnboardingType>,
  private val adAnalytics: Provider<AdAnalytics>,
  private val analytics: Provider<Analytics>,
  private val container: Provider<PosContainer>,
  private val setupGuideIntegrationRunner: Provider<SetupGuideIntegrationRunner>
) : Factory<OnboardingWorkflowMonitor> {
  /**
   * All dependencies are resolved eagerly except the setup guide runner. DoubleCheck.lazy wraps
   * that provider, so the runner is created on the first Lazy.get and then reused by that monitor.
   */
  override fun get(): OnboardingWorkflowMonitor =
      newInstance(
          activationServiceHelper.get(),
          browserLauncher.get(),
          orderEntryAppletGateway.get(),
          settings.get(),
          bankSettings.get(),
          onboardingType.get(),
          adAnalytics.get(),
          analytics.get(),
          container.get(),
          DoubleCheck.lazy(setupGuideIntegrationRunner)
      )

  companion object {
    // @JvmStatic exposes create and newInstance as static methods on the factory class for Java
    // callers.
    @JvmStatic
    fun create(
      activationServiceHelper: Provider<ActivationServiceHelper>,
      browserLauncher: Provider<BrowserLauncher>,
      orderEntryAppletGateway: Provider<LegacyOrderEntryAppletGateway>,
      settings: Provider<AccountStatusSettings>,
      bankSettings: Provider<BankAccountSettings>,
      onboardingType: Provider<OnboardingType>,
      adAnalytics: Provider<AdAnalytics>,
      analytics: Provider<Analytics>,
      container: Provider<PosContainer>,
      setupGuideIntegrationRunner: Provider<SetupGuideIntegrationRunner>
    ): OnboardingWorkflowMonitor_Factory =
        OnboardingWorkflowMonitor_Factory(
            activationServiceHelper,
            browserLauncher,
            orderEntryAppletGateway,
            settings,
            bankSettings,
            onboardingType,
            adAnalytics,
            analytics,
            container,
            setupGuideIntegrationRunner
        )

    // Lets callers that already hold resolved dependencies, including a Lazy runner, build a
    // monitor without going through providers.
    @JvmStatic
    fun newInstance(
      activationServiceHelper: ActivationServiceHelper,
      browserLauncher: BrowserLauncher,
      orderEntryAppletGateway: LegacyOrderEntryAppletGateway,
      settings: AccountStatusSettings,
      bankSettings: BankAccountSettings,
      onboardingType: OnboardingType,
      adAnalytics: AdAnalytics,
      analytics: Analytics,
      container: PosContainer,
      setupGuideIntegrationRunner: Lazy<SetupGuideIntegrationRunner>
    ): OnboardingWorkflowMonitor =
        OnboardingWorkflowMonitor(
            activationServiceHelper,
            browserLauncher,
            orderEntryAppletGateway, settings,
            bankSettings,
            onboardingType,
            adAnalytics,
            analytics,
            container,
            setupGuideIntegrationRunner
        )
  }
}
