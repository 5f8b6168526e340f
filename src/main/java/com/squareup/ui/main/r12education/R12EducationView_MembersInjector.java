/*
 * Fills the three injected fields of an R12EducationView, which are its presenter, device and
 * merchant country-code provider, from Dagger providers. injectMembers asks each provider for a
 * value, in a fixed order, and passes it to a static setter. Each setter can also be called on its
 * own to set just that one field.
 */
package com.squareup.ui.main.r12education;

import com.squareup.user.MerchantCountryCodeProvider;
import com.squareup.util.Device;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class R12EducationView_MembersInjector implements MembersInjector<R12EducationView> {
  private final Provider<R12EducationScreen.Presenter> presenterProvider;

  private final Provider<Device> deviceProvider;

  private final Provider<MerchantCountryCodeProvider> countryCodeProvider;

  public R12EducationView_MembersInjector(
      Provider<R12EducationScreen.Presenter> presenterProvider,
      Provider<Device> deviceProvider,
      Provider<MerchantCountryCodeProvider> countryCodeProvider) {
    this.presenterProvider = presenterProvider;
    this.deviceProvider = deviceProvider;
    this.countryCodeProvider = countryCodeProvider;
  }

  public static MembersInjector<R12EducationView> create(
      Provider<R12EducationScreen.Presenter> presenterProvider,
      Provider<Device> deviceProvider,
      Provider<MerchantCountryCodeProvider> countryCodeProvider) {
    return new R12EducationView_MembersInjector(
        presenterProvider, deviceProvider, countryCodeProvider);
  }

  @Override
  public void injectMembers(R12EducationView instance) {
    // Each get() runs at injection time, so the provider's scoping decides whether the view
    // receives a shared instance or a new one.
    injectPresenter(instance, presenterProvider.get());
    injectDevice(instance, deviceProvider.get());
    injectCountryCodeProvider(instance, countryCodeProvider.get());
  }

  public static void injectPresenter(
      R12EducationView instance, R12EducationScreen.Presenter presenter) {
    // This writes the field directly, so the field must stay non-private and in this package for
    // this code to compile.
    instance.presenter = presenter;
  }

  public static void injectDevice(R12EducationView instance, Device device) {
    instance.device = device;
  }

  public static void injectCountryCodeProvider(
      R12EducationView instance, MerchantCountryCodeProvider countryCodeProvider) {
    instance.countryCodeProvider = countryCodeProvider;
  }
}
