/*
 * Fills the three @Inject fields of CreateAccountView from Dagger providers; the view's
 * constructor invokes this through its screen component. Each injectMembers call asks each
 * provider for a value once and assigns presenter, then supported countries, then resources, all
 * before the constructor builds its popups. The static inject methods set a single field directly
 * and work because the fields are package-visible and this class shares their package.
 */
package com.squareup.loggedout.createaccount.legacy;

import com.squareup.country.SupportedCountriesProvider;
import com.squareup.util.Res;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateAccountView_MembersInjector implements MembersInjector<CreateAccountView> {
  private final Provider<CreateAccountPresenter> presenterProvider;

  private final Provider<SupportedCountriesProvider> supportedCountriesProvider;

  private final Provider<Res> resProvider;

  public CreateAccountView_MembersInjector(
      Provider<CreateAccountPresenter> presenterProvider,
      Provider<SupportedCountriesProvider> supportedCountriesProvider,
      Provider<Res> resProvider) {
    this.presenterProvider = presenterProvider;
    this.supportedCountriesProvider = supportedCountriesProvider;
    this.resProvider = resProvider;
  }

  public static MembersInjector<CreateAccountView> create(
      Provider<CreateAccountPresenter> presenterProvider,
      Provider<SupportedCountriesProvider> supportedCountriesProvider,
      Provider<Res> resProvider) {
    return new CreateAccountView_MembersInjector(
        presenterProvider, supportedCountriesProvider, resProvider);
  }

  @Override
  public void injectMembers(CreateAccountView instance) {
    injectPresenter(instance, presenterProvider.get());
    injectSupportedCountriesProvider(instance, supportedCountriesProvider.get());
    injectRes(instance, resProvider.get());
  }

  public static void injectPresenter(CreateAccountView instance,
      CreateAccountPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectSupportedCountriesProvider(CreateAccountView instance,
      SupportedCountriesProvider supportedCountriesProvider) {
    instance.supportedCountriesProvider = supportedCountriesProvider;
  }

  public static void injectRes(CreateAccountView instance, Res res) {
    instance.res = res;
  }
}
