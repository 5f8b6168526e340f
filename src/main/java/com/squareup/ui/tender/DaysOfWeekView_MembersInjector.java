/*
 * Sets DaysOfWeekView's locale field, taking a value from the Locale provider on each
 * injectMembers call; injectLocale assigns the package-visible field directly.
 */
package com.squareup.ui.tender;

import dagger.MembersInjector;

import java.util.Locale;

import javax.inject.Provider;

public final class DaysOfWeekView_MembersInjector implements MembersInjector<DaysOfWeekView> {
  private final Provider<Locale> localeProvider;

  public DaysOfWeekView_MembersInjector(Provider<Locale> localeProvider) {
    this.localeProvider = localeProvider;
  }

  public static MembersInjector<DaysOfWeekView> create(Provider<Locale> localeProvider) {
    return new DaysOfWeekView_MembersInjector(localeProvider);
  }

  @Override
  public void injectMembers(DaysOfWeekView instance) {
    injectLocale(instance, localeProvider.get());
  }

  public static void injectLocale(DaysOfWeekView instance, Locale locale) {
    instance.locale = locale;
  }
}
