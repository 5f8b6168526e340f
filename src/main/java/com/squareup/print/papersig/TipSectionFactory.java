package com.squareup.print.papersig;

import com.squareup.billhistory.model.TenderHistory;
import com.squareup.money.MoneyMath;
import com.squareup.print.ReceiptFormatter;
import com.squareup.protos.common.Money;
import com.squareup.protos.common.tipping.TipOption;
import com.squareup.settings.server.TipSettings;
import com.squareup.util.Percentage;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/** Builds the tip lines of an auth slip from the tender being tipped. */
public class TipSectionFactory {

  @Inject public TipSectionFactory() {
  }

  /**
   * No tip lines when the tender takes no tip or its tip is not written on the printed receipt.
   * With tip options: a quick-tip box (each option, no tip, and a custom row); without: the
   * traditional tip and total lines.
   */
  public TipSections createTipSectionForPayment(TipSectionPayment payment,
      TipSettings tipSettings, ReceiptFormatter formatter) {
    if (!payment.allowTipping || !payment.tipOnPrintedReceipt) return null;

    if (payment.tipOptions == null || payment.tipOptions.isEmpty()) {
      return TipSections.traditional(formatter.traditionalTipLabel(payment.hasAutoGratuity),
          formatter.traditionalTipTotalLabel());
    }

    List<String> options = new ArrayList<>();
    List<String> totals = new ArrayList<>();
    for (TipOption option : payment.tipOptions) {
      if (option.tip_money == null) continue;
      options.add(option.percentage != null
          ? formatter.tipPercentage(Percentage.fromDouble(option.percentage))
          : formatter.formatMoney(option.tip_money));
      totals.add(formatter.calculatedOption(option.tip_money,
          MoneyMath.sum(payment.amount, option.tip_money)));
    }
    options.add(formatter.quickTipNoTipLabel());
    totals.add(formatter.calculatedOption(payment.amount));
    return TipSections.quickTip(formatter.quickTipTitle(), options, totals,
        formatter.quickTipCustomTipLabel(), formatter.quickTipCustomTotalLabel());
  }

  /**
   * The tip lines for a reprinted receipt: only an unsettled card tender whose tip is taken on
   * paper gets them, with quick tip options when its display details asked for them.
   */
  public TipSections createTipSectionForTenderHistory(TenderHistory tender,
      ReceiptFormatter formatter) {
    boolean quickTip = tender.hasReceiptDisplayDetails() && tender.shouldDisplayQuickTipOptions()
        && tender.hasClientCalculatedTipOptions();
    return createTipSectionForPayment(new TipSectionPayment(tender.amountExcludingTip(),
        tender.didTipOnPaperReceipt(), tender.hasAutoGratuity(), true,
        quickTip ? tender.getClientCalculatedTipOptions() : null, null), null, formatter);
  }
}
