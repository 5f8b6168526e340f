/*
 * Dagger factory for SwipeChipCardsSection that holds providers for the r12HasConnected
 * preference, the swipe-chip-cards settings and Features. get() resolves each provider and hands
 * the values to newInstance, which calls the section constructor. That constructor in turn builds
 * the section's Access from the same three values. create wraps providers, while newInstance takes
 * resolved values.
 */
package com.squareup.ui.settings.swipechipcards;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.settings.server.Features;
import com.squareup.settings.server.SwipeChipCardsSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SwipeChipCardsSection_Factory implements Factory<SwipeChipCardsSection> {
  private final Provider<Preference<Boolean>> r12HasConnectedProvider;

  private final Provider<SwipeChipCardsSettings> swipeChipCardsSettingsProvider;

  private final Provider<Features> featuresProvider;

  public SwipeChipCardsSection_Factory(
      Provider<Preference<Boolean>> r12HasConnectedProvider,
      Provider<SwipeChipCardsSettings> swipeChipCardsSettingsProvider,
      Provider<Features> featuresProvider) {
    this.r12HasConnectedProvider = r12HasConnectedProvider;
    this.swipeChipCardsSettingsProvider = swipeChipCardsSettingsProvider;
    this.featuresProvider = featuresProvider;
  }

  @Override
  public SwipeChipCardsSection get() {
    // A new section, and with it a new Access, is built on every call.
    return newInstance(
        r12HasConnectedProvider.get(),
        swipeChipCardsSettingsProvider.get(),
        featuresProvider.get());
  }

  public static SwipeChipCardsSection_Factory create(
      Provider<Preference<Boolean>> r12HasConnectedProvider,
      Provider<SwipeChipCardsSettings> swipeChipCardsSettingsProvider,
      Provider<Features> featuresProvider) {
    return new SwipeChipCardsSection_Factory(
        r12HasConnectedProvider,
        swipeChipCardsSettingsProvider,
        featuresProvider);
  }

  /**
   * The argument order matches the section constructor: preference first, then settings, then
   * features.
   */
  public static SwipeChipCardsSection newInstance(
      Preference<Boolean> r12HasConnected,
      SwipeChipCardsSettings swipeChipCardsSettings,
      Features features) {
    return new SwipeChipCardsSection(r12HasConnected, swipeChipCardsSettings, features);
  }
}
