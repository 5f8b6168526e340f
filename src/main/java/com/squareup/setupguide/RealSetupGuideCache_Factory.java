/*
 * Builds RealSetupGuideCache for dependency injection from five providers: the checklist service
 * helper, the setup guide configuration, a stored preference mapping action item names to their
 * status, the feature flags and the main-thread scheduler. The constructor and create() only keep
 * the providers; get() resolves all five in that fixed order and passes them to newInstance, which
 * calls the cache constructor, so every get() yields a new cache.
 */
package com.squareup.setupguide;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.protos.checklist.common.ActionItemName;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import java.util.Map;

import javax.inject.Provider;

public final class RealSetupGuideCache_Factory implements Factory<RealSetupGuideCache> {
  private final Provider<ChecklistServiceHelper> checklistServiceHelperProvider;

  private final Provider<SetupGuideConfiguration> configProvider;

  /**
   * Provider of the preference that maps each ActionItemName to a
   * SetupGuideCache.ActionItemStatus; the Preference object itself is handed to the cache, not a
   * map read from it.
   */
  private final Provider<Preference<Map<ActionItemName, SetupGuideCache.ActionItemStatus>>>
      setupGuideCachePreferenceProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  public RealSetupGuideCache_Factory(
      Provider<ChecklistServiceHelper> checklistServiceHelperProvider,
      Provider<SetupGuideConfiguration> configProvider,
      Provider<Preference<Map<ActionItemName, SetupGuideCache.ActionItemStatus>>>
          setupGuideCachePreferenceProvider,
      Provider<Features> featuresProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    this.checklistServiceHelperProvider = checklistServiceHelperProvider;
    this.configProvider = configProvider;
    this.setupGuideCachePreferenceProvider = setupGuideCachePreferenceProvider;
    this.featuresProvider = featuresProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  @Override
  public RealSetupGuideCache get() {
    // Every provider's get() runs here on each call, so a null provider shows up only now, as a
    // NullPointerException, rather than when the factory was constructed.
    return newInstance(
        checklistServiceHelperProvider.get(),
        configProvider.get(),
        setupGuideCachePreferenceProvider.get(),
        featuresProvider.get(),
        mainSchedulerProvider.get());
  }

  public static RealSetupGuideCache_Factory create(
      Provider<ChecklistServiceHelper> checklistServiceHelperProvider,
      Provider<SetupGuideConfiguration> configProvider,
      Provider<Preference<Map<ActionItemName, SetupGuideCache.ActionItemStatus>>>
          setupGuideCachePreferenceProvider,
      Provider<Features> featuresProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    return new RealSetupGuideCache_Factory(
        checklistServiceHelperProvider,
        configProvider,
        setupGuideCachePreferenceProvider,
        featuresProvider,
        mainSchedulerProvider);
  }

  /**
   * Takes already-resolved values, so a caller holding them can build a cache without any
   * providers.
   */
  public static RealSetupGuideCache newInstance(
      ChecklistServiceHelper checklistServiceHelper,
      SetupGuideConfiguration config,
      Preference<Map<ActionItemName, SetupGuideCache.ActionItemStatus>> setupGuideCachePreference,
      Features features,
      Scheduler mainScheduler) {
    return new RealSetupGuideCache(
        checklistServiceHelper,
        config,
        setupGuideCachePreference,
        features,
        mainScheduler);
  }
}
