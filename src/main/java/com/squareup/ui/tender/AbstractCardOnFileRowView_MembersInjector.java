/*
 * Fills the three package-private injected fields of AbstractCardOnFileRowView from the providers
 * it holds. injectMembers calls get() on each provider once and assigns the results in a fixed
 * order. The static per-field methods assign a single value directly, without a provider. The
 * class sits in the view's package because the fields have no access modifier.
 */
package com.squareup.ui.tender;

import com.squareup.protos.common.CurrencyCode;
import com.squareup.settings.server.Features;
import com.squareup.util.Device;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbstractCardOnFileRowView_MembersInjector
    implements MembersInjector<AbstractCardOnFileRowView> {
  private final Provider<CurrencyCode> currencyCodeProvider;
  private final Provider<Device> deviceProvider;
  private final Provider<Features> featuresProvider;

  public AbstractCardOnFileRowView_MembersInjector(Provider<CurrencyCode> currencyCodeProvider,
      Provider<Device> deviceProvider, Provider<Features> featuresProvider) {
    this.currencyCodeProvider = currencyCodeProvider;
    this.deviceProvider = deviceProvider;
    this.featuresProvider = featuresProvider;
  }

  /**
   * Does the same as the constructor; it returns the interface type.
   */
  public static MembersInjector<AbstractCardOnFileRowView> create(
      Provider<CurrencyCode> currencyCodeProvider,
      Provider<Device> deviceProvider,
      Provider<Features> featuresProvider) {
    return new AbstractCardOnFileRowView_MembersInjector(
        currencyCodeProvider, deviceProvider, featuresProvider);
  }

  @Override
  public void injectMembers(AbstractCardOnFileRowView instance) {
    // Each call takes a new value from the provider; whether that is a new object or a shared one
    // depends on the provider's binding.
    injectCurrencyCode(instance, currencyCodeProvider.get());
    injectDevice(instance, deviceProvider.get());
    injectFeatures(instance, featuresProvider.get());
  }

  public static void injectCurrencyCode(
      AbstractCardOnFileRowView instance, CurrencyCode currencyCode) {
    instance.currencyCode = currencyCode;
  }

  public static void injectDevice(AbstractCardOnFileRowView instance, Device device) {
    instance.device = device;
  }

  public static void injectFeatures(AbstractCardOnFileRowView instance, Features features) {
    instance.features = features;
  }
}
