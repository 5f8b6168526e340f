/*
 * Supplies new RealItemSuggestionsManager objects through Dagger's Factory interface. The
 * constructor or static create stores six providers. Each get() call pulls one value from every
 * provider and hands them to newInstance, which calls the manager's constructor. The factory holds
 * no other state, so no call order is needed beyond constructing it first.
 */
package com.squareup.librarylist.itemsuggestions;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.analytics.Analytics;
import com.squareup.badbus.BadBus;
import com.squareup.settings.server.Features;
import com.squareup.settings.server.MerchantLocationSettingsProvider;
import com.squareup.util.Res;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

public final class RealItemSuggestionsManager_Factory implements Factory<RealItemSuggestionsManager> {
  private final Provider<Features> featuresProvider;

  private final Provider<MerchantLocationSettingsProvider> merchantLocationSettingsProvider;

  private final Provider<Preference<Set<String>>> savedItemSuggestionsPrefProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<BadBus> busProvider;

  private final Provider<Res> resProvider;

  public RealItemSuggestionsManager_Factory(
      Provider<Features> featuresProvider,
      Provider<MerchantLocationSettingsProvider> merchantLocationSettingsProvider,
      Provider<Preference<Set<String>>> savedItemSuggestionsPrefProvider,
      Provider<Analytics> analyticsProvider,
      Provider<BadBus> busProvider,
      Provider<Res> resProvider) {
    this.featuresProvider = featuresProvider;
    this.merchantLocationSettingsProvider = merchantLocationSettingsProvider;
    this.savedItemSuggestionsPrefProvider = savedItemSuggestionsPrefProvider;
    this.analyticsProvider = analyticsProvider;
    this.busProvider = busProvider;
    this.resProvider = resProvider;
  }

  @Override
  public RealItemSuggestionsManager get() {
    // Nothing is cached: every get() asks all six providers again and constructs a separate
    // manager, so two calls give two distinct managers even when the providers return shared
    // instances.
    return newInstance(
        featuresProvider.get(),
        merchantLocationSettingsProvider.get(),
        savedItemSuggestionsPrefProvider.get(),
        analyticsProvider.get(),
        busProvider.get(),
        resProvider.get());
  }

  /**
   * Static entry point that does exactly what the constructor does, so callers can obtain a
   * factory from the six providers without naming the constructor.
   */
  public static RealItemSuggestionsManager_Factory create(
      Provider<Features> featuresProvider,
      Provider<MerchantLocationSettingsProvider> merchantLocationSettingsProvider,
      Provider<Preference<Set<String>>> savedItemSuggestionsPrefProvider,
      Provider<Analytics> analyticsProvider,
      Provider<BadBus> busProvider,
      Provider<Res> resProvider) {
    return new RealItemSuggestionsManager_Factory(
        featuresProvider,
        merchantLocationSettingsProvider,
        savedItemSuggestionsPrefProvider,
        analyticsProvider,
        busProvider,
        resProvider);
  }

  /**
   * Builds the manager from values that are already resolved, with no providers involved. get()
   * routes through here, so both paths pass arguments in the same order to the same constructor.
   */
  public static RealItemSuggestionsManager newInstance(
      Features features,
      MerchantLocationSettingsProvider merchantLocationSettings,
      Preference<Set<String>> savedItemSuggestionsPref,
      Analytics analytics,
      BadBus bus,
      Res res) {
    return new RealItemSuggestionsManager(
        features, merchantLocationSettings, savedItemSuggestionsPref, analytics, bus, res);
  }
}
