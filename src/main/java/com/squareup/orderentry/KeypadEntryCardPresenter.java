/*
 * Edits the runner's KeypadInfo in place through either a percentage keypad or a money keypad,
 * chosen by the info's type. Every key press writes the new value into the info and redraws the
 * amount text. Commit and cancel ask the runner to close the card, with true or false.
 */
package com.squareup.orderentry;

import android.os.Bundle;
import android.os.Vibrator;
import com.squareup.money.MaxMoneyScrubber;
import com.squareup.money.MoneyBuilder;
import com.squareup.padlock.MoneyKeypadListener;
import com.squareup.padlock.PercentageKeypadListener;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.quantity.PerUnitFormatter;
import com.squareup.util.Percentage;
import com.squareup.util.Res;
import javax.inject.Inject;
import mortar.ViewPresenter;

/**
 * Shows the runner's {@link KeypadEntryScreen.KeypadInfo} and writes what the keypad enters back
 * into it; commit and cancel close the card through the runner.
 */
public class KeypadEntryCardPresenter extends ViewPresenter<KeypadEntryCardView> {
  private final Res res;
  private final CurrencyCode currencyCode;
  private final PerUnitFormatter perUnitFormatter;
  private final Vibrator vibrator;
  private final KeypadEntryScreen.Runner runner;

  @Inject KeypadEntryCardPresenter(Res res, CurrencyCode currencyCode,
      PerUnitFormatter perUnitFormatter, Vibrator vibrator, KeypadEntryScreen.Runner runner) {
    this.res = res;
    this.currencyCode = currencyCode;
    this.perUnitFormatter = perUnitFormatter;
    this.vibrator = vibrator;
    this.runner = runner;
  }

  @Override protected void onLoad(Bundle savedInstanceState) {
    super.onLoad(savedInstanceState);
    // A card restored from history closes unless its runner keeps it across restores.
    if (savedInstanceState != null && !runner.isKeypadEntryScreenPersistent()) {
      runner.closeKeypadEntryCard(false);
      return;
    }
    KeypadEntryScreen.KeypadInfo info = runner.keypadInfo();
    KeypadEntryCardView view = getView();
    view.setTitle(info.getTitle());
    view.setCommitButtonText(info.getButtonText());
    if (info.getType() == KeypadEntryScreen.KeypadInfo.Type.PERCENTAGE) {
      // A null or zero percentage starts as empty text, so the keypad opens blank while the amount
      // reads as "0". Fifteen percent starts as that percentage's own text instead.
      Percentage start = info.getPercentage() == null ? Percentage.ZERO : info.getPercentage();
      String startText = start.equals(Percentage.ZERO) ? "" : start.toString();
      PercentageKeypadListener listener =
          new PercentageKeypadListener(view.getKeypad(), vibrator, startText, '.') {
            @Override public void onPercentUpdated(String newAmount, boolean isShowError) {
              // Cleared input is stored as zero percent. Storing on each update keeps the info
              // current for the runner when the card closes.
              info.setPercentage(Percentage.fromString(newAmount.isEmpty() ? "0" : newAmount));
              showPercentage(newAmount);
            }

            @Override public void onSubmitClicked() {
              commit();
            }
          };
      view.setListener(listener);
      showPercentage(startText);
      listener.update();
    } else {
      // Null money becomes zero in the account's currency and is written back, so getAmount never
      // reads null.
      Money start = info.getMoney() == null ? MoneyBuilder.of(0L, currencyCode) : info.getMoney();
      info.setMoney(start);
      MoneyKeypadListener listener =
          new MoneyKeypadListener(view.getKeypad(), vibrator, MaxMoneyScrubber.MAX_MONEY) {
            @Override public long getAmount() {
              return info.getMoney().amount;
            }

            @Override public void updateAmount(long amount) {
              // The keypad's amount is rebuilt as money in the same currency. The text is redrawn
              // with the unit abbreviation, and then the key states are refreshed.
              info.setMoney(MoneyBuilder.of(amount, currencyCode));
              showMoney(info);
              updateKeyStates();
            }

            @Override public void onSubmitClicked() {
              commit();
            }
          };
      view.setListener(listener);
      showMoney(info);
      listener.updateKeyStates();
    }
  }

  void commit() {
    // True reports a commit to the runner, and cancel passes false.
    runner.closeKeypadEntryCard(true);
  }

  void cancel() {
    runner.closeKeypadEntryCard(false);
  }

  private void showMoney(KeypadEntryScreen.KeypadInfo info) {
    // The formatter joins the money with the info's unit abbreviation.
    getView().setAmountText(perUnitFormatter.format(info.getMoney(), info.getUnitAbbreviation()));
  }

  private void showPercentage(String percentage) {
    // Empty input shows as "0" inside the localized percent phrase.
    getView().setAmountText(
        res.phrase(com.squareup.orderentry.legacy.ui.R.string.keycard_entry_card_percent)
            .put("percent", percentage.isEmpty() ? "0" : percentage)
            .format());
  }
}
