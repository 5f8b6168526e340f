package com.squareup.money;

import android.text.method.DigitsKeyListener;

import com.squareup.currency_db.NumberFormats;
import com.squareup.protos.common.CurrencyCode;

import java.util.Locale;

/**
 * Lets through the digits, the locale's decimal separator where the currency has one, and the
 * unit suffix.
 */
public class DefaultMoneyDigitsKeyListenerFactory implements MoneyDigitsKeyListenerFactory {
  private final CurrencyCode currencyCode;
  private final Locale locale;

  public DefaultMoneyDigitsKeyListenerFactory(CurrencyCode currencyCode, Locale locale) {
    this.currencyCode = currencyCode;
    this.locale = locale;
  }

  @Override public DigitsKeyListener getDigitsKeyListener(String unitSuffix) {
    String allowed = NumberFormats.getAllowedDigits(locale, currencyCode) + unitSuffix;
    return DigitsKeyListener.getInstance(allowed);
  }
}
