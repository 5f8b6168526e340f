/*
 * Supplies QuickAmountsSettingsSection instances whose only dependency is Features, which is
 * pulled from the stored provider on every get(), so each call constructs a new section.
 */
package com.squareup.ui.settings.quickamounts;

import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess") public final class QuickAmountsSettingsSection_Factory
    implements Factory<QuickAmountsSettingsSection> {
  private final Provider<Features> featuresProvider;

  public QuickAmountsSettingsSection_Factory(Provider<Features> featuresProvider) {
    this.featuresProvider = featuresProvider;
  }

  @Override
  public QuickAmountsSettingsSection get() {
    return newInstance(featuresProvider.get());
  }

  /**
   * Static counterpart to the constructor. It wraps the same provider without resolving it, so
   * Features is not read until get() runs.
   */
  public static QuickAmountsSettingsSection_Factory create(Provider<Features> featuresProvider) {
    return new QuickAmountsSettingsSection_Factory(featuresProvider);
  }

  public static QuickAmountsSettingsSection newInstance(Features features) {
    return new QuickAmountsSettingsSection(features);
  }
}
