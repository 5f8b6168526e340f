package com.squareup.money;

import android.text.method.DigitsKeyListener;

import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.text.HasSelectableText;
import com.squareup.text.ScrubbingTextWatcher;
import com.squareup.text.SelectableTextScrubber;
import com.squareup.util.Strings;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Sets up money entry fields in the merchant's currency: typed digits fill the amount from the
 * right, as the locale's money scrubber formats them. Each configured field gets its own scrubber
 * and key listener.
 */
public class MoneyLocaleHelper implements MoneyExtractor {
  private final Provider<SelectableTextScrubber> moneyLocaleScrubberProvider;
  private final Provider<DigitsKeyListener> moneyLocaleDigitsKeyListenerProvider;
  private final CurrencyCode currencyCode;

  @Inject public MoneyLocaleHelper(
      @ForMoney Provider<SelectableTextScrubber> moneyLocaleScrubberProvider,
      @ForMoney Provider<DigitsKeyListener> moneyLocaleDigitsKeyListenerProvider, CurrencyCode currencyCode) {
    this.moneyLocaleScrubberProvider = moneyLocaleScrubberProvider;
    this.moneyLocaleDigitsKeyListenerProvider = moneyLocaleDigitsKeyListenerProvider;
    this.currencyCode = currencyCode;
  }

  public ScrubbingTextWatcher configure(HasSelectableText textView) {
    textView.setKeyListener(moneyLocaleDigitsKeyListenerProvider.get());
    ScrubbingTextWatcher watcher =
        new ScrubbingTextWatcher(moneyLocaleScrubberProvider.get(), textView);
    textView.addTextChangedListener(watcher);
    textView.addSelectionWatcher(watcher);
    return watcher;
  }

  /**
   * The field shows the amount in subunits with its separators, so every digit counts and nothing
   * else does: "$12.34" is 1234 cents. Text without digits gives null.
   */
  @Override public Money extractMoney(CharSequence text) {
    String digits = Strings.removeNonDigits(text);
    if (Strings.isBlank(digits)) {
      return null;
    }
    return MoneyBuilder.of(Long.parseLong(digits), currencyCode);
  }
}
