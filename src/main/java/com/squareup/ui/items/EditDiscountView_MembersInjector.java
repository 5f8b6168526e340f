/*
 * Fills the injected fields of EditDiscountView from one Provider per field. The constructor, or
 * the equivalent create factory, stores eight providers, and injectMembers calls get() on each of
 * them once and passes the result to the matching static setter. The setters assign the
 * package-visible fields directly, so each can also be called on its own.
 */
package com.squareup.ui.items;

import com.squareup.money.PriceLocaleHelper;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.settings.server.Features;
import com.squareup.text.Formatter;
import com.squareup.util.Percentage;
import com.squareup.util.Res;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditDiscountView_MembersInjector
    implements MembersInjector<EditDiscountView> {
  private final Provider<EditDiscountScreen.Presenter> presenterProvider;
  private final Provider<PriceLocaleHelper> priceHelperProvider;
  private final Provider<Formatter<Money>> moneyFormatterProvider;
  private final Provider<CurrencyCode> currencyCodeProvider;
  private final Provider<Formatter<Percentage>> percentageFormatterProvider;
  /**
   * This and moneyFormatterProvider share the type Formatter<Money>, so only argument position
   * tells them apart. Swapping them in create or the constructor would still compile but would
   * exchange the long and short money formats.
   */
  private final Provider<Formatter<Money>> shortMoneyFormatterProvider;
  private final Provider<Res> resProvider;
  private final Provider<Features> featuresProvider;

  public EditDiscountView_MembersInjector(
      Provider<EditDiscountScreen.Presenter> presenterProvider,
      Provider<PriceLocaleHelper> priceHelperProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<CurrencyCode> currencyCodeProvider,
      Provider<Formatter<Percentage>> percentageFormatterProvider,
      Provider<Formatter<Money>> shortMoneyFormatterProvider,
      Provider<Res> resProvider,
      Provider<Features> featuresProvider) {
    this.presenterProvider = presenterProvider;
    this.priceHelperProvider = priceHelperProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.currencyCodeProvider = currencyCodeProvider;
    this.percentageFormatterProvider = percentageFormatterProvider;
    this.shortMoneyFormatterProvider = shortMoneyFormatterProvider;
    this.resProvider = resProvider;
    this.featuresProvider = featuresProvider;
  }

  /**
   * The argument order must match the constructor's, since several parameters share a type.
   */
  public static MembersInjector<EditDiscountView> create(
      Provider<EditDiscountScreen.Presenter> presenterProvider,
      Provider<PriceLocaleHelper> priceHelperProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<CurrencyCode> currencyCodeProvider,
      Provider<Formatter<Percentage>> percentageFormatterProvider,
      Provider<Formatter<Money>> shortMoneyFormatterProvider,
      Provider<Res> resProvider,
      Provider<Features> featuresProvider) {
    return new EditDiscountView_MembersInjector(
        presenterProvider,
        priceHelperProvider,
        moneyFormatterProvider,
        currencyCodeProvider,
        percentageFormatterProvider,
        shortMoneyFormatterProvider,
        resProvider,
        featuresProvider);
  }

  @Override
  public void injectMembers(EditDiscountView instance) {
    // Every call reads every provider once. Whether views share instances depends on how each
    // provider is scoped.
    injectPresenter(instance, presenterProvider.get());
    injectPriceHelper(instance, priceHelperProvider.get());
    injectMoneyFormatter(instance, moneyFormatterProvider.get());
    injectCurrencyCode(instance, currencyCodeProvider.get());
    injectPercentageFormatter(instance, percentageFormatterProvider.get());
    injectShortMoneyFormatter(instance, shortMoneyFormatterProvider.get());
    injectRes(instance, resProvider.get());
    injectFeatures(instance, featuresProvider.get());
  }

  /**
   * The presenter arrives as Object and is cast, so a value of any other type throws
   * ClassCastException here.
   */
  public static void injectPresenter(
      EditDiscountView instance, Object presenter) {
    instance.presenter = (EditDiscountScreen.Presenter) presenter;
  }

  public static void injectPriceHelper(
      EditDiscountView instance, PriceLocaleHelper priceHelper) {
    instance.priceHelper = priceHelper;
  }

  public static void injectMoneyFormatter(
      EditDiscountView instance, Formatter<Money> moneyFormatter) {
    instance.moneyFormatter = moneyFormatter;
  }

  public static void injectCurrencyCode(EditDiscountView instance, CurrencyCode currencyCode) {
    instance.currencyCode = currencyCode;
  }

  public static void injectPercentageFormatter(
      EditDiscountView instance, Formatter<Percentage> percentageFormatter) {
    instance.percentageFormatter = percentageFormatter;
  }

  public static void injectShortMoneyFormatter(
      EditDiscountView instance, Formatter<Money> shortMoneyFormatter) {
    instance.shortMoneyFormatter = shortMoneyFormatter;
  }

  public static void injectRes(EditDiscountView instance, Res res) {
    instance.res = res;
  }

  public static void injectFeatures(EditDiscountView instance, Features features) {
    instance.features = features;
  }
}
