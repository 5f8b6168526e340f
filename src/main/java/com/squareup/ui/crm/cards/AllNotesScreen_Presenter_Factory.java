/*
 * Builds AllNotesScreen.Presenter for Dagger from five providers. create stores them, and get
 * reads one value from each and passes them to newInstance, which calls the presenter constructor
 * in the same argument order.
 */
package com.squareup.ui.crm.cards;

import com.squareup.util.Res;

import dagger.internal.Factory;

import java.text.DateFormat;
import java.util.Locale;

import javax.inject.Provider;

public final class AllNotesScreen_Presenter_Factory implements Factory<AllNotesScreen.Presenter> {
  private final Provider<AllNotesScreen.Runner> runnerProvider;

  private final Provider<Res> resProvider;

  private final Provider<DateFormat> dateFormatterProvider;

  /**
   * This provider has the same type as dateFormatterProvider and only its position tells them
   * apart, so swapping them in the constructor or in get would silently swap date and time
   * formatting.
   */
  private final Provider<DateFormat> timeFormatterProvider;

  private final Provider<Locale> localeProvider;

  public AllNotesScreen_Presenter_Factory(Provider<AllNotesScreen.Runner> runnerProvider, Provider<Res> resProvider, Provider<DateFormat> dateFormatterProvider, Provider<DateFormat> timeFormatterProvider, Provider<Locale> localeProvider) {
    this.runnerProvider = runnerProvider;
    this.resProvider = resProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.timeFormatterProvider = timeFormatterProvider;
    this.localeProvider = localeProvider;
  }

  @Override
  public AllNotesScreen.Presenter get() {
    // A value is pulled from every provider on each call.
    return newInstance(runnerProvider.get(), resProvider.get(), dateFormatterProvider.get(), timeFormatterProvider.get(), localeProvider.get());
  }

  public static AllNotesScreen_Presenter_Factory create(Provider<AllNotesScreen.Runner> runnerProvider, Provider<Res> resProvider, Provider<DateFormat> dateFormatterProvider, Provider<DateFormat> timeFormatterProvider, Provider<Locale> localeProvider) {
    return new AllNotesScreen_Presenter_Factory(runnerProvider, resProvider, dateFormatterProvider, timeFormatterProvider, localeProvider);
  }

  public static AllNotesScreen.Presenter newInstance(AllNotesScreen.Runner runner, Res res, DateFormat dateFormatter, DateFormat timeFormatter, Locale locale) {
    return new AllNotesScreen.Presenter(runner, res, dateFormatter, timeFormatter, locale);
  }
}
