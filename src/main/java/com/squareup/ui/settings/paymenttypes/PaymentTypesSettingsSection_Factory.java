/*
 * Dagger factory for the section. Each get() builds a new PaymentTypesSettingsSection from the
 * Features provided, and that section's Access uses those Features to decide whether it is
 * visible.
 */
package com.squareup.ui.settings.paymenttypes;

import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentTypesSettingsSection_Factory implements Factory<PaymentTypesSettingsSection> {
  private final Provider<Features> featuresProvider;

  public PaymentTypesSettingsSection_Factory(Provider<Features> featuresProvider) {
    this.featuresProvider = featuresProvider;
  }

  @Override
  public PaymentTypesSettingsSection get() {
    return newInstance(featuresProvider.get());
  }

  public static PaymentTypesSettingsSection_Factory create(Provider<Features> featuresProvider) {
    return new PaymentTypesSettingsSection_Factory(featuresProvider);
  }

  public static PaymentTypesSettingsSection newInstance(Features features) {
    return new PaymentTypesSettingsSection(features);
  }
}
