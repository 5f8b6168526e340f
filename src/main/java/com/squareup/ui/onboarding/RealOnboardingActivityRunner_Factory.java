/*
 * Builds RealOnboardingActivityRunner instances for Dagger from thirteen providers, one per
 * constructor argument. get() resolves most providers immediately on each call. It wraps the Flow
 * and setup guide providers with DoubleCheck.lazy so each is resolved on first use and then
 * cached, and passes the OnboardingModel provider through unresolved so the runner fetches a model
 * each time it needs one. create builds the factory and newInstance calls the constructor
 * directly.
 */
package com.squareup.ui.onboarding;

import com.squareup.adanalytics.AdAnalytics;
import com.squareup.addons.AddOnsUpdater;
import com.squareup.analytics.Analytics;
import com.squareup.merchantprofile.MerchantProfileUpdater;
import com.squareup.onboarding.OnboardingVerticalSelectionRunner;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.setupguide.SetupGuideIntegrationRunner;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import flow.Flow;

import java.util.Set;

import javax.inject.Provider;

import mortar.Scoped;

/**
 * Implements Dagger's Factory so the component can ask it for a runner whenever one is needed.
 */
public final class RealOnboardingActivityRunner_Factory implements Factory<RealOnboardingActivityRunner> {
  private final Provider<AdAnalytics> adAnalyticsProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Never resolved directly here; get() wraps it in a lazy so the runner looks Flow up only when
   * it first navigates.
   */
  private final Provider<Flow> flowProvider;

  /**
   * Handed to the runner as a provider, not resolved, since the runner calls get() on it per
   * method.
   */
  private final Provider<OnboardingModel> onboardingModelProvider;

  private final Provider<AccountStatusSettings> settingsProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<FreeReaderStatus> freeReaderStatusProvider;

  /**
   * Supplies the services the runner registers with the onboarding Mortar scope on entry.
   */
  private final Provider<Set<Scoped>> onboardingScopedServicesProvider;

  /**
   * Also wrapped lazily in get(), so the setup guide runner is created only when activation
   * completes.
   */
  private final Provider<SetupGuideIntegrationRunner> setupGuideIntegrationRunnerProvider;

  private final Provider<OnboardingVerticalSelectionRunner> verticalSelectionRunnerProvider;

  private final Provider<MerchantProfileUpdater> profileUpdaterProvider;

  /**
   * Resolved and passed to the constructor like the others.
   */
  private final Provider<OnboardingFinisher> onboardingFinisherProvider;

  private final Provider<AddOnsUpdater> addOnsUpdaterProvider;

  public RealOnboardingActivityRunner_Factory(
      Provider<AdAnalytics> adAnalyticsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<Flow> flowProvider,
      Provider<OnboardingModel> onboardingModelProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<Features> featuresProvider,
      Provider<FreeReaderStatus> freeReaderStatusProvider,
      Provider<Set<Scoped>> onboardingScopedServicesProvider,
      Provider<SetupGuideIntegrationRunner> setupGuideIntegrationRunnerProvider,
      Provider<OnboardingVerticalSelectionRunner> verticalSelectionRunnerProvider,
      Provider<MerchantProfileUpdater> profileUpdaterProvider,
      Provider<OnboardingFinisher> onboardingFinisherProvider,
      Provider<AddOnsUpdater> addOnsUpdaterProvider) {
    this.adAnalyticsProvider = adAnalyticsProvider;
    this.analyticsProvider = analyticsProvider;
    this.flowProvider = flowProvider;
    this.onboardingModelProvider = onboardingModelProvider;
    this.settingsProvider = settingsProvider;
    this.featuresProvider = featuresProvider;
    this.freeReaderStatusProvider = freeReaderStatusProvider;
    this.onboardingScopedServicesProvider = onboardingScopedServicesProvider;
    this.setupGuideIntegrationRunnerProvider = setupGuideIntegrationRunnerProvider;
    this.verticalSelectionRunnerProvider = verticalSelectionRunnerProvider;
    this.profileUpdaterProvider = profileUpdaterProvider;
    this.onboardingFinisherProvider = onboardingFinisherProvider;
    this.addOnsUpdaterProvider = addOnsUpdaterProvider;
  }

  @Override
  public RealOnboardingActivityRunner get() {
    return newInstance(
        adAnalyticsProvider.get(),
        analyticsProvider.get(),
        DoubleCheck.lazy(flowProvider),
        onboardingModelProvider,
        settingsProvider.get(),
        featuresProvider.get(),
        freeReaderStatusProvider.get(),
        onboardingScopedServicesProvider.get(),
        DoubleCheck.lazy(setupGuideIntegrationRunnerProvider),
        verticalSelectionRunnerProvider.get(),
        profileUpdaterProvider.get(),
        onboardingFinisherProvider.get(),
        addOnsUpdaterProvider.get());
  }

  /**
   * Only stores the providers; no dependency is resolved until get() is called.
   */
  public static RealOnboardingActivityRunner_Factory create(
      Provider<AdAnalytics> adAnalyticsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<Flow> flowProvider,
      Provider<OnboardingModel> onboardingModelProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<Features> featuresProvider,
      Provider<FreeReaderStatus> freeReaderStatusProvider,
      Provider<Set<Scoped>> onboardingScopedServicesProvider,
      Provider<SetupGuideIntegrationRunner> setupGuideIntegrationRunnerProvider,
      Provider<OnboardingVerticalSelectionRunner> verticalSelectionRunnerProvider,
      Provider<MerchantProfileUpdater> profileUpdaterProvider,
      Provider<OnboardingFinisher> onboardingFinisherProvider,
      Provider<AddOnsUpdater> addOnsUpdaterProvider) {
    return new RealOnboardingActivityRunner_Factory(
        adAnalyticsProvider,
        analyticsProvider,
        flowProvider,
        onboardingModelProvider,
        settingsProvider,
        featuresProvider,
        freeReaderStatusProvider,
        onboardingScopedServicesProvider,
        setupGuideIntegrationRunnerProvider,
        verticalSelectionRunnerProvider,
        profileUpdaterProvider,
        onboardingFinisherProvider,
        addOnsUpdaterProvider);
  }

  /**
   * Takes already-resolved values, lazies and the model provider; argument order matches the
   * runner's constructor exactly.
   */
  public static RealOnboardingActivityRunner newInstance(
      AdAnalytics adAnalytics,
      Analytics analytics,
      Lazy<Flow> lazyFlow,
      Provider<OnboardingModel> onboardingModelProvider,
      AccountStatusSettings settings,
      Features features,
      FreeReaderStatus freeReaderStatus,
      Set<Scoped> onboardingScopedServices,
      Lazy<SetupGuideIntegrationRunner> setupGuideIntegrationRunner,
      OnboardingVerticalSelectionRunner verticalSelectionRunner,
      MerchantProfileUpdater profileUpdater,
      OnboardingFinisher onboardingFinisher,
      AddOnsUpdater addOnsUpdater) {
    return new RealOnboardingActivityRunner(
        adAnalytics,
        analytics,
        lazyFlow,
        onboardingModelProvider,
        settings,
        features,
        freeReaderStatus,
        onboardingScopedServices,
        setupGuideIntegrationRunner,
        verticalSelectionRunner,
        profileUpdater,
        onboardingFinisher,
        addOnsUpdater);
  }
}
