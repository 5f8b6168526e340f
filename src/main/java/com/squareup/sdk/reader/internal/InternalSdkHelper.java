/*
 * Static helpers: an inline null check, a main-thread assertion, and money formatting and
 * current-currency lookup, both reached through AppBootstrapHolder.getSdkFactory().
 */
package com.squareup.sdk.reader.internal;

import android.os.Looper;

import com.squareup.sdk.reader.checkout.CurrencyCode;
import com.squareup.sdk.reader.checkout.Money;

import java.util.Locale;

public final class InternalSdkHelper {

  /**
   * Returns its argument unchanged, so callers can check and assign in one expression; name is
   * used only in the exception message.
   */
  public static <T> T nonNull(T t, String name) {
    if (t == null) {
      throw new NullPointerException(name + " must not be null");
    }
    return t;
  }

  public static void checkMainThread() {
    // Compares the main Looper's thread with the caller's thread and throws an AssertionError,
    // which is an Error rather than an Exception.
    if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
      throw new AssertionError("Must be called from the main thread.");
    }
  }

  public static String format(Money money, Locale locale) {
    return AppBootstrapHolder.getSdkFactory().moneyFormatHelper().format(money, locale);
  }

  public static CurrencyCode currentCurrency() throws IllegalStateException {
    CurrencyCode currencyCode =
        AppBootstrapHolder.getSdkFactory().currencyCodeMemoryCache().getCurrencyCode();
    // A null currency from the cache is reported as no authorized location.
    if (currencyCode == null) {
      throw new IllegalStateException(
          "No authorized location. Reader SDK must be authorized in order "
              + "to get the currency of the currently authorized location."
      );
    }
    return currencyCode;
  }

  /**
   * Throws even if reached by reflection, so the class is never instantiated.
   */
  private InternalSdkHelper() {
    throw new AssertionError();
  }
}
