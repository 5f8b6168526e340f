/*
 * Static helpers that turn proto DateTime values and ISO-8601 date strings into display text.
 * Transaction and invoice dates switch between a short or relative form and a full date, depending
 * on how the date relates to today. The coupon helpers share one month-and-year format chosen by
 * locale. Attachment text is built by inserting formatted parts into string-resource phrases. No
 * state is kept: each call either uses the formatters passed in or creates its own.
 */
package com.squareup.crm;

import com.squareup.protos.client.ISO8601Date;
import com.squareup.protos.client.coupons.Coupon;
import com.squareup.protos.common.time.DateTime;
import com.squareup.util.ProtoTimes;
import com.squareup.util.Res;
import com.squareup.util.Times;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateTimeFormatHelper {

  public static String formatDateForTransaction(DateFormat dateFormatter, DateFormat timeFormatter,
      DateTime dateTime, Locale locale) {
    // A null dateTime returns null rather than throwing, so callers must handle a null string.
    if (dateTime == null) {
      return null;
    }

    final Date now = new Date();
    final Date transactionDate = ProtoTimes.asDate(dateTime, locale);

    // A date falling on today's calendar day shows only the time. Any other day shows only the
    // date.
    if (Times.onDifferentDay(now, transactionDate)) {
      return dateFormatter.format(transactionDate);
    }
    return timeFormatter.format(transactionDate);
  }

  public static String formatDateForInvoice(ISO8601Date iso8601Date, Res res,
      DateFormat expirationDateFormat) {
    // The normalized date is compared with the current time. Today and yesterday become the
    // matching localized words, and every other date is formatted with the given expiration
    // format.
    Date date = Times.Iso8601ToNormalizedDate(iso8601Date.date_string);

    switch (Times.getRelativeDate(date, System.currentTimeMillis())) {
      case TODAY:
        return res.getString(com.squareup.utilities.R.string.today);
      case YESTERDAY:
        return res.getString(com.squareup.utilities.R.string.yesterday);
      default:
        return expirationDateFormat.format(date);
    }
  }

  public static String formatDateTimeForProfileAttachments(Res res,
      DateFormat expirationDateFormat, DateFormat expirationTimeFormat, Locale locale,
      DateTime dateTime) {
    final Date date = ProtoTimes.asDate(dateTime, locale);
    // Fills the date and time placeholders of the shared date_format phrase, formatting each part
    // separately.
    return res.phrase(com.squareup.common.strings.R.string.date_format)
        .put("date", expirationDateFormat.format(date))
        .put("time", expirationTimeFormat.format(date))
        .format()
        .toString();
  }

  /**
   * Produces a four-digit year, month and day, then a 12-hour time with the locale's AM/PM marker.
   */
  private static final String FILENAME_DATE_FORMAT = "yyyy-MM-dd h:mm a";

  public static String formatDateTimeForProfileAttachmentsFilename(Res res, Date date,
      Locale locale) {
    // A new formatter is created on each call, so no SimpleDateFormat instance is shared between
    // calls.
    final String filenameDate =
        new SimpleDateFormat(FILENAME_DATE_FORMAT, locale).format(date);
    return res.phrase(R.string.crm_profile_attachments_filename_template)
        .put("filename", filenameDate)
        .format()
        .toString();
  }

  // pattern used for every locale except Japan
  private static final String COUPON_EXPIRATION_FORMAT = "MMMM yyyy";
  // special pattern for Japan
  private static final String COUPON_EXPIRATION_FORMAT_JP = "yyyy年 MMMM";

  public static String formatCouponExpirationDate(Res res, ISO8601Date expirationDateString,
      Locale locale) {
    Date expirationDate = Times.tryParseIso8601Date(expirationDateString.date_string);
    String expirationDateFormat = expirationDateFormat(locale).format(expirationDate);
    return res.phrase(R.string.crm_coupon_expiration).put("expiration_date", expirationDateFormat).format()
        .toString();
  }

  public static String formatCouponAlreadyRedeemedDate(Res res, ISO8601Date redeemedDateString,
      Locale locale) {
    Date redeemedDate = Times.tryParseIso8601Date(redeemedDateString.date_string);
    // Redeemed dates reuse the same month-and-year format as expiration dates.
    String redeemedDateFormat = expirationDateFormat(locale).format(redeemedDate);
    return res.phrase(R.string.crm_coupon_redeemed_date).put("redeemed_date", redeemedDateFormat).format()
        .toString();
  }

  public static String formatCouponAwardedDate(Res res, ISO8601Date redeemedDateString,
      Locale locale) {
    Date redeemedDate = Times.tryParseIso8601Date(redeemedDateString.date_string);
    // Despite the parameter name, this formats the coupon's creation date, since
    // formatCouponDetails passes created_at here.
    String couponCreatedDateFormat = expirationDateFormat(locale).format(redeemedDate);
    return res.phrase(R.string.crm_coupon_creation).put("creation_date", couponCreatedDateFormat).format()
        .toString();
  }

  private static SimpleDateFormat expirationDateFormat(Locale locale) {
    String expirationDateFormatString;
    // Locale.equals needs both language and country to match, so only ja_JP gets the Japanese
    // pattern; a plain Japanese locale with no country uses the default.
    if (Locale.JAPAN.equals(locale)) {
      expirationDateFormatString = COUPON_EXPIRATION_FORMAT_JP;
    } else {
      expirationDateFormatString = COUPON_EXPIRATION_FORMAT;
    }
    return new SimpleDateFormat(expirationDateFormatString, locale);
  }

  public static String formatCouponDetails(Res res, Coupon coupon, Locale locale) {
    // When code, expiry and creation are all present, the result is the combined details phrase.
    // With only an expiry, it is the expiration line alone. Otherwise it is null.
    if (coupon.code != null && coupon.expires_at != null && coupon.created_at != null) {
      return res.phrase(R.string.crm_coupon_details)
          .put("code", coupon.code)
          .put("expiration", formatCouponExpirationDate(res, coupon.expires_at, locale))
          .put("creation", formatCouponAwardedDate(res, coupon.created_at, locale))
          .format()
          .toString();
    } else if (coupon.expires_at != null) {
      return formatCouponExpirationDate(res, coupon.expires_at, locale);
    } else {
      // Coupon format not recognized.
      return null;
    }
  }
}
