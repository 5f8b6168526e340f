/*
 * Sets the layout's two injected fields from providers; the layout's constructor starts this
 * through its component's inject call. injectMembers asks each provider for a value on every call,
 * presenter first, and the static setters let a caller assign either field directly without
 * providers.
 */
package com.squareup.ui.seller;

import com.squareup.money.PriceLocaleHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StartCashDrawerShiftLayout_MembersInjector implements MembersInjector<StartCashDrawerShiftLayout> {
  private final Provider<StartCashDrawerShiftPresenter> presenterProvider;

  private final Provider<PriceLocaleHelper> priceLocaleHelperProvider;

  public StartCashDrawerShiftLayout_MembersInjector(Provider<StartCashDrawerShiftPresenter> presenterProvider, Provider<PriceLocaleHelper> priceLocaleHelperProvider) {  
    this.presenterProvider = presenterProvider;
    this.priceLocaleHelperProvider = priceLocaleHelperProvider;
  }

  public static MembersInjector<StartCashDrawerShiftLayout> create(Provider<StartCashDrawerShiftPresenter> presenterProvider, Provider<PriceLocaleHelper> priceLocaleHelperProvider) {  
      return new StartCashDrawerShiftLayout_MembersInjector(presenterProvider, priceLocaleHelperProvider);
  }

  @Override
  public void injectMembers(StartCashDrawerShiftLayout instance) {  
    // A layout injected twice gets whatever each provider returns at the time of each call.
    injectPresenter(instance, presenterProvider.get());
    injectPriceLocaleHelper(instance, priceLocaleHelperProvider.get());
  }

  public static void injectPresenter(StartCashDrawerShiftLayout instance, StartCashDrawerShiftPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPriceLocaleHelper(StartCashDrawerShiftLayout instance, PriceLocaleHelper priceLocaleHelper) {
    instance.priceLocaleHelper = priceLocaleHelper;
  }
}
