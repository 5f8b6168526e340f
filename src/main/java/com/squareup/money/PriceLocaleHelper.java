/*
 * Connects a price text field to money input handling and reads money back out of it. configure()
 * installs a digits key listener chosen for the unit suffix, then attaches a ScrubbingTextWatcher
 * backed by a PerUnitScrubber as both text-change and selection watcher;
 * removeScrubbingTextWatcher() undoes this. The hint helpers show a formatted zero amount, and
 * extractMoney() strips the unit suffix before MoneyLocaleHelper parses the text.
 */
package com.squareup.money;

import android.text.method.DigitsKeyListener;
import android.widget.TextView;

import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.quantity.PerUnitFormatter;
import com.squareup.text.HasSelectableText;
import com.squareup.text.ScrubbingTextWatcher;

import javax.inject.Inject;

public class PriceLocaleHelper implements MoneyExtractor {

  private final MoneyLocaleHelper moneyLocaleHelper;
  private final MoneyDigitsKeyListenerFactory moneyLocaleDigitsKeyListenerFactory;
  private final PerUnitFormatter moneyFormatter;
  private final CurrencyCode currencyCode;
  /**
   * Holds only the watcher from the most recent configure() call; removeScrubbingTextWatcher()
   * detaches that one and clears the field.
   */
  private ScrubbingTextWatcher watcher;

  @Inject public PriceLocaleHelper(MoneyLocaleHelper moneyLocaleHelper,
      @ForMoney MoneyDigitsKeyListenerFactory moneyLocaleDigitsKeyListenerFactory,
      PerUnitFormatter moneyFormatter, CurrencyCode currencyCode) {
    this.moneyLocaleHelper = moneyLocaleHelper;
    this.moneyLocaleDigitsKeyListenerFactory = moneyLocaleDigitsKeyListenerFactory;
    this.moneyFormatter = moneyFormatter;
    this.currencyCode = currencyCode;
  }

  public ScrubbingTextWatcher configure(HasSelectableText textView) {
    return configure(textView, WholeUnitAmountScrubber.ZeroState.BLANKABLE);
  }

  public ScrubbingTextWatcher configure(HasSelectableText textView,
      WholeUnitAmountScrubber.ZeroState zeroState) {
    return configure(textView, zeroState, "");
  }

  public ScrubbingTextWatcher configure(HasSelectableText textView,
      WholeUnitAmountScrubber.ZeroState zeroState, String unitAbbreviation) {
    // The key listener depends on the suffix that the PerUnitFormatter derives from the unit
    // abbreviation. The scrubber below gets the same abbreviation, so the listener and the
    // scrubber work with the same unit.
    DigitsKeyListener digitsKeyListener =
        moneyLocaleDigitsKeyListenerFactory.getDigitsKeyListener(
            moneyFormatter.unitSuffix(unitAbbreviation));
    textView.setKeyListener(digitsKeyListener);
    PerUnitScrubber scrubber = new PerUnitScrubber(currencyCode, moneyFormatter, zeroState,
        unitAbbreviation);
    // The one watcher is registered for both text and selection changes, and it is also kept in
    // the field for later removal.
    watcher = new ScrubbingTextWatcher(scrubber, textView);
    textView.addTextChangedListener(watcher);
    textView.addSelectionWatcher(watcher);
    return watcher;
  }

  public void removeScrubbingTextWatcher(HasSelectableText textView) {
    // Detaches in the reverse order of attachment, then drops the reference.
    textView.removeSelectionWatcher(watcher);
    textView.removeTextChangedListener(watcher);
    watcher = null;
  }

  public void setHintToZeroMoney(TextView textView) {
    setHintToZeroMoney(textView, "");
  }

  public void setHintToZeroMoney(TextView textView, String unitAbbreviation) {
    Money money = MoneyBuilder.of(0L, currencyCode);
    textView.setHint(moneyFormatter.format(money, unitAbbreviation));
  }

  /**
   * A focused field shows a formatted zero amount with no unit; an unfocused field shows the given
   * string resource.
   */
  public void setHint(TextView textView, int hintTextResourceId) {
    if (textView.isFocused()) {
      Money money = MoneyBuilder.of(0L, currencyCode);
      textView.setHint(moneyFormatter.format(money));
    } else {
      textView.setHint(hintTextResourceId);
    }
  }

  @Override
  public Money extractMoney(CharSequence charSequence) {
    return extractMoney(charSequence, "");
  }

  /**
   * The unit suffix is trimmed first, so MoneyLocaleHelper only sees the amount text.
   */
  public Money extractMoney(CharSequence charSequence, String unitAbbreviation) {
    String unitSuffixRemoved =
        moneyFormatter.trimUnitSuffix(charSequence.toString(), unitAbbreviation);
    return moneyLocaleHelper.extractMoney(unitSuffixRemoved);
  }
}
