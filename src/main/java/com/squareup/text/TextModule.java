/*
 * Supplies locale-aware number, percentage, date and time formatters to a Dagger graph through
 * static provider methods. Number and percentage formatters receive the Locale provider itself.
 * Most date formats instead resolve one Locale and build a SimpleDateFormat or DateTimeFormatter
 * from it, while those taking the Application delegate to Android's DateFormat helpers, which read
 * the context's configuration. The pattern constants are skeletons for getBestDateTimePattern,
 * which reorders fields and picks separators for the locale. The no-year short date is taken from
 * a DateFormatLocaleCache that another provider here builds, so both bindings must be present.
 */
package com.squareup.text;

import android.app.Application;

import com.squareup.time.Current24HourClockMode;
import com.squareup.util.Percentage;
import com.squareup.util.Res;

import dagger.Provides;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

import javax.inject.Provider;

import org.threeten.bp.format.DateTimeFormatter;

/** Provides {@link Locale} dependent and i18n-related things. */
@dagger.Module
public abstract class TextModule {
  /**
   * These act as skeletons rather than final patterns: getBestDateTimePattern keeps the requested
   * fields but chooses order and punctuation, so the slashes here need not appear in the output.
   */
  public static final String SHORT_FORM_FULL_PATTERN = "MM/dd/yyyy";
  public static final String SHORT_FORM_SHORT_YEAR_PATTERN = "MM/dd/yy";
  public static final String MEDIUM_FORM_NO_YEAR_PATTERN = "MMM d";
  public static final String TWELVE_HOUR_TIME_FORMAT = "h:mm a";
  /**
   * HH is the 0-23 hour field, while h is the 1-12 field with a adding the AM/PM marker;
   * provideDateTimeFormat picks one of these two by clock mode.
   */
  public static final String TWENTY_FOUR_HOUR_TIME_FORMAT = "HH:mm";
  // Similar to medium form no year but format as the following: March 12
  public static final String LONG_FORM_NO_YEAR_PATTERN = "MMMM d";
  // Similar to {@link #LONG_FORM_NO_YEAR_PATTERN} but adds year. Eg: March 12 2018
  public static final String LONG_FORM_WITH_YEAR_PATTERN = "MMMM d yyyy";
  // Similar to {@link #LONG_FORM_NO_YEAR_PATTERN} but without days. Eg: March 2018
  public static final String LONG_FORM_NO_DATE_PATTERN = "MMMM yyyy";

  /**
   * Hands over the Provider rather than a resolved Locale, leaving when the locale is read to
   * NumberFormatter; the second argument is null here where the single-digit variant passes 1.
   */
  @Provides static Formatter<Number> provideNumberFormatter(Provider<Locale> localeProvider) {
    return new NumberFormatter(localeProvider, null);
  }

  /**
   * The qualifier lets this coexist with the unqualified Formatter<Number> binding, since Dagger
   * rejects two bindings of one type with the same qualifier.
   */
  @Provides
  @SingleDigitDecimalNumberFormatter
  static Formatter<Number> provideSingleDigitDecimalNumberFormatter(
      Provider<Locale> localeProvider) {
    return new NumberFormatter(localeProvider, 1);
  }

  @Provides
  @CompactNumber
  static Formatter<Number> provideCompactNumberFormatter(Provider<Locale> localeProvider,
      Res res) {
    // Unlike the other number formatters this one also needs Res; note the constructor order is
    // res first, then the locale provider.
    return new CompactNumberFormatter(res, localeProvider);
  }

  @Provides static Formatter<Percentage> providePercentageFormatter(Provider<Locale> localeProvider) {
    // One-argument constructor; the qualified percentage bindings below pass extra integer
    // arguments (1 and 1, 1 and 3, or 0).
    return new PercentageFormatter(localeProvider);
  }

  @Provides
  @SingleDigitFractionalPercentage
  static Formatter<Percentage> provideShortFractionalPercentage(Provider<Locale> localeProvider) {
    return new PercentageFormatter(localeProvider, 1, 1);
  }

  @Provides
  @TripleDigitFractionalPercentage
  static Formatter<Percentage> provideLongFractionalPercentage(Provider<Locale> localeProvider) {
    // Differs from the single-digit fractional binding only in the last argument, 3 instead of 1.
    return new PercentageFormatter(localeProvider, 1, 3);
  }

  @Provides @ForPercentage
  static Formatter<Percentage>
  provideDiscountPercentageFormatter(Provider<Locale> localeProvider) {
    // Backed by a separate DiscountPercentageFormatter class rather than a PercentageFormatter
    // configuration.
    return new DiscountPercentageFormatter(localeProvider);
  }

  @Provides @WholeNumberPercentage
  static Formatter<Percentage> provideWholeNumberPercentageFormatter(
      Provider<Locale> localeProvider) {
    return new PercentageFormatter(localeProvider, 0);
  }

  @Provides @LongForm
  static java.text.DateFormat provideLongDateFormatter(Application application) {
    // The helper reads the locale from the application context at this call, so the returned
    // format keeps that locale even if the configuration changes later.
    return android.text.format.DateFormat.getLongDateFormat(application);
  }

  @Provides @LongFormNoYear static java.text.DateFormat provideLongDateFormatNoYear(Locale locale) {
    // The locale adapts the skeleton, e.g. MMMM d stays month-first for US English but becomes
    // day-first (d MMMM) for French; the same locale then supplies month names to
    // SimpleDateFormat.
    String pattern =
        android.text.format.DateFormat.getBestDateTimePattern(locale, LONG_FORM_NO_YEAR_PATTERN);
    // A new SimpleDateFormat is built per provision; SimpleDateFormat holds mutable state and is
    // not thread-safe, so an instance should stay with one thread.
    return new SimpleDateFormat(pattern, locale);
  }

  @Provides @LongFormWithYear
  static java.text.DateFormat provideLongDateFormatWithYear(Locale locale) {
    String pattern =
        android.text.format.DateFormat.getBestDateTimePattern(locale, LONG_FORM_WITH_YEAR_PATTERN);
    return new SimpleDateFormat(pattern, locale);
  }

  @Provides
  @LongFormNoDate
  static java.text.DateFormat provideLongDateFormatNoDate(Locale locale) {
    // Only month and year fields are requested, so the day of month never appears in the output.
    String pattern =
        android.text.format.DateFormat.getBestDateTimePattern(locale, LONG_FORM_NO_DATE_PATTERN);
    return new SimpleDateFormat(pattern, locale);
  }

  /**
   * Medium dates are human readable dates, like {@code Jul 1, 2013} or
   * {@code 1 juil. 2013} depending on the locale.
   */
  @Provides @MediumForm
  static java.text.DateFormat provideMediumDateFormat(Application application) {
    return android.text.format.DateFormat.getMediumDateFormat(application);
  }

  @Provides @MediumFormNoYear
  static java.text.DateFormat provideMediumDateFormatNoYear(Locale locale) {
    // MMM asks for the abbreviated month name, and with no y field the year is left out.
    String dateFormatPattern =
        android.text.format.DateFormat.getBestDateTimePattern(locale, MEDIUM_FORM_NO_YEAR_PATTERN);
    return new SimpleDateFormat(dateFormatPattern, locale);
  }

  @Provides @ShortForm
  static java.text.DateFormat provideShortDateFormat(Application application) {
    return android.text.format.DateFormat.getDateFormat(application);
  }

  @Provides
  @ShortFormFull
  static DateTimeFormatter provideShortFullDateFormat(Locale locale) {
    String pattern =
        android.text.format.DateFormat.getBestDateTimePattern(locale, SHORT_FORM_FULL_PATTERN);
    // Returns a threetenbp DateTimeFormatter rather than java.text.DateFormat, so it formats
    // org.threeten temporal values; the locale shapes the pattern and also supplies its symbols.
    return DateTimeFormatter.ofPattern(pattern, locale);
  }

  @Provides
  @ShortFormShortYear
  static java.text.DateFormat provideShortDateFormatShortYear(Locale locale) {
    // The two-letter yy skeleton keeps the year at two digits, so 2018 prints as 18.
    String pattern = android.text.format.DateFormat.getBestDateTimePattern(locale,
        SHORT_FORM_SHORT_YEAR_PATTERN);
    return new SimpleDateFormat(pattern, locale);
  }

  @Provides
  static DateFormatLocaleCache provideShortDateFormatLocaleCacheNoYear(
      Provider<Locale> localeProvider) {
    // The cache receives the locale provider plus a function from Locale to DateFormat and decides
    // when to call it; each call of this method creates a new cache.
    return new DateFormatLocaleCache(
        localeProvider,
        locale -> {
          // Strip the year and the separators around it from the locale's short date pattern.
          SimpleDateFormat dateFormat =
              (SimpleDateFormat) DateFormat.getDateInstance(DateFormat.SHORT, locale);
          // The regex drops every run of y together with the non-letter characters on either side
          // of it, e.g. M/d/yy becomes M/d and dd.MM.yy becomes dd.MM.
          dateFormat.applyPattern(dateFormat.toPattern().replaceAll("[^\\p{Alpha}]*y+[^\\p{Alpha}]*", ""));
          // applyPattern changes this instance in place, so the returned object keeps the locale's
          // symbols with the year-free pattern.
          return dateFormat;
        }
    );
  }

  @Provides @ShortFormNoYear static java.text.DateFormat provideShortDateFormatNoYear(
      DateFormatLocaleCache cache) {
    // The DateFormat comes from the cache rather than being built here, so its sharing and
    // lifetime follow DateFormatLocaleCache.
    return cache.getThreadLocalDateFormat();
  }

  @Provides @TimeFormat
  static java.text.DateFormat provideTimeFormat(Application application) {
    // The context-based helper follows the device's 12/24-hour setting and does not consult the
    // Current24HourClockMode used by provideDateTimeFormat.
    return android.text.format.DateFormat.getTimeFormat(application);
  }

  @Provides static DateTimeFormatter provideDateTimeFormat(Locale locale,
      Current24HourClockMode current24HourClockMode) {
    // The clock mode is read once here; a formatter already provided keeps the pattern chosen at
    // that moment.
    String pattern = current24HourClockMode.get24HourClock() ?
        TWENTY_FOUR_HOUR_TIME_FORMAT :
        TWELVE_HOUR_TIME_FORMAT;

    // ofPattern without a Locale uses the default locale for text such as the AM/PM marker, while
    // the field layout comes from the injected locale via getBestDateTimePattern.
    return DateTimeFormatter.ofPattern(
        android.text.format.DateFormat.getBestDateTimePattern(locale, pattern));
  }

  @Provides @MediumDateTime
  static java.text.DateFormat provideMediumDateTime(Locale locale) {
    // The skeleton is fixed to 12-hour hours (hh) whatever the clock mode, along with year,
    // abbreviated month and day.
    String pattern =
        android.text.format.DateFormat.getBestDateTimePattern(locale, "yyyyMMMd hh:mm");
    return new SimpleDateFormat(pattern, locale);
  }

  @Provides @ShortDateTime
  static java.text.DateFormat provideShortDateTime(Locale locale) {
    // Compared with the medium date-time skeleton, this adds the abbreviated weekday (EEE) and
    // drops the year.
    String pattern =
        android.text.format.DateFormat.getBestDateTimePattern(locale, "EEE MMMd hh:mm");
    return new SimpleDateFormat(pattern, locale);
  }
}
