/*
 * Fills the presenter, price locale helper and features fields of an existing CurrentDrawerView
 * from Dagger providers. injectMembers asks each provider once per call and delegates to the
 * static inject methods, which assign the fields directly. Those static methods can also be called
 * on their own to set a single field. The view already exists when this runs, so none of these
 * fields is set during its constructor.
 */
package com.squareup.reports.applet.drawer;

import com.squareup.money.PriceLocaleHelper;
import com.squareup.settings.server.Features;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class CurrentDrawerView_MembersInjector implements MembersInjector<CurrentDrawerView> {
  private final Provider<CurrentDrawerScreen.Presenter> presenterProvider;

  private final Provider<PriceLocaleHelper> priceLocaleHelperProvider;

  private final Provider<Features> featuresProvider;

  public CurrentDrawerView_MembersInjector(
      Provider<CurrentDrawerScreen.Presenter> presenterProvider,
      Provider<PriceLocaleHelper> priceLocaleHelperProvider,
      Provider<Features> featuresProvider) {
    this.presenterProvider = presenterProvider;
    this.priceLocaleHelperProvider = priceLocaleHelperProvider;
    this.featuresProvider = featuresProvider;
  }

  public static MembersInjector<CurrentDrawerView> create(
      Provider<CurrentDrawerScreen.Presenter> presenterProvider,
      Provider<PriceLocaleHelper> priceLocaleHelperProvider,
      Provider<Features> featuresProvider) {
    return new CurrentDrawerView_MembersInjector(
        presenterProvider, priceLocaleHelperProvider, featuresProvider);
  }

  @Override
  public void injectMembers(CurrentDrawerView instance) {
    // Fields are set in the order presenter, price locale helper, features. Each provider is asked
    // again on every injection, since nothing is cached here.
    injectPresenter(instance, presenterProvider.get());
    injectPriceLocaleHelper(instance, priceLocaleHelperProvider.get());
    injectFeatures(instance, featuresProvider.get());
  }

  @InjectedFieldSignature("com.squareup.reports.applet.drawer.CurrentDrawerView.presenter")
  public static void injectPresenter(CurrentDrawerView instance, Object presenter) {
    instance.presenter = (CurrentDrawerScreen.Presenter) presenter;
  }

  @InjectedFieldSignature("com.squareup.reports.applet.drawer.CurrentDrawerView.priceLocaleHelper")
  public static void injectPriceLocaleHelper(
      CurrentDrawerView instance, PriceLocaleHelper priceLocaleHelper) {
    instance.priceLocaleHelper = priceLocaleHelper;
  }

  @InjectedFieldSignature("com.squareup.reports.applet.drawer.CurrentDrawerView.features")
  public static void injectFeatures(CurrentDrawerView instance, Features features) {
    instance.features = features;
  }
}
