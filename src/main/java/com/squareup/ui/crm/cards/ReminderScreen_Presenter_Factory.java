/*
 * Builds ReminderScreen.Presenter for injection from five providers: runner, locale, resources,
 * clock and 24-hour clock mode. get takes one value from each provider on every call and passes
 * them in constructor order. create wraps the providers, and newInstance calls the constructor
 * directly.
 */
package com.squareup.ui.crm.cards;

import com.squareup.time.Current24HourClockMode;
import com.squareup.util.Clock;
import com.squareup.util.Res;

import dagger.internal.Factory;

import java.util.Locale;

import javax.inject.Provider;

public final class ReminderScreen_Presenter_Factory implements Factory<ReminderScreen.Presenter> {
  private final Provider<ReminderScreen.Runner> runnerProvider;

  private final Provider<Locale> localeProvider;

  private final Provider<Res> resProvider;

  private final Provider<Clock> clockProvider;

  private final Provider<Current24HourClockMode> clockModeProvider;

  public ReminderScreen_Presenter_Factory(Provider<ReminderScreen.Runner> runnerProvider,
      Provider<Locale> localeProvider, Provider<Res> resProvider, Provider<Clock> clockProvider,
      Provider<Current24HourClockMode> clockModeProvider) {
    this.runnerProvider = runnerProvider;
    this.localeProvider = localeProvider;
    this.resProvider = resProvider;
    this.clockProvider = clockProvider;
    this.clockModeProvider = clockModeProvider;
  }

  @Override
  public ReminderScreen.Presenter get() {
    // The Presenter constructor calls runner.getReminder(), so each get captures the runner's
    // reminder as it is at that moment.
    return newInstance(runnerProvider.get(), localeProvider.get(), resProvider.get(),
        clockProvider.get(), clockModeProvider.get());
  }

  public static ReminderScreen_Presenter_Factory create(
      Provider<ReminderScreen.Runner> runnerProvider, Provider<Locale> localeProvider,
      Provider<Res> resProvider, Provider<Clock> clockProvider,
      Provider<Current24HourClockMode> clockModeProvider) {
    return new ReminderScreen_Presenter_Factory(runnerProvider, localeProvider, resProvider,
        clockProvider, clockModeProvider);
  }

  public static ReminderScreen.Presenter newInstance(ReminderScreen.Runner runner, Locale locale,
      Res res, Clock clock, Current24HourClockMode clockMode) {
    // This can call the constructor because it is package-private and this class is in the same
    // package.
    return new ReminderScreen.Presenter(runner, locale, res, clock, clockMode);
  }
}
