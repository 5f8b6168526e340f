/*
 * Dagger factory for SellerTipOptionFormatter, holding providers for the application context, the
 * resources and the money and percentage formatters. Each get resolves all four providers and
 * builds a new formatter, whose injected constructor reads the tip row format from those
 * resources.
 */
package com.squareup.text;

import android.app.Application;
import android.content.res.Resources;

import com.squareup.protos.common.Money;
import com.squareup.util.Percentage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SellerTipOptionFormatter_Factory implements Factory<SellerTipOptionFormatter> {
  private final Provider<Application> contextProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<Formatter<Money>> moneyFormatterProvider;

  private final Provider<Formatter<Percentage>> percentageFormatterProvider;

  public SellerTipOptionFormatter_Factory(Provider<Application> contextProvider,
      Provider<Resources> resourcesProvider, Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<Formatter<Percentage>> percentageFormatterProvider) {
    this.contextProvider = contextProvider;
    this.resourcesProvider = resourcesProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.percentageFormatterProvider = percentageFormatterProvider;
  }

  /**
   * Providers are resolved in constructor argument order on every call, so each call gives a new
   * formatter and a fresh read of the resource string.
   */
  @Override public SellerTipOptionFormatter get() {
    return newInstance(contextProvider.get(), resourcesProvider.get(), moneyFormatterProvider.get(),
        percentageFormatterProvider.get());
  }

  public static SellerTipOptionFormatter_Factory create(Provider<Application> contextProvider,
      Provider<Resources> resourcesProvider, Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<Formatter<Percentage>> percentageFormatterProvider) {
    return new SellerTipOptionFormatter_Factory(contextProvider, resourcesProvider, moneyFormatterProvider,
            percentageFormatterProvider);
  }

  /**
   * Routes to the constructor that takes Resources, so the row format string is looked up there
   * rather than passed in.
   */
  public static SellerTipOptionFormatter newInstance(Application context, Resources resources,
      Formatter<Money> moneyFormatter, Formatter<Percentage> percentageFormatter) {
    return new SellerTipOptionFormatter(context, resources, moneyFormatter, percentageFormatter);
  }
}
