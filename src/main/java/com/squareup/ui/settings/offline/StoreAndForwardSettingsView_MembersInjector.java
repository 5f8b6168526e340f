/*
 * Fills the presenter and priceLocaleHelper fields of an already constructed
 * StoreAndForwardSettingsView from two Dagger providers. Each injectMembers call draws one value
 * from each provider, presenter first, and hands them to the static setters. Those setters can
 * also be called directly with values the caller already holds.
 */
package com.squareup.ui.settings.offline;

import com.squareup.money.PriceLocaleHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreAndForwardSettingsView_MembersInjector implements MembersInjector<StoreAndForwardSettingsView> {
  private final Provider<StoreAndForwardSettingsScreen.Presenter> presenterProvider;

  private final Provider<PriceLocaleHelper> priceLocaleHelperProvider;

  public StoreAndForwardSettingsView_MembersInjector(
      Provider<StoreAndForwardSettingsScreen.Presenter> presenterProvider,
      Provider<PriceLocaleHelper> priceLocaleHelperProvider) {
    this.presenterProvider = presenterProvider;
    this.priceLocaleHelperProvider = priceLocaleHelperProvider;
  }

  public static MembersInjector<StoreAndForwardSettingsView> create(Provider<StoreAndForwardSettingsScreen.Presenter> presenterProvider, Provider<PriceLocaleHelper> priceLocaleHelperProvider) {
    return new StoreAndForwardSettingsView_MembersInjector(presenterProvider, priceLocaleHelperProvider);
  }

  @Override
  public void injectMembers(StoreAndForwardSettingsView instance) {
    // A value is fetched from each provider on every call, so whether two views share a presenter
    // depends on how that provider is scoped.
    injectPresenter(instance, presenterProvider.get());
    injectPriceLocaleHelper(instance, priceLocaleHelperProvider.get());
  }

  public static void injectPresenter(StoreAndForwardSettingsView instance, StoreAndForwardSettingsScreen.Presenter presenter) {
    // The setters assign the view's fields directly, so those fields must not be private.
    instance.presenter = presenter;
  }

  public static void injectPriceLocaleHelper(StoreAndForwardSettingsView instance, PriceLocaleHelper priceLocaleHelper) {
    instance.priceLocaleHelper = priceLocaleHelper;
  }
}
