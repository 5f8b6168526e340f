/*
 * Creates MoneyLocaleHelper instances from three providers: a text scrubber, a digits key listener
 * and a currency code. get() passes the first two providers through unresolved and resolves only
 * the currency code. The helper therefore receives a fixed currency, while its scrubber and key
 * listener stay providers. create() and the constructor only store the three providers.
 */
package com.squareup.money;

import android.text.method.DigitsKeyListener;

import com.squareup.protos.common.CurrencyCode;
import com.squareup.text.SelectableTextScrubber;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoneyLocaleHelper_Factory implements Factory<MoneyLocaleHelper> {
  private final Provider<SelectableTextScrubber> moneyLocaleScrubberProvider;

  private final Provider<DigitsKeyListener> moneyLocaleDigitsKeyListenerProvider;

  private final Provider<CurrencyCode> currencyCodeProvider;

  public MoneyLocaleHelper_Factory(
      Provider<SelectableTextScrubber> moneyLocaleScrubberProvider,
      Provider<DigitsKeyListener> moneyLocaleDigitsKeyListenerProvider,
      Provider<CurrencyCode> currencyCodeProvider) {
    this.moneyLocaleScrubberProvider = moneyLocaleScrubberProvider;
    this.moneyLocaleDigitsKeyListenerProvider = moneyLocaleDigitsKeyListenerProvider;
    this.currencyCodeProvider = currencyCodeProvider;
  }

  /**
   * Only currencyCodeProvider.get() runs here, so this factory never invokes the scrubber or key
   * listener providers.
   */
  @Override
  public MoneyLocaleHelper get() {
    return newInstance(moneyLocaleScrubberProvider, moneyLocaleDigitsKeyListenerProvider,
        currencyCodeProvider.get());
  }

  public static MoneyLocaleHelper_Factory create(
      Provider<SelectableTextScrubber> moneyLocaleScrubberProvider,
      Provider<DigitsKeyListener> moneyLocaleDigitsKeyListenerProvider,
      Provider<CurrencyCode> currencyCodeProvider) {
    return new MoneyLocaleHelper_Factory(moneyLocaleScrubberProvider,
        moneyLocaleDigitsKeyListenerProvider, currencyCodeProvider);
  }

  /**
   * The arguments go scrubber provider, key listener provider, then currency code, matching the
   * MoneyLocaleHelper constructor.
   */
  public static MoneyLocaleHelper newInstance(
      Provider<SelectableTextScrubber> moneyLocaleScrubberProvider,
      Provider<DigitsKeyListener> moneyLocaleDigitsKeyListener,
      CurrencyCode currencyCode) {
    return new MoneyLocaleHelper(moneyLocaleScrubberProvider, moneyLocaleDigitsKeyListener, currencyCode);
  }
}
