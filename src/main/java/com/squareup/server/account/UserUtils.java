/*
 * Derives a user's country and currency from User.locale, returning null or a sentinel instead of
 * throwing when data is missing. getCountryCodeOrNull reports each missing or unrecognized piece
 * through RemoteLog; a null user is the exception and is only logged at debug level. getCurrency
 * returns CurrencyCode.XXX when the user or locale is null or the currency list is empty.
 */
package com.squareup.server.account;

import com.squareup.CountryCode;
import com.squareup.logging.RemoteLog;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.server.account.status.User;

import java.util.Locale;

import timber.log.Timber;

public class UserUtils {
  public static CountryCode getCountryCodeOrNull(User user) {
    if (user == null) {
      Timber.tag("UserUtils").d("User was null (expected during UI test app reset)");
      return null;
    }

    if (user.locale == null) {
      RemoteLog.w(new IllegalStateException("Unexpected: user's locale was null"));
      return null;
    }

    String countryCode = user.locale.country_code;
    if (countryCode == null) {
      RemoteLog.w(new IllegalStateException("Unexpected: user's country code was null"));
      return null;
    }

    try {
      // Upper-casing with Locale.US lets a lowercase code such as "us" match an enum constant name
      // whatever the device locale; a code with no matching constant lands in the catch.
      return CountryCode.valueOf(countryCode.toUpperCase(Locale.US));
    } catch (IllegalArgumentException e) {
      RemoteLog.w(
          new IllegalStateException("Unexpected: unrecognized user country_code: " + countryCode));
      return null;
    }
  }

  public static CurrencyCode getCurrency(User user) {
    if (user == null || user.locale == null) {
      return CurrencyCode.XXX;
    }
    // Only the first listed currency is used.
    return user.locale.currency_codes.isEmpty() ? CurrencyCode.XXX
        : user.locale.currency_codes.get(0);
  }

  private UserUtils() {
    throw new UnsupportedOperationException();
  }
}
