/*
 * Turns ISO 8601 timestamps, percentage strings, money values and string-resource keys into
 * display text for the Localizer interface. All date formats and formatters come in through the
 * constructor and are kept in final fields. Each public formatting method picks one of them by the
 * requested enum type and throws IllegalArgumentException for a type it has no branch for.
 * Timestamps pass through parseIso8601Date, which rewrites the zone suffix before parsing with a
 * per-thread SimpleDateFormat. String lookups turn the key's Android name into a resource id and
 * wrap the resulting Phrase in a BaseLocalizedStringBuilder, whose tokens callers fill before
 * calling format.
 */
package com.squareup.crossplatform.i18n;

import com.squareup.phrase.Phrase;
import com.squareup.protos.common.Money;
import com.squareup.shared.i18n.Key;
import com.squareup.shared.i18n.LocalizedStringBuilder;
import com.squareup.shared.i18n.Localizer;
import com.squareup.text.Formatter;
import com.squareup.util.Percentage;
import com.squareup.util.Res;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Localizes dates, numbers and strings.
 */
public class LocalizerImpl implements Localizer {
  /**
   * Gives both the Android Resources used to find resource ids by name and the Phrase templates
   * those ids point to.
   */
  private final Res res;
  // Used to look up string resources
  private final String packageName;

  // Date formats
  private final DateFormat shortDateFormat;
  private final DateFormat shortDateFormatNoYear;
  private final DateFormat mediumDateFormat;
  private final DateFormat mediumDateFormatNoYear;
  private final DateFormat longDateFormat;
  private final DateFormat timeFormat;

  // Number formats
  private final Formatter<Percentage> percentageFormatter;
  private final Formatter<Percentage> discountPercentageFormatter;
  private final Formatter<Percentage> wholeNumberPercentageFormatter;
  private final Formatter<Percentage> taxPercentageFormatter;
  private final Formatter<Money> moneyFormatter;
  private final Formatter<Money> shortMoneyFormatter;
  private final Formatter<Money> realCentsMoneyFormatter;

  /**
   * Stores every argument as given, with no checks, so a null formatter only fails when a call
   * selects its type.
   */
  public LocalizerImpl(Res res,
      String packageName,
      DateFormat shortDateFormat,
      DateFormat shortDateFormatNoYear,
      DateFormat mediumDateFormat,
      DateFormat mediumDateFormatNoYear,
      DateFormat longDateFormat,
      DateFormat timeFormat,
      Formatter<Percentage> percentageFormatter,
      Formatter<Percentage> discountPercentageFormatter,
      Formatter<Percentage> wholeNumberPercentageFormatter,
      Formatter<Percentage> taxPercentageFormatter,
      Formatter<Money> moneyFormatter,
      Formatter<Money> shortMoneyFormatter,
      Formatter<Money> realCentsMoneyFormatter) {
    this.res = res;
    this.packageName = packageName;
    this.shortDateFormat = shortDateFormat;
    this.shortDateFormatNoYear = shortDateFormatNoYear;
    this.mediumDateFormat = mediumDateFormat;
    this.mediumDateFormatNoYear = mediumDateFormatNoYear;
    this.longDateFormat = longDateFormat;
    this.timeFormat = timeFormat;
    this.percentageFormatter = percentageFormatter;
    this.discountPercentageFormatter = discountPercentageFormatter;
    this.wholeNumberPercentageFormatter = wholeNumberPercentageFormatter;
    this.taxPercentageFormatter = taxPercentageFormatter;
    this.moneyFormatter = moneyFormatter;
    this.shortMoneyFormatter = shortMoneyFormatter;
    this.realCentsMoneyFormatter = realCentsMoneyFormatter;
  }

  @Override public String dateTime(String iso8601, DateTimeType type) {
    Date date;
    try {
      // A malformed timestamp is rethrown as an unchecked RuntimeException that wraps the
      // ParseException, so callers of the Localizer interface need no checked handling.
      date = parseIso8601Date(iso8601);
    } catch (ParseException e) {
      throw new RuntimeException(e);
    }

    // A null type throws NullPointerException at the switch, before any branch runs; the default
    // branch is reached only by an enum constant that has no matching case, and the same holds for
    // the percentage and money switches.
    switch (type) {
      case SHORT_DATE:
        return shortDateFormat.format(date);
      case SHORT_DATE_NO_YEAR:
        return shortDateFormatNoYear.format(date);
      case MEDIUM_DATE:
        return mediumDateFormat.format(date);
      case MEDIUM_DATE_NO_YEAR:
        return mediumDateFormatNoYear.format(date);
      case LONG_DATE:
        return longDateFormat.format(date);
      case TIME:
        return timeFormat.format(date);
      default:
        throw new IllegalArgumentException("Unsupported DateTimeType: " + type.name());
    }
  }

  @Override public String percentage(String percentage, PercentageType type) {
    Percentage parsedPercentage = Percentage.fromString(percentage);
    switch (type) {
      case DEFAULT:
        return percentageFormatter.format(parsedPercentage).toString();
      case TAX:
        return taxPercentageFormatter.format(parsedPercentage).toString();
      case DISCOUNT:
        return discountPercentageFormatter.format(parsedPercentage).toString();
      case WHOLE_NUMBER:
        return wholeNumberPercentageFormatter.format(parsedPercentage).toString();
      default:
        throw new IllegalArgumentException("Unsupported PercentageType: " + type.name());
    }
  }

  @Override public LocalizedStringBuilder string(Key key) {
    // getIdentifier looks the name up under the resource type "string" in packageName at run time
    // and returns 0 when no such resource exists.
    int resourceId =
        res.getResources().getIdentifier(key.androidKey(), "string", packageName);
    Phrase phrase = res.phrase(resourceId);
    return new BaseLocalizedStringBuilder(phrase);
  }

  /**
   * Formats without supplying any token values, so it fits keys whose strings have no
   * placeholders.
   */
  @Override public String simpleString(Key key) {
    return string(key).format();
  }

  /**
   * Only the type chooses the formatter; money is passed straight to it, so the rounding and
   * symbol rules are whatever that formatter applies.
   */
  @Override public String money(Money money, MoneyType type) {
    switch (type) {
      case DEFAULT:
        return moneyFormatter.format(money).toString();
      case SHORTER:
        return shortMoneyFormatter.format(money).toString();
      case CENTS:
        return realCentsMoneyFormatter.format(money).toString();
      default:
        throw new IllegalArgumentException("Unsupported MoneyType: " + type.name());
    }
  }

  // SimpleDateFormat is not threadsafe!
  static final ThreadLocal<DateFormat> ISO_8601 = new ThreadLocal<DateFormat>() {
    // Runs once per thread, on that thread's first get; Locale.US keeps the parsing of digits and
    // literal characters independent of the device's default locale.
    @Override protected DateFormat initialValue() {
      return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
    }
  };

  /**
   * Rewrites the zone suffix into a form the pattern's Z field accepts; for example "+05:30"
   * becomes "+0530" and a trailing "Z" becomes "-0000", and the rest of the text reaches the
   * parser unchanged.
   */
  private static Date parseIso8601Date(String timezoneString) throws ParseException {
    // Replace "Z" with "-0000" so the pattern's numeric zone can parse it.
    String timezoneJormat = timezoneString.replace("Z", "-0000");

    // Allow timezones with a ":" between hours and minutes by removing that ":".
    int colonPosition = timezoneJormat.length() - 3;
    // The length check stops charAt from running with a negative colonPosition on strings shorter
    // than three characters, where it would throw.
    if (timezoneJormat.length() > 2 && timezoneJormat.charAt(colonPosition) == ':') {
      timezoneJormat =
          timezoneJormat.substring(0, colonPosition) + timezoneJormat.substring(colonPosition + 1,
              timezoneJormat.length());
    }
    // Each thread parses with its own SimpleDateFormat taken from ISO_8601, so concurrent calls
    // never share parser state.
    return ISO_8601.get().parse(timezoneJormat);
  }

  /**
   * Mutable wrapper: put and putInt change the Phrase it holds and return this for chaining, so
   * values set on one builder stay set for every later format call on it.
   */
  public static class BaseLocalizedStringBuilder implements LocalizedStringBuilder {
    final Phrase phrase;

    public BaseLocalizedStringBuilder(Phrase phrase) {
      this.phrase = phrase;
    }

    @Override public String format() {
      return phrase.format().toString();
    }

    @Override public BaseLocalizedStringBuilder put(String token, String value) {
      phrase.put(token, value);
      return this;
    }

    @Override public BaseLocalizedStringBuilder putInt(String token, int value) {
      phrase.put(token, value);
      return this;
    }
  }
}
