/*
 * Shows short and long heads-up toasts for payment problems such as invalid cards, failed swipes
 * and amounts outside the allowed range. Out-of-range toasts are built in steps: the two static
 * helpers read the Transaction to pick the limit and the message, then toastOutOfRangeHud formats
 * that limit as Money in the injected currency, puts it into the message text and shows a long
 * toast with the card glyph. The currency code is fixed when this object is injected, so every
 * amount it shows uses that single currency.
 */
package com.squareup.payment;

import com.squareup.glyph.GlyphTypeface;
import com.squareup.hudtoaster.HudToaster;
import com.squareup.money.MoneyBuilder;
import com.squareup.phrase.Phrase;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.text.Formatter;
import com.squareup.ui.cardreader.HudToasts;
import com.squareup.util.Res;

import javax.inject.Inject;

public class PaymentHudToaster {

  private final HudToaster hudToaster;
  private final Formatter<Money> moneyFormatter;
  private final Res resources;
  private final CurrencyCode currencyCode;

  @Inject public PaymentHudToaster(
      HudToaster hudToaster,
      Formatter<Money> moneyFormatter,
      Res resources,
      CurrencyCode currencyCode) {
    this.hudToaster = hudToaster;
    this.moneyFormatter = moneyFormatter;
    this.resources = resources;
    this.currencyCode = currencyCode;
  }

  /**
   * Returns the maximum when the payment is above it and otherwise the minimum, so it should only
   * be called once the payment is known to be out of range; an in-range payment still yields the
   * minimum.
   */
  static long getOutOfRangeAmount(Transaction transaction) {
    return transaction.paymentIsAboveMaximum()
        ? transaction.getTransactionMaximum()
        : transaction.getTransactionMinimum();
  }

  /**
   * Uses the same test as getOutOfRangeAmount, so the chosen message always matches the chosen
   * limit: a payment above a maximum of 5000 gives the above-maximum text together with 5000.
   */
  static int getOutOfRangeMessage(Transaction transaction) {
    return transaction.paymentIsAboveMaximum()
        ? com.squareup.cardreader.ui.R.string.payment_failed_above_maximum
        : com.squareup.cardreader.ui.R.string.payment_failed_below_minimum;
  }

  public void toastInvalidCard() {
    hudToaster.toastShortHud(HudToasts.INVALID_CARD);
  }

  public void toastTryAgain() {
    hudToaster.toastShortHud(HudToasts.SWIPE_FAILED_TRY_AGAIN);
  }

  public void toastSwipeStraight() {
    hudToaster.toastShortHud(HudToasts.SWIPE_FAILED_SWIPE_STRAIGHT);
  }

  public boolean toastPaymentOutOfRange(Transaction transaction) {
    return toastOutOfRangeHud(
        com.squareup.common.strings.R.string.payment_failed_card_not_charged,
        getOutOfRangeMessage(transaction),
        getOutOfRangeAmount(transaction));
  }

  /**
   * A gift card always gets the below-minimum text. The boxed amount is unboxed when passed to
   * toastOutOfRangeHud, so a null amount throws NullPointerException.
   */
  public boolean toastOutOfRangeGiftCard(Long amount) {
    return toastOutOfRangeHud(
        com.squareup.cardreader.ui.R.string.payment_failed_gift_card_not_charged,
        com.squareup.cardreader.ui.R.string.payment_failed_below_minimum,
        amount);
  }

  /**
   * The string chosen by messageText must contain an amount key for Phrase to fill. The result is
   * whatever toastLongHud reports, which the public out-of-range methods pass straight back to
   * their callers.
   */
  public boolean toastOutOfRangeHud(int title, int messageText, long amount) {
    CharSequence formattedAmount =
        moneyFormatter.format(MoneyBuilder.of(amount, currencyCode));
    CharSequence message =
        Phrase.from(resources.getString(messageText)).put("amount", formattedAmount).format();
    return hudToaster.toastLongHud(GlyphTypeface.Glyph.HUD_CARD, resources.getString(title), message);
  }

  public void cancel() {
    hudToaster.cancel();
  }
}
