/*
 * Supplies a Localizer to Dagger by passing fifteen inputs to
 * PosLoggedInComponent.Module.provideCatalogLocalizerFactory: resources, six date formats, four
 * percentage formatters, three money formatters and the Application. Callers build it through
 * create, which only stores the providers. Each get then resolves every provider and forwards the
 * values through the static provideCatalogLocalizerFactory, which rejects a null result. The class
 * keeps no Localizer between calls, so any reuse of a single instance must come from how the
 * providers or the graph are scoped.
 */
package com.squareup;

import android.app.Application;

import com.squareup.protos.common.Money;
import com.squareup.shared.i18n.Localizer;
import com.squareup.text.Formatter;
import com.squareup.util.Percentage;
import com.squareup.util.Res;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.text.DateFormat;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory so the graph can ask for a Localizer without knowing which inputs
 * the module method needs.
 */
public final class PosLoggedInComponent_Module_ProvideCatalogLocalizerFactoryFactory
    implements Factory<Localizer> {
  /**
   * The providers are held unresolved, and nothing is fetched from them until get is called.
   */
  private final Provider<Res> resProvider;

  /**
   * All six DateFormat providers share one type, so only their position in the constructor and the
   * call below tells them apart. Swapping two of them still compiles but hands the wrong format to
   * the module method.
   */
  private final Provider<DateFormat> shortDateFormatProvider;

  private final Provider<DateFormat> shortDateFormatNoYearProvider;

  private final Provider<DateFormat> mediumDateFormatProvider;

  private final Provider<DateFormat> mediumDateFormatNoYearProvider;

  private final Provider<DateFormat> longDateFormatProvider;

  private final Provider<DateFormat> timeFormatProvider;

  /**
   * The four percentage formatter providers have the same type, so the same positional rule holds
   * for them.
   */
  private final Provider<Formatter<Percentage>> percentageFormatterProvider;

  private final Provider<Formatter<Percentage>> discountPercentageFormatterProvider;

  private final Provider<Formatter<Percentage>> wholeNumberPercentageFormatterProvider;

  private final Provider<Formatter<Percentage>> taxPercentageFormatterProvider;

  /**
   * The three money formatter providers are likewise told apart only by position.
   */
  private final Provider<Formatter<Money>> moneyFormatterProvider;

  private final Provider<Formatter<Money>> shortMoneyFormatterProvider;

  private final Provider<Formatter<Money>> realCentsMoneyFormatterProvider;

  private final Provider<Application> applicationProvider;

  public PosLoggedInComponent_Module_ProvideCatalogLocalizerFactoryFactory(
      Provider<Res> resProvider,
      Provider<DateFormat> shortDateFormatProvider,
      Provider<DateFormat> shortDateFormatNoYearProvider,
      Provider<DateFormat> mediumDateFormatProvider,
      Provider<DateFormat> mediumDateFormatNoYearProvider,
      Provider<DateFormat> longDateFormatProvider,
      Provider<DateFormat> timeFormatProvider,
      Provider<Formatter<Percentage>> percentageFormatterProvider,
      Provider<Formatter<Percentage>> discountPercentageFormatterProvider,
      Provider<Formatter<Percentage>> wholeNumberPercentageFormatterProvider,
      Provider<Formatter<Percentage>> taxPercentageFormatterProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<Formatter<Money>> shortMoneyFormatterProvider,
      Provider<Formatter<Money>> realCentsMoneyFormatterProvider,
      Provider<Application> applicationProvider) {
    // The constructor stores the providers without checking them for null. A null provider only
    // fails later, with a NullPointerException, when get dereferences it.
    this.resProvider = resProvider;
    this.shortDateFormatProvider = shortDateFormatProvider;
    this.shortDateFormatNoYearProvider = shortDateFormatNoYearProvider;
    this.mediumDateFormatProvider = mediumDateFormatProvider;
    this.mediumDateFormatNoYearProvider = mediumDateFormatNoYearProvider;
    this.longDateFormatProvider = longDateFormatProvider;
    this.timeFormatProvider = timeFormatProvider;
    this.percentageFormatterProvider = percentageFormatterProvider;
    this.discountPercentageFormatterProvider = discountPercentageFormatterProvider;
    this.wholeNumberPercentageFormatterProvider = wholeNumberPercentageFormatterProvider;
    this.taxPercentageFormatterProvider = taxPercentageFormatterProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.shortMoneyFormatterProvider = shortMoneyFormatterProvider;
    this.realCentsMoneyFormatterProvider = realCentsMoneyFormatterProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Localizer get() {
    // Every call resolves all fifteen providers in argument order and builds a new result through
    // the static method, so the null check applies on this path too.
    return provideCatalogLocalizerFactory(resProvider.get(), shortDateFormatProvider.get(), shortDateFormatNoYearProvider.get(), mediumDateFormatProvider.get(), mediumDateFormatNoYearProvider.get(), longDateFormatProvider.get(), timeFormatProvider.get(), percentageFormatterProvider.get(), discountPercentageFormatterProvider.get(), wholeNumberPercentageFormatterProvider.get(), taxPercentageFormatterProvider.get(), moneyFormatterProvider.get(), shortMoneyFormatterProvider.get(), realCentsMoneyFormatterProvider.get(), applicationProvider.get());
  }

  /**
   * Static entry point used to wire the factory. It does the same as the constructor and adds no
   * checks or caching.
   */
  public static PosLoggedInComponent_Module_ProvideCatalogLocalizerFactoryFactory create(
      Provider<Res> resProvider,
      Provider<DateFormat> shortDateFormatProvider,
      Provider<DateFormat> shortDateFormatNoYearProvider,
      Provider<DateFormat> mediumDateFormatProvider,
      Provider<DateFormat> mediumDateFormatNoYearProvider,
      Provider<DateFormat> longDateFormatProvider,
      Provider<DateFormat> timeFormatProvider,
      Provider<Formatter<Percentage>> percentageFormatterProvider,
      Provider<Formatter<Percentage>> discountPercentageFormatterProvider,
      Provider<Formatter<Percentage>> wholeNumberPercentageFormatterProvider,
      Provider<Formatter<Percentage>> taxPercentageFormatterProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<Formatter<Money>> shortMoneyFormatterProvider,
      Provider<Formatter<Money>> realCentsMoneyFormatterProvider,
      Provider<Application> applicationProvider) {
    return new PosLoggedInComponent_Module_ProvideCatalogLocalizerFactoryFactory(resProvider, shortDateFormatProvider, shortDateFormatNoYearProvider, mediumDateFormatProvider, mediumDateFormatNoYearProvider, longDateFormatProvider, timeFormatProvider, percentageFormatterProvider, discountPercentageFormatterProvider, wholeNumberPercentageFormatterProvider, taxPercentageFormatterProvider, moneyFormatterProvider, shortMoneyFormatterProvider, realCentsMoneyFormatterProvider, applicationProvider);
  }

  /**
   * Lets a caller that already holds resolved values get the same checked result without going
   * through providers.
   */
  public static Localizer provideCatalogLocalizerFactory(Res res, DateFormat shortDateFormat,
      DateFormat shortDateFormatNoYear, DateFormat mediumDateFormat,
      DateFormat mediumDateFormatNoYear, DateFormat longDateFormat, DateFormat timeFormat,
      Formatter<Percentage> percentageFormatter,
      Formatter<Percentage> discountPercentageFormatter,
      Formatter<Percentage> wholeNumberPercentageFormatter,
      Formatter<Percentage> taxPercentageFormatter, Formatter<Money> moneyFormatter,
      Formatter<Money> shortMoneyFormatter, Formatter<Money> realCentsMoneyFormatter,
      Application application) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a Localizer that comes back from here is never null.
    return Preconditions.checkNotNullFromProvides(PosLoggedInComponent.Module.provideCatalogLocalizerFactory(res, shortDateFormat, shortDateFormatNoYear, mediumDateFormat, mediumDateFormatNoYear, longDateFormat, timeFormat, percentageFormatter, discountPercentageFormatter, wholeNumberPercentageFormatter, taxPercentageFormatter, moneyFormatter, shortMoneyFormatter, realCentsMoneyFormatter, application));
  }
}
