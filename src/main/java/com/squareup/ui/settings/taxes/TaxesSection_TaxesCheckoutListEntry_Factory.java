/*
 * Builds TaxesSection.TaxesCheckoutListEntry instances from five providers held in final fields.
 * get() reads every provider in declaration order on each call and passes the values to
 * newInstance. newInstance calls the entry's constructor, which places the entry in the checkout
 * options group.
 */
package com.squareup.ui.settings.taxes;

import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.ui.settings.taxes.tax.EnabledTaxCounter;
import com.squareup.util.Device;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaxesSection_TaxesCheckoutListEntry_Factory implements Factory<TaxesSection.TaxesCheckoutListEntry> {
  private final Provider<Res> resProvider;

  private final Provider<Device> deviceProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<EnabledTaxCounter> enabledTaxCounterProvider;

  private final Provider<AccountStatusSettings> accountSettingsProvider;

  public TaxesSection_TaxesCheckoutListEntry_Factory(Provider<Res> resProvider,
      Provider<Device> deviceProvider, Provider<Features> featuresProvider,
      Provider<EnabledTaxCounter> enabledTaxCounterProvider,
      Provider<AccountStatusSettings> accountSettingsProvider) {
    this.resProvider = resProvider;
    this.deviceProvider = deviceProvider;
    this.featuresProvider = featuresProvider;
    this.enabledTaxCounterProvider = enabledTaxCounterProvider;
    this.accountSettingsProvider = accountSettingsProvider;
  }

  @Override
  public TaxesSection.TaxesCheckoutListEntry get() {
    // Each call builds a new entry, and with it a new TaxesSection, so nothing is shared between
    // entries obtained here.
    return newInstance(resProvider.get(), deviceProvider.get(), featuresProvider.get(), enabledTaxCounterProvider.get(), accountSettingsProvider.get());
  }

  public static TaxesSection_TaxesCheckoutListEntry_Factory create(Provider<Res> resProvider,
      Provider<Device> deviceProvider, Provider<Features> featuresProvider,
      Provider<EnabledTaxCounter> enabledTaxCounterProvider,
      Provider<AccountStatusSettings> accountSettingsProvider) {
    return new TaxesSection_TaxesCheckoutListEntry_Factory(resProvider, deviceProvider, featuresProvider, enabledTaxCounterProvider, accountSettingsProvider);
  }

  public static TaxesSection.TaxesCheckoutListEntry newInstance(Res res, Device device,
      Features features, EnabledTaxCounter enabledTaxCounter,
      AccountStatusSettings accountSettings) {
    // The argument order must match the entry's constructor: res, device, features,
    // enabledTaxCounter, accountSettings.
    return new TaxesSection.TaxesCheckoutListEntry(res, device, features, enabledTaxCounter, accountSettings);
  }
}
