/*
 * Builds a one-shot HUD toast after a payment and shows it on request, using title and message as
 * shared pending state. prepare() fills them from a completed local payment's last tender, but
 * only when fast checkout skips the receipt screen. prepareRemainingBalanceToast() fills them with
 * a balance line instead. toastIfAvailable() shows what is pending and empties both fields, and
 * clear() drops it unshown, so callers must prepare before toasting.
 */
package com.squareup.ui.settings.signatureAndReceipt;

import com.squareup.glyph.GlyphTypeface;
import com.squareup.hudtoaster.HudToaster;
import com.squareup.money.MoneyMath;
import com.squareup.papersignature.PaperSignatureSettings;
import com.squareup.payment.CompletedPayment;
import com.squareup.payment.R;
import com.squareup.payment.tender.BaseTender;
import com.squareup.payment.tender.OtherTender;
import com.squareup.protos.common.Money;
import com.squareup.tenderpayment.ChangeHudToaster;
import com.squareup.text.Formatter;
import com.squareup.util.Res;

import javax.inject.Inject;

/**
 * Default toaster that shows a "change" message, based on the settings for
 * fast checkout. A second message with the total can optionally be included.
 */
public class DefaultChangeHudToaster implements ChangeHudToaster {
  private final HudToaster hudToaster;
  private final Res res;
  private final Formatter<Money> moneyFormatter;
  private final SkipReceiptScreenSettings skipReceiptScreenSettings;
  private final PaperSignatureSettings paperSignatureSettings;
  /**
   * Pending toast title; null means nothing is pending, and it is the only field toastIfAvailable
   * checks.
   */
  private CharSequence title;
  /**
   * Optional second line under the title; it stays null for no-change, payment-complete and
   * remaining-balance toasts.
   */
  private CharSequence message;

  @Inject
  public DefaultChangeHudToaster(HudToaster hudToaster, Res res,
      Formatter<Money> moneyFormatter, SkipReceiptScreenSettings skipReceiptScreenSettings,
      PaperSignatureSettings paperSignatureSettings) {
    this.hudToaster = hudToaster;
    this.res = res;
    this.moneyFormatter = moneyFormatter;
    this.skipReceiptScreenSettings = skipReceiptScreenSettings;
    this.paperSignatureSettings = paperSignatureSettings;
  }

  @Override public void prepare(CompletedPayment payment) {
    // These early returns leave any earlier pending toast in place rather than clearing it.
    if (!payment.isLocalPayment()) {
      return;
    }

    if (!fastCheckoutEnabled()) {
      return;
    }

    // Only the tender that finished the payment decides the toast; a tender that neither returns
    // change nor is an OtherTender prepares nothing.
    Object finishingTender = payment.requireLastAddedTender();

    if (finishingTender instanceof BaseTender.ReturnsChange) {
      prepareChangeToast((BaseTender.ReturnsChange) finishingTender);
    } else if (finishingTender instanceof OtherTender) {
      preparePaymentCompleteToast();
    }
  }

  @Override public void prepareRemainingBalanceToast(String formattedAmount) {
    // Resetting message keeps a stale total line from appearing under the balance.
    title = formattedAmount;
    message = null;
  }

  @Override public void toastIfAvailable() {
    if (title != null) {
      hudToaster.toastLongHud(GlyphTypeface.Glyph.CIRCLE_CHECK, title, message);
      // Clearing after showing makes each prepared toast appear at most once.
      title = null;
      message = null;
    }
  }

  private boolean fastCheckoutEnabled() {
    return skipReceiptScreenSettings.skipReceiptScreenForFastCheckout();
  }

  @Override public void clear() {
    title = null;
    message = null;
  }

  private void prepareChangeToast(BaseTender.ReturnsChange returnsChange) {
    // For example, 5 in change from 20 tendered gives a title from the amount 5 and a message from
    // the total 20, both formatted by moneyFormatter. Zero change takes the else branch and shows
    // only the no-change title.
    if (MoneyMath.isPositive(returnsChange.getChange())) {
      title = res.phrase(R.string.change_hud_amount_change)
          .put("amount", moneyFormatter.format(returnsChange.getChange())).format();
      message = res.phrase(R.string.change_hud_out_of_total)
          .put("total", moneyFormatter.format(returnsChange.getTendered())).format();
    } else {
      title = res.getString(R.string.change_hud_no_change);
      message = null;
    }
  }

  private void preparePaymentCompleteToast() {
    title = res.getString(R.string.change_hud_payment_complete);
    message = null;
  }
}
