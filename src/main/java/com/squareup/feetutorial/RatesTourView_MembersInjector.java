/*
 * Fills the injectable fields of an existing RatesTourView: its presenter, device info, rate and
 * money formatters, currency code, resources and Picasso image loader. injectMembers pulls one
 * value from each of seven providers and writes it through a matching static setter; each setter
 * assigns one field directly, so those fields must be reachable from this package. The static
 * setters can also be called on their own to set a single field.
 */
package com.squareup.feetutorial;

import com.squareup.picasso.Picasso;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.text.Formatter;
import com.squareup.text.RateFormatter;
import com.squareup.util.Device;
import com.squareup.util.Res;

import dagger.MembersInjector;
import com.squareup.money.Shorter;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Holds seven providers, one per field of RatesTourView that this injector writes.
 */
public final class RatesTourView_MembersInjector implements MembersInjector<RatesTourView> {
  private final Provider<RatesTourScreen.Presenter> presenterProvider;
  private final Provider<Device> deviceProvider;
  private final Provider<RateFormatter> rateFormatterProvider;
  private final Provider<CurrencyCode> currencyProvider;
  private final Provider<Res> resProvider;
  private final Provider<Picasso> picassoProvider;
  /**
   * Supplies the value written to shorterMoneyFormatter; its declared type is just
   * Formatter<Money>, so which formatter binding feeds it is decided wherever this injector is
   * created.
   */
  private final Provider<Formatter<Money>> shorterMoneyFormatterProvider;

  public RatesTourView_MembersInjector(
      Provider<RatesTourScreen.Presenter> presenterProvider,
      Provider<Device> deviceProvider,
      Provider<RateFormatter> rateFormatterProvider,
      Provider<CurrencyCode> currencyProvider,
      Provider<Res> resProvider,
      Provider<Picasso> picassoProvider,
      Provider<Formatter<Money>> shorterMoneyFormatterProvider) {
    this.presenterProvider = presenterProvider;
    this.deviceProvider = deviceProvider;
    this.rateFormatterProvider = rateFormatterProvider;
    this.currencyProvider = currencyProvider;
    this.resProvider = resProvider;
    this.picassoProvider = picassoProvider;
    this.shorterMoneyFormatterProvider = shorterMoneyFormatterProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface; it stores the providers and
   * resolves none of them.
   */
  public static MembersInjector<RatesTourView> create(
      Provider<RatesTourScreen.Presenter> presenterProvider,
      Provider<Device> deviceProvider,
      Provider<RateFormatter> rateFormatterProvider,
      Provider<CurrencyCode> currencyProvider,
      Provider<Res> resProvider,
      Provider<Picasso> picassoProvider,
      Provider<Formatter<Money>> shorterMoneyFormatterProvider) {
    return new RatesTourView_MembersInjector(
        presenterProvider,
        deviceProvider,
        rateFormatterProvider,
        currencyProvider,
        resProvider,
        picassoProvider,
        shorterMoneyFormatterProvider);
  }

  @Override
  public void injectMembers(RatesTourView instance) {
    // Each provider is called once per injectMembers, and fields are written in this order; a view
    // injected twice gets a second round of provider calls rather than keeping its first values.
    injectPresenter(instance, presenterProvider.get());
    injectDevice(instance, deviceProvider.get());
    injectRateFormatter(instance, rateFormatterProvider.get());
    injectCurrency(instance, currencyProvider.get());
    injectRes(instance, resProvider.get());
    injectPicasso(instance, picassoProvider.get());
    injectShorterMoneyFormatter(instance, shorterMoneyFormatterProvider.get());
  }

  /**
   * The annotation records the fully qualified field this setter writes; the setter overwrites the
   * field with no null check.
   */
  @InjectedFieldSignature("com.squareup.feetutorial.RatesTourView.presenter")
  public static void injectPresenter(RatesTourView instance, RatesTourScreen.Presenter presenter) {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.squareup.feetutorial.RatesTourView.device")
  public static void injectDevice(RatesTourView instance, Device device) {
    instance.device = device;
  }

  @InjectedFieldSignature("com.squareup.feetutorial.RatesTourView.rateFormatter")
  public static void injectRateFormatter(RatesTourView instance, RateFormatter rateFormatter) {
    instance.rateFormatter = rateFormatter;
  }

  @InjectedFieldSignature("com.squareup.feetutorial.RatesTourView.currency")
  public static void injectCurrency(RatesTourView instance, CurrencyCode currency) {
    instance.currency = currency;
  }

  @InjectedFieldSignature("com.squareup.feetutorial.RatesTourView.res")
  public static void injectRes(RatesTourView instance, Res res) {
    instance.res = res;
  }

  @InjectedFieldSignature("com.squareup.feetutorial.RatesTourView.picasso")
  public static void injectPicasso(RatesTourView instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  @InjectedFieldSignature("com.squareup.feetutorial.RatesTourView.shorterMoneyFormatter")
  @Shorter public static void injectShorterMoneyFormatter(
      RatesTourView instance, Formatter<Money> shorterMoneyFormatter) {
    instance.shorterMoneyFormatter = shorterMoneyFormatter;
  }
}
