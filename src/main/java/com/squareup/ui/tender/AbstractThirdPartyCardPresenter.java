/*
 * Handles a screen that records a payment made with an external card, where the amount the user
 * types can go beyond the amount due and the difference counts as a tip. On load it sets up the
 * amount field, shows the button and calls update. update decides whether recording is allowed and
 * sets the title. The record button call checks the amount again before handing the tip to the
 * subclass. A blank or unparseable entry falls back to the amount due, so that case records with
 * no tip.
 */
package com.squareup.ui.tender;

import android.os.Bundle;

import com.squareup.checkout.R;
import com.squareup.marketfont.MarketFont;
import com.squareup.marketfont.MarketSpanKt;
import com.squareup.money.MoneyLocaleHelper;
import com.squareup.money.MoneyMath;
import com.squareup.protos.common.Money;
import com.squareup.text.Formatter;
import com.squareup.text.Spannables;
import com.squareup.util.Res;
import com.squareup.util.Strings;

import mortar.ViewPresenter;

public abstract class AbstractThirdPartyCardPresenter extends ViewPresenter<PayThirdPartyCardView> {
  private final MoneyLocaleHelper moneyLocaleHelper;
  private final Formatter<Money> moneyFormatter;
  private final Res res;

  AbstractThirdPartyCardPresenter(MoneyLocaleHelper moneyLocaleHelper,
      Formatter<Money> moneyFormatter, Res res) {
    this.moneyLocaleHelper = moneyLocaleHelper;
    this.moneyFormatter = moneyFormatter;
    this.res = res;
  }

  abstract Money getAmountDue();

  abstract void onCanceled();

  abstract void record(Money tip);

  /**
   * This uses getView(), so it relies on the view already being attached, which ViewPresenter
   * ensures during onLoad.
   */
  @Override protected void onLoad(Bundle savedInstanceState) {
    super.onLoad(savedInstanceState);

    PayThirdPartyCardView view = getView();
    view.showButton();

    Money amountDue = getAmountDue();
    view.configureAmount(moneyLocaleHelper);
    view.updateAmountDue(moneyFormatter.format(amountDue));

    // Only request the initial focus on a fresh load, not when restoring state.
    if (savedInstanceState == null) {
      view.requestInitialFocus();
    }

    // This makes the button state and title match any text the view already holds, such as text
    // kept from saved state.
    update();
  }

  /**
   * Checks the amount again, so record is never given a short amount; the tip it passes is null
   * when the amount equals the amount due.
   */
  void onRecordButtonClicked() {
    if (!isAmountEnough(getCustomAmount())) {
      return;
    }

    getView().hideSoftKeyboard();
    record(getTipAmount(getCustomAmount()));
  }

  /**
   * Example with 10.00 due: the entry "12" enables the button and builds the phrase from 10.00 and
   * a tip of 2.00. The entry "8" disables the button and sets the title to "10.00". A blank entry
   * counts as 10.00, so the tip is null and the title is plain.
   */
  void update() {
    Money customAmount = getCustomAmount();

    Money amountDue = getAmountDue();
    String formattedAmountDue = moneyFormatter.format(amountDue).toString();

    PayThirdPartyCardView view = getView();

    boolean amountIsEnough = isAmountEnough(customAmount);
    view.enableRecordPayment(amountIsEnough);

    boolean showTip = false;
    if (amountIsEnough) {
      Money tip = getTipAmount(customAmount);
      if (tip != null) {
        showTip = true;
        CharSequence sicTitle = res.phrase(R.string.buyer_tip_plus_amount)
            .put("amount", Spannables.span(formattedAmountDue,
                MarketSpanKt.marketSpanFor(view.getContext(), MarketFont.Weight.MEDIUM)))
            .put("tip", moneyFormatter.format(tip))
            .format();
        view.setUpTitle(sicTitle);
      }
    }

    if (!showTip) {
      view.setUpTitle(formattedAmountDue);
    }
  }

  /** Extract amount from edit text, or use the amount due if it's blank or could not be extracted. */
  private Money getCustomAmount() {
    getView().getInputText();
    String inputText = getView().getInputText();
    if (Strings.isBlank(inputText)) {
      return getAmountDue();
    }

    // Text that cannot be read as money gives null and falls through to the amount due.
    Money extractedMoney = moneyLocaleHelper.extractMoney(inputText);
    if (extractedMoney == null) {
      return getAmountDue();
    }

    return extractedMoney;
  }

  private Money getTipAmount(Money amountTendered) {
    // The tip is the amount tendered minus the amount due, and a zero result becomes null, meaning
    // no tip. Callers check isAmountEnough first, so a negative tip is not passed on.
    Money tip = MoneyMath.subtract(amountTendered, getAmountDue());
    return tip.amount == 0 ? null : tip;
  }

  private boolean isAmountEnough(Money customAmount) {
    // An amount equal to the amount due counts as enough.
    return MoneyMath.greaterThanOrEqualTo(customAmount, getAmountDue());
  }
}
