/*
 * Dagger factory for the nested SwipeChipCardsCheckoutEntry. It stores providers for the section,
 * Res, Device and settings, and get() resolves them in that order before calling newInstance. The
 * entry's constructor supplies the checkout-options grouping itself, so this factory has no
 * grouping provider. create offers construction from providers and newInstance construction from
 * values.
 */
package com.squareup.ui.settings.swipechipcards;

import com.squareup.settings.server.SwipeChipCardsSettings;
import com.squareup.util.Device;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SwipeChipCardsSection_SwipeChipCardsCheckoutEntry_Factory
    implements Factory<SwipeChipCardsSection.SwipeChipCardsCheckoutEntry> {
  /**
   * The section is a dependency in its own right, so building an entry also fetches a
   * SwipeChipCardsSection through this provider.
   */
  private final Provider<SwipeChipCardsSection> sectionProvider;

  private final Provider<Res> resProvider;

  private final Provider<Device> deviceProvider;

  private final Provider<SwipeChipCardsSettings> swipeChipCardsSettingsProvider;

  public SwipeChipCardsSection_SwipeChipCardsCheckoutEntry_Factory(
      Provider<SwipeChipCardsSection> sectionProvider,
      Provider<Res> resProvider,
      Provider<Device> deviceProvider,
      Provider<SwipeChipCardsSettings> swipeChipCardsSettingsProvider) {
    this.sectionProvider = sectionProvider;
    this.resProvider = resProvider;
    this.deviceProvider = deviceProvider;
    this.swipeChipCardsSettingsProvider = swipeChipCardsSettingsProvider;
  }

  @Override
  public SwipeChipCardsSection.SwipeChipCardsCheckoutEntry get() {
    // Each call yields a new entry, and nothing is cached.
    return newInstance(
        sectionProvider.get(),
        resProvider.get(),
        deviceProvider.get(),
        swipeChipCardsSettingsProvider.get());
  }

  public static SwipeChipCardsSection_SwipeChipCardsCheckoutEntry_Factory create(
      Provider<SwipeChipCardsSection> sectionProvider,
      Provider<Res> resProvider,
      Provider<Device> deviceProvider,
      Provider<SwipeChipCardsSettings> swipeChipCardsSettingsProvider) {
    return new SwipeChipCardsSection_SwipeChipCardsCheckoutEntry_Factory(
        sectionProvider,
        resProvider,
        deviceProvider,
        swipeChipCardsSettingsProvider);
  }

  /**
   * Static, so wiring code can build an entry from already-resolved values without a factory
   * instance.
   */
  public static SwipeChipCardsSection.SwipeChipCardsCheckoutEntry newInstance(
      SwipeChipCardsSection section,
      Res res,
      Device device,
      SwipeChipCardsSettings swipeChipCardsSettings) {
    return new SwipeChipCardsSection.SwipeChipCardsCheckoutEntry(
        section,
        res,
        device,
        swipeChipCardsSettings);
  }
}
