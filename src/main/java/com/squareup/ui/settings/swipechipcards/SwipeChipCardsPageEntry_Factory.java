/*
 * Dagger factory that builds a SwipeChipCardsPageEntry from four dependencies: a
 * SettingsLegacyWorkflowFactory, the swipe-chip-cards settings, a Boolean preference named
 * r12HasConnected, and Features. The providers are held until get() is called, which resolves all
 * four and passes them through newInstance, so each call builds a fresh entry. The static create
 * and newInstance let wiring code supply either providers or already-resolved values.
 */
package com.squareup.ui.settings.swipechipcards;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.settings.server.Features;
import com.squareup.settings.server.SwipeChipCardsSettings;
import com.squareup.settingsv2.legacy.SettingsLegacyWorkflowFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SwipeChipCardsPageEntry_Factory implements Factory<SwipeChipCardsPageEntry> {
  private final Provider<SettingsLegacyWorkflowFactory> factoryProvider;

  private final Provider<SwipeChipCardsSettings> swipeChipCardsSettingsProvider;

  private final Provider<Preference<Boolean>> r12HasConnectedProvider;

  private final Provider<Features> featuresProvider;

  public SwipeChipCardsPageEntry_Factory(
      Provider<SettingsLegacyWorkflowFactory> factoryProvider,
      Provider<SwipeChipCardsSettings> swipeChipCardsSettingsProvider,
      Provider<Preference<Boolean>> r12HasConnectedProvider,
      Provider<Features> featuresProvider) {
    this.factoryProvider = factoryProvider;
    this.swipeChipCardsSettingsProvider = swipeChipCardsSettingsProvider;
    this.r12HasConnectedProvider = r12HasConnectedProvider;
    this.featuresProvider = featuresProvider;
  }

  @Override
  public SwipeChipCardsPageEntry get() {
    // The providers are resolved in constructor-argument order on each call, and none of the
    // values is kept between calls.
    return newInstance(
        factoryProvider.get(),
        swipeChipCardsSettingsProvider.get(),
        r12HasConnectedProvider.get(),
        featuresProvider.get());
  }

  public static SwipeChipCardsPageEntry_Factory create(
      Provider<SettingsLegacyWorkflowFactory> factoryProvider,
      Provider<SwipeChipCardsSettings> swipeChipCardsSettingsProvider,
      Provider<Preference<Boolean>> r12HasConnectedProvider,
      Provider<Features> featuresProvider) {
    return new SwipeChipCardsPageEntry_Factory(
        factoryProvider,
        swipeChipCardsSettingsProvider,
        r12HasConnectedProvider,
        featuresProvider);
  }

  /**
   * Static, so an entry can be built from concrete values without any provider or factory
   * instance.
   */
  public static SwipeChipCardsPageEntry newInstance(
      SettingsLegacyWorkflowFactory factory,
      SwipeChipCardsSettings swipeChipCardsSettings,
      Preference<Boolean> r12HasConnected,
      Features features) {
    return new SwipeChipCardsPageEntry(
        factory,
        swipeChipCardsSettings,
        r12HasConnected,
        features);
  }
}
