/*
 * Fills a ChooseCardOnFileRowView's injected fields. It sets the currency code, device and
 * features through AbstractCardOnFileRowView's injector and then sets this row's presenter. Each
 * injectMembers call pulls a fresh value from every provider, so rows share a dependency only if
 * its provider returns the same instance.
 */
package com.squareup.ui.tender;

import com.squareup.protos.common.CurrencyCode;
import com.squareup.settings.server.Features;
import com.squareup.util.Device;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseCardOnFileRowView_MembersInjector implements MembersInjector<ChooseCardOnFileRowView> {
  private final Provider<CurrencyCode> currencyCodeProvider;

  private final Provider<Device> deviceProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<ChooseCardOnFileScreen.Presenter> presenterProvider;

  public ChooseCardOnFileRowView_MembersInjector(
      Provider<CurrencyCode> currencyCodeProvider, Provider<Device> deviceProvider,
      Provider<Features> featuresProvider,
      Provider<ChooseCardOnFileScreen.Presenter> presenterProvider) {
    this.currencyCodeProvider = currencyCodeProvider;
    this.deviceProvider = deviceProvider;
    this.featuresProvider = featuresProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChooseCardOnFileRowView> create(
      Provider<CurrencyCode> currencyCodeProvider, Provider<Device> deviceProvider,
      Provider<Features> featuresProvider,
      Provider<ChooseCardOnFileScreen.Presenter> presenterProvider) {
    return new ChooseCardOnFileRowView_MembersInjector(currencyCodeProvider, deviceProvider, featuresProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ChooseCardOnFileRowView instance) {
    // Inherited fields are set first, in the same order as the constructor's providers, and the
    // row's own presenter is set last.
    AbstractCardOnFileRowView_MembersInjector.injectCurrencyCode(instance, currencyCodeProvider.get());
    AbstractCardOnFileRowView_MembersInjector.injectDevice(instance, deviceProvider.get());
    AbstractCardOnFileRowView_MembersInjector.injectFeatures(instance, featuresProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The parameter is already typed as the screen presenter, so no cast happens here.
   */
  public static void injectPresenter(ChooseCardOnFileRowView instance,
      ChooseCardOnFileScreen.Presenter presenter) {
    instance.presenter = presenter;
  }
}
