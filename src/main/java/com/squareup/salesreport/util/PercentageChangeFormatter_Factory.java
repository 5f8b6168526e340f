/*
 * Supplies PercentageChangeFormatter instances to Dagger, each built around a
 * Formatter<Percentage> that get() resolves from the stored provider and passes through
 * newInstance to the constructor.
 */
package com.squareup.salesreport.util;

import com.squareup.text.Formatter;
import com.squareup.util.Percentage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PercentageChangeFormatter_Factory implements Factory<PercentageChangeFormatter> {
  private final Provider<Formatter<Percentage>> percentageFormatterProvider;

  public PercentageChangeFormatter_Factory(
      Provider<Formatter<Percentage>> percentageFormatterProvider) {
    this.percentageFormatterProvider = percentageFormatterProvider;
  }

  @Override
  public PercentageChangeFormatter get() {
    // The percentage formatter is resolved once per get(); create() and the constructor only store
    // the provider, so nothing is looked up until get() runs.
    return newInstance(percentageFormatterProvider.get());
  }

  public static PercentageChangeFormatter_Factory create(
      Provider<Formatter<Percentage>> percentageFormatterProvider) {
    return new PercentageChangeFormatter_Factory(percentageFormatterProvider);
  }

  public static PercentageChangeFormatter newInstance(Formatter<Percentage> percentageFormatter) {
    return new PercentageChangeFormatter(percentageFormatter);
  }
}
