package com.squareup.money;

import android.text.method.DigitsKeyListener;
import android.widget.TextView;

import com.squareup.currency_db.Currencies;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.text.Formatter;
import com.squareup.text.HasSelectableText;
import com.squareup.text.ScrubbingTextWatcher;
import com.squareup.util.Strings;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * This will configure an editable TextView for money entry, and extract the contents of that
 * TextView into a Money.
 */
public final class WholeUnitMoneyHelper implements MoneyExtractor {

  /**
   * Amounts are typed in whole units and multiplied by the currency's subunits per unit to build
   * Money.
   */
  private final Provider<DigitsKeyListener> moneyLocaleDigitsKeyListener;
  private final Formatter<Money> shortMoneyFormatter;
  private final CurrencyCode currencyCode;

  @Inject WholeUnitMoneyHelper(@ForMoney Provider<DigitsKeyListener> moneyLocaleDigitsKeyListener,
      Formatter<Money> shortMoneyFormatter, CurrencyCode currencyCode) {
    this.moneyLocaleDigitsKeyListener = moneyLocaleDigitsKeyListener;
    this.shortMoneyFormatter = shortMoneyFormatter;
    this.currencyCode = currencyCode;
  }

  /**
   * @param editText the text view that will receive a ScrubbingTextWatcher
   * @param zeroState how to treat zeroes
   * @param maxWholeUnitValue the maximum number of wholeUnits to allow - in USD this would be dollars
   */
  public void configure(HasSelectableText editText,
      WholeUnitAmountScrubber.ZeroState zeroState, long maxWholeUnitValue) {
    // The listener provider is queried on every configure call rather than once in the
    // constructor.
    editText.setKeyListener(moneyLocaleDigitsKeyListener.get());
    MoneyScrubber scrubber = new MoneyScrubber(currencyCode, shortMoneyFormatter, maxWholeUnitValue,
        zeroState);
    // One watcher handles both text and selection changes, so scrub sees cursor moves as well as
    // edits.
    ScrubbingTextWatcher watcher = new ScrubbingTextWatcher(scrubber, editText);
    editText.addTextChangedListener(watcher);
    editText.addSelectionWatcher(watcher);
  }

  public void setHintToWholeMoney(TextView editText, long wholeUnitAmount) {
    // For example, 20 whole units at 100 subunits per unit gives a hint for 2000.
    long subUnitAmount = wholeUnitAmount * Currencies.getSubunitsPerUnit(currencyCode);
    editText.setHint(shortMoneyFormatter.format(MoneyBuilder.of(subUnitAmount, currencyCode)));
  }

  /**
   * @return money from {@code editText} or null
   */
  @Override public Money extractMoney(CharSequence editText) {
    // All non-digits are dropped, so symbols and separators never reach parseLong. Blank input
    // gives null, not zero.
    String amountString = Strings.removeNonDigits(editText);
    if (Strings.isBlank(amountString)) {
      return null;
    }

    long wholeUnitAmount = Long.parseLong(amountString);
    long subUnitAmount = wholeUnitAmount * Currencies.getSubunitsPerUnit(currencyCode);
    return MoneyBuilder.of(subUnitAmount, currencyCode);
  }

  /** This only scrubs the whole part. */
  static final class MoneyScrubber extends WholeUnitAmountScrubber {
    private final CurrencyCode currencyCode;
    private final Formatter<Money> shortMoneyFormatter;

    // Accept maxValue in whole units (USD -> dollars)
    MoneyScrubber(CurrencyCode currencyCode, Formatter<Money> shortMoneyFormatter,
        long maxValue, WholeUnitAmountScrubber.ZeroState zeroState) {
      super(maxValue, zeroState);
      this.currencyCode = currencyCode;
      this.shortMoneyFormatter = shortMoneyFormatter;
    }

    @Override protected String formatAmount(long proposedAmount) {
      // proposedAmount is in whole units, so it is scaled to subunits before formatting.
      Money money = MoneyBuilder.of(proposedAmount * Currencies.getSubunitsPerUnit(currencyCode), currencyCode);
      return shortMoneyFormatter.format(money).toString();
    }
  }
}
