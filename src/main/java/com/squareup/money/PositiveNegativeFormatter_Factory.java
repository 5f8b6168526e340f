/*
 * Supplies PositiveNegativeFormatter objects built around a base Money formatter. get() resolves
 * the single provider on each call and newInstance wraps the result, so each call yields a new
 * formatter.
 */
package com.squareup.money;

import com.squareup.protos.common.Money;
import com.squareup.text.Formatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PositiveNegativeFormatter_Factory implements Factory<PositiveNegativeFormatter> {
  private final Provider<Formatter<Money>> baseFormatterProvider;

  public PositiveNegativeFormatter_Factory(Provider<Formatter<Money>> baseFormatterProvider) {
    this.baseFormatterProvider = baseFormatterProvider;
  }

  @Override
  public PositiveNegativeFormatter get() {
    return newInstance(baseFormatterProvider.get());
  }

  /**
   * Static entry point that wraps a base formatter provider in a new factory.
   */
  public static PositiveNegativeFormatter_Factory create(
      Provider<Formatter<Money>> baseFormatterProvider) {
    return new PositiveNegativeFormatter_Factory(baseFormatterProvider);
  }

  public static PositiveNegativeFormatter newInstance(Formatter<Money> baseFormatter) {
    return new PositiveNegativeFormatter(baseFormatter);
  }
}
