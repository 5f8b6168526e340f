/*
 * Supplies LocalTimeFormatter instances to Dagger, handing each one the Locale provider itself
 * rather than a resolved Locale.
 */
package com.squareup.salesreport.util;

import dagger.internal.Factory;

import java.util.Locale;

import javax.inject.Provider;

public final class LocalTimeFormatter_Factory implements Factory<LocalTimeFormatter> {
  private final Provider<Locale> localeProvider;

  public LocalTimeFormatter_Factory(Provider<Locale> localeProvider) {
    this.localeProvider = localeProvider;
  }

  @Override
  public LocalTimeFormatter get() {
    // Unlike the sibling factories, the provider is not called here; the formatter receives it
    // unresolved, so when the Locale is read is decided inside LocalTimeFormatter, not by this
    // factory.
    return newInstance(localeProvider);
  }

  public static LocalTimeFormatter_Factory create(Provider<Locale> localeProvider) {
    return new LocalTimeFormatter_Factory(localeProvider);
  }

  public static LocalTimeFormatter newInstance(Provider<Locale> localeProvider) {
    return new LocalTimeFormatter(localeProvider);
  }
}
