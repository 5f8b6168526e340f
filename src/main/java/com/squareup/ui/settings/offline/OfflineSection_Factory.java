/*
 * Builds OfflineSection instances for dependency injection from a features provider and an
 * offline-mode availability provider. get asks both providers and hands their values to
 * newInstance. create wraps a pair of providers in a reusable factory.
 */
package com.squareup.ui.settings.offline;

import com.squareup.payment.offline.OfflineModeCanBeOffered;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OfflineSection_Factory implements Factory<OfflineSection> {
  private final Provider<Features> featuresProvider;

  private final Provider<OfflineModeCanBeOffered> offlineModeToggleIsDisplayableProvider;

  public OfflineSection_Factory(
      Provider<Features> featuresProvider,
      Provider<OfflineModeCanBeOffered> offlineModeToggleIsDisplayableProvider) {
    this.featuresProvider = featuresProvider;
    this.offlineModeToggleIsDisplayableProvider = offlineModeToggleIsDisplayableProvider;
  }

  @Override
  public OfflineSection get() {
    // Each call constructs a new section. Any reuse comes from how the injector scopes this
    // binding.
    return newInstance(featuresProvider.get(), offlineModeToggleIsDisplayableProvider.get());
  }

  public static OfflineSection_Factory create(
      Provider<Features> featuresProvider,
      Provider<OfflineModeCanBeOffered> offlineModeToggleIsDisplayableProvider) {
    return new OfflineSection_Factory(featuresProvider, offlineModeToggleIsDisplayableProvider);
  }

  public static OfflineSection newInstance(
      Features features, OfflineModeCanBeOffered offlineModeToggleIsDisplayable) {
    return new OfflineSection(features, offlineModeToggleIsDisplayable);
  }
}
