/*
 * Supplies DefaultStandardUnits for Dagger by reading a Locale from its provider on each get() and
 * passing it to the constructor through newInstance.
 */
package com.squareup.ui.items.unit;

import dagger.internal.Factory;

import java.util.Locale;

import javax.inject.Provider;

public final class DefaultStandardUnits_Factory implements Factory<DefaultStandardUnits> {
  private final Provider<Locale> localeProvider;

  public DefaultStandardUnits_Factory(Provider<Locale> localeProvider) {
    this.localeProvider = localeProvider;
  }

  @Override
  public DefaultStandardUnits get() {
    // The locale is read at call time, so each instance uses whatever the provider yields at that
    // moment.
    return newInstance(localeProvider.get());
  }

  public static DefaultStandardUnits_Factory create(Provider<Locale> localeProvider) {
    return new DefaultStandardUnits_Factory(localeProvider);
  }

  public static DefaultStandardUnits newInstance(Locale locale) {
    return new DefaultStandardUnits(locale);
  }
}
