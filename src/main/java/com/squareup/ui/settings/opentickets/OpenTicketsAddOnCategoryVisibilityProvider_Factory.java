/*
 * Dagger factory for OpenTicketsAddOnCategoryVisibilityProvider. It keeps providers for the open
 * tickets settings, the server feature flags and the add-ons tracker. get() resolves all three and
 * passes them to newInstance, which calls the constructor directly. create() builds the factory
 * from the same three providers in the same order.
 */
package com.squareup.ui.settings.opentickets;

import com.squareup.addons.AddOnsTracker;
import com.squareup.settings.server.Features;
import com.squareup.tickets.OpenTicketsSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OpenTicketsAddOnCategoryVisibilityProvider_Factory implements Factory<OpenTicketsAddOnCategoryVisibilityProvider> {
  private final Provider<OpenTicketsSettings> ticketsSettingsProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<AddOnsTracker> addOnTrackerProvider;

  public OpenTicketsAddOnCategoryVisibilityProvider_Factory(
      Provider<OpenTicketsSettings> ticketsSettingsProvider,
      Provider<Features> featuresProvider,
      Provider<AddOnsTracker> addOnTrackerProvider) {
    this.ticketsSettingsProvider = ticketsSettingsProvider;
    this.featuresProvider = featuresProvider;
    this.addOnTrackerProvider = addOnTrackerProvider;
  }

  @Override
  public OpenTicketsAddOnCategoryVisibilityProvider get() {
    // Each call reads all three providers and constructs a new visibility provider.
    return newInstance(ticketsSettingsProvider.get(), featuresProvider.get(), addOnTrackerProvider.get());
  }

  public static OpenTicketsAddOnCategoryVisibilityProvider_Factory create(
      Provider<OpenTicketsSettings> ticketsSettingsProvider,
      Provider<Features> featuresProvider,
      Provider<AddOnsTracker> addOnTrackerProvider) {
    return new OpenTicketsAddOnCategoryVisibilityProvider_Factory(
        ticketsSettingsProvider, featuresProvider, addOnTrackerProvider);
  }

  public static OpenTicketsAddOnCategoryVisibilityProvider newInstance(
      OpenTicketsSettings ticketsSettings,
      Features features,
      AddOnsTracker addOnTracker) {
    return new OpenTicketsAddOnCategoryVisibilityProvider(ticketsSettings, features, addOnTracker);
  }
}
