package com.squareup.sdk.reader.internal;

import com.squareup.sdk.reader.checkout.CurrencyCode;
import com.squareup.sdk.reader.checkout.Money;

import java.util.Locale;

/**
 * Holds the app-side services that the Reader SDK's value classes call into (money formatting,
 * the authorized location's currency). The app sets it once at start; reading it before then
 * throws.
 */
public final class AppBootstrapHolder {
  private static volatile SdkFactory sdkFactory;

  public static SdkFactory getSdkFactory() {
    SdkFactory factory = sdkFactory;
    if (factory == null) {
      throw new IllegalStateException("Reader SDK has not been initialized.");
    }
    return factory;
  }

  public static void setSdkFactory(SdkFactory factory) {
    sdkFactory = InternalSdkHelper.nonNull(factory, "factory");
  }

  /** The services the SDK classes need from the app. */
  public interface SdkFactory {
    MoneyFormatHelper moneyFormatHelper();

    CurrencyCodeMemoryCache currencyCodeMemoryCache();
  }

  /** Formats SDK money for display. */
  public interface MoneyFormatHelper {
    String format(Money money, Locale locale);
  }

  /** The authorized location's currency, or null while no location is authorized. */
  public static final class CurrencyCodeMemoryCache {
    private volatile CurrencyCode currencyCode;

    public CurrencyCode getCurrencyCode() {
      return currencyCode;
    }

    public void setCurrencyCode(CurrencyCode currencyCode) {
      this.currencyCode = currencyCode;
    }
  }

  private AppBootstrapHolder() {
    throw new AssertionError();
  }
}
