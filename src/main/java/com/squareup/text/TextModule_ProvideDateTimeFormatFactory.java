/*
 * Dagger Factory for the unqualified DateTimeFormatter binding: each get() resolves the Locale and
 * Current24HourClockMode providers and passes both values to TextModule.provideDateTimeFormat
 * through a null-checking static proxy.
 */
package com.squareup.text;

import com.squareup.time.Current24HourClockMode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Locale;

import javax.inject.Provider;

import org.threeten.bp.format.DateTimeFormatter;

public final class TextModule_ProvideDateTimeFormatFactory
    implements Factory<DateTimeFormatter> {
  private final Provider<Locale> localeProvider;

  private final Provider<Current24HourClockMode> current24HourClockModeProvider;

  public TextModule_ProvideDateTimeFormatFactory(
      Provider<Locale> localeProvider,
      Provider<Current24HourClockMode> current24HourClockModeProvider) {
    this.localeProvider = localeProvider;
    this.current24HourClockModeProvider = current24HourClockModeProvider;
  }

  @Override
  public DateTimeFormatter get() {
    // Both providers are read on every get(), so each call builds a formatter from the locale and
    // clock mode current at that moment.
    return provideDateTimeFormat(localeProvider.get(), current24HourClockModeProvider.get());
  }

  public static TextModule_ProvideDateTimeFormatFactory create(
      Provider<Locale> localeProvider,
      Provider<Current24HourClockMode> current24HourClockModeProvider) {
    // Equivalent to the constructor; no provider is read here.
    return new TextModule_ProvideDateTimeFormatFactory(
        localeProvider, current24HourClockModeProvider);
  }

  /** Proxies {@link TextModule#provideDateTimeFormat(Locale, Current24HourClockMode)}. */
  public static DateTimeFormatter provideDateTimeFormat(
      Locale locale, Current24HourClockMode current24HourClockMode) {
    // Throws NullPointerException if the module returns null, since a @Provides method not marked
    // @Nullable must not return null.
    return Preconditions.checkNotNullFromProvides(
        TextModule.provideDateTimeFormat(locale, current24HourClockMode));
  }
}
