/*
 * Builds CustomerSaveCardScreen.Presenter instances for Dagger. The factory holds one provider per
 * constructor argument. On each get, it asks every provider for a value in constructor order and
 * passes the values to newInstance, which calls the presenter constructor. The static create
 * builds the factory from the same providers, and newInstance lets callers build a presenter from
 * values they already hold. Every get call returns a new presenter, so any sharing of values comes
 * from the providers themselves.
 */
package com.squareup.ui.crm.cards;

import com.squareup.analytics.Analytics;
import com.squareup.crm.cardonfile.CustomerSaveCardDependencies;
import com.squareup.giftcard.GiftCards;
import com.squareup.hudtoaster.HudToaster;
import com.squareup.payment.CardConverter;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Lives in the Presenter's package so it can reach that package-private class and its constructor.
 */
public final class CustomerSaveCardScreen_Presenter_Factory implements Factory<CustomerSaveCardScreen.Presenter> {
  /**
   * Providers are only stored at construction, and their values are fetched when get runs.
   */
  private final Provider<CustomerSaveCardScreen.Runner> runnerProvider;

  private final Provider<Res> resProvider;

  private final Provider<CurrencyCode> currencyCodeProvider;

  private final Provider<AccountStatusSettings> settingsProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<GiftCards> giftCardsProvider;

  private final Provider<CardConverter> cardConverterProvider;

  private final Provider<HudToaster> hudToasterProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<CustomerSaveCardDependencies> customerSaveCardDependenciesProvider;

  public CustomerSaveCardScreen_Presenter_Factory(
      Provider<CustomerSaveCardScreen.Runner> runnerProvider,
      Provider<Res> resProvider,
      Provider<CurrencyCode> currencyCodeProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<GiftCards> giftCardsProvider,
      Provider<CardConverter> cardConverterProvider,
      Provider<HudToaster> hudToasterProvider,
      Provider<Features> featuresProvider,
      Provider<CustomerSaveCardDependencies> customerSaveCardDependenciesProvider) {
    this.runnerProvider = runnerProvider;
    this.resProvider = resProvider;
    this.currencyCodeProvider = currencyCodeProvider;
    this.settingsProvider = settingsProvider;
    this.analyticsProvider = analyticsProvider;
    this.giftCardsProvider = giftCardsProvider;
    this.cardConverterProvider = cardConverterProvider;
    this.hudToasterProvider = hudToasterProvider;
    this.featuresProvider = featuresProvider;
    this.customerSaveCardDependenciesProvider = customerSaveCardDependenciesProvider;
  }

  /**
   * Resolves every provider on each call and returns a new Presenter. That presenter reads dip
   * support from the runner while it is being constructed.
   */
  @Override public CustomerSaveCardScreen.Presenter get() {
    return newInstance(runnerProvider.get(), resProvider.get(), currencyCodeProvider.get(), settingsProvider.get(), analyticsProvider.get(), giftCardsProvider.get(), cardConverterProvider.get(), hudToasterProvider.get(), featuresProvider.get(), customerSaveCardDependenciesProvider.get());
  }

  public static CustomerSaveCardScreen_Presenter_Factory create(
      Provider<CustomerSaveCardScreen.Runner> runnerProvider,
      Provider<Res> resProvider,
      Provider<CurrencyCode> currencyCodeProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<GiftCards> giftCardsProvider,
      Provider<CardConverter> cardConverterProvider,
      Provider<HudToaster> hudToasterProvider,
      Provider<Features> featuresProvider,
      Provider<CustomerSaveCardDependencies> customerSaveCardDependenciesProvider) {
    return new CustomerSaveCardScreen_Presenter_Factory(runnerProvider, resProvider, currencyCodeProvider, settingsProvider, analyticsProvider, giftCardsProvider, cardConverterProvider, hudToasterProvider, featuresProvider, customerSaveCardDependenciesProvider);
  }

  /**
   * The argument order matches the Presenter constructor, so a change to that constructor needs
   * the same change here and in get.
   */
  public static CustomerSaveCardScreen.Presenter newInstance(CustomerSaveCardScreen.Runner runner,
      Res res, CurrencyCode currencyCode, AccountStatusSettings settings, Analytics analytics,
      GiftCards giftCards, CardConverter cardConverter, HudToaster hudToaster, Features features,
      CustomerSaveCardDependencies customerSaveCardDependencies) {
    return new CustomerSaveCardScreen.Presenter(runner, res, currencyCode, settings, analytics, giftCards, cardConverter, hudToaster, features, customerSaveCardDependencies);
  }
}
