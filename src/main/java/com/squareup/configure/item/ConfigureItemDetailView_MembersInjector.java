/*
 * Fills the injectable fields of a ConfigureItemDetailView from five providers. The constructor or
 * create only stores the providers. injectMembers then resolves four of them once each and assigns
 * the values through the matching static inject methods. The locale provider is handed to the view
 * unresolved, so the view can read the Locale itself later. Each static inject method can also be
 * called directly to set a single field without going through a provider.
 */
package com.squareup.configure.item;

import com.squareup.money.PriceLocaleHelper;
import com.squareup.protos.common.CurrencyCode;

import dagger.MembersInjector;

import java.util.Locale;

import javax.inject.Provider;

public final class ConfigureItemDetailView_MembersInjector implements MembersInjector<ConfigureItemDetailView> {
  /**
   * Providers are kept as they are here and nothing is fetched yet, so each value is looked up
   * only when injectMembers runs.
   */
  private final Provider<ConfigureItemScopeRunner> scopeRunnerProvider;

  private final Provider<ConfigureItemDetailScreen.Presenter> presenterProvider;

  private final Provider<PriceLocaleHelper> priceLocaleHelperProvider;

  private final Provider<CurrencyCode> currencyCodeProvider;

  private final Provider<Locale> localeProvider;

  public ConfigureItemDetailView_MembersInjector(
      Provider<ConfigureItemScopeRunner> scopeRunnerProvider,
      Provider<ConfigureItemDetailScreen.Presenter> presenterProvider,
      Provider<PriceLocaleHelper> priceLocaleHelperProvider,
      Provider<CurrencyCode> currencyCodeProvider,
      Provider<Locale> localeProvider) {
    this.scopeRunnerProvider = scopeRunnerProvider;
    this.presenterProvider = presenterProvider;
    this.priceLocaleHelperProvider = priceLocaleHelperProvider;
    this.currencyCodeProvider = currencyCodeProvider;
    this.localeProvider = localeProvider;
  }

  /**
   * Does the same as the constructor but returns the MembersInjector interface type.
   */
  public static MembersInjector<ConfigureItemDetailView> create(
      Provider<ConfigureItemScopeRunner> scopeRunnerProvider,
      Provider<ConfigureItemDetailScreen.Presenter> presenterProvider,
      Provider<PriceLocaleHelper> priceLocaleHelperProvider,
      Provider<CurrencyCode> currencyCodeProvider,
      Provider<Locale> localeProvider) {
    return new ConfigureItemDetailView_MembersInjector(
        scopeRunnerProvider, presenterProvider, priceLocaleHelperProvider, currencyCodeProvider, localeProvider);
  }

  @Override
  public void injectMembers(ConfigureItemDetailView instance) {
    // Each provider is asked once per injectMembers call, so injecting the same view again fetches
    // the values again.
    injectScopeRunner(instance, scopeRunnerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectPriceLocaleHelper(instance, priceLocaleHelperProvider.get());
    injectCurrencyCode(instance, currencyCodeProvider.get());
    // Unlike the lines above, this passes the Provider itself rather than calling get(), so the
    // Locale lookup stays with the view.
    injectLocaleProvider(instance, localeProvider);
  }

  public static void injectScopeRunner(
      ConfigureItemDetailView instance, ConfigureItemScopeRunner scopeRunner) {
    instance.scopeRunner = scopeRunner;
  }

  public static void injectPresenter(
      ConfigureItemDetailView instance, ConfigureItemDetailScreen.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPriceLocaleHelper(
      ConfigureItemDetailView instance, PriceLocaleHelper priceLocaleHelper) {
    instance.priceLocaleHelper = priceLocaleHelper;
  }

  public static void injectCurrencyCode(
      ConfigureItemDetailView instance, CurrencyCode currencyCode) {
    instance.currencyCode = currencyCode;
  }

  /**
   * Stores the provider on the view; no Locale is resolved at this point.
   */
  public static void injectLocaleProvider(
      ConfigureItemDetailView instance, Provider<Locale> localeProvider) {
    instance.localeProvider = localeProvider;
  }
}
