/*
 * Works out tip choices and limits for a single TenderHistory using the account's tip settings and
 * any remaining balance from the tender's receipt display details. Client-calculated tip options
 * on the tender take priority over the calculator. Whether quick tips show depends on auto
 * gratuity first, then on the receipt details, and otherwise on the paper signature setting.
 */
package com.squareup.billhistory.model;

import com.squareup.papersignature.PaperSignatureSettings;
import com.squareup.protos.client.bills.Tender;
import com.squareup.protos.common.Money;
import com.squareup.protos.common.tipping.TipOption;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.tipping.TippingCalculator;
import com.squareup.util.Preconditions;

import java.util.List;

import javax.inject.Inject;

public class TenderHistoryTippingCalculator {

  private final TippingCalculator tippingCalculator;
  private final PaperSignatureSettings paperSignatureSettings;

  @Inject
  public TenderHistoryTippingCalculator(PaperSignatureSettings paperSignatureSettings,
      AccountStatusSettings settings) {
    this.paperSignatureSettings = paperSignatureSettings;
    // The calculator is built once from the tip settings read at construction, so later changes to
    // those settings are not seen by this instance.
    tippingCalculator = new TippingCalculator(settings.getTipSettings());
  }

  /** Calculates tip options for a {@link TenderHistory} */
  public List<TipOption> calculateTipOptions(TenderHistory tenderHistory) {
    Preconditions.nonNull(tenderHistory, "tender");

    // Options already computed on the client are returned as they are, without applying the
    // remaining balance or auto gratuity.
    if (tenderHistory.hasClientCalculatedTipOptions()) {
      return tenderHistory.getClientCalculatedTipOptions();
    }
    return tippingCalculator.withRemainingBalance(getRemainingBalance(tenderHistory))
        .tipOptions(tenderHistory.amountExcludingTip(), tenderHistory.hasAutoGratuity());
  }

  /** Calculates the maximum custom tip money. */
  public Money getCustomTipMaxMoney(TenderHistory tenderHistory) {
    Preconditions.nonNull(tenderHistory, "tender");

    return tippingCalculator.withRemainingBalance(getRemainingBalance(tenderHistory))
        .customTipMaxMoney(tenderHistory.amountExcludingTip());
  }

  private Money getRemainingBalance(TenderHistory tenderHistory) {
    Tender.CompleteTenderDetails.ReceiptDisplayDetails receiptDisplayDetails =
        tenderHistory.getReceiptDisplayDetails();
    // Null when the tender has no receipt display details, so the calculator then gets no
    // remaining balance.
    return receiptDisplayDetails != null ? receiptDisplayDetails.remaining_tender_balance_money
        : null;
  }

  /**
   * Determines if quick tip selector options should be displayed for an {@link TenderHistory}.
   */
  public boolean shouldDisplayQuickTipOptions(TenderHistory tenderHistory) {
    // Auto gratuity always hides quick tips, even when the receipt details or the paper signature
    // setting would show them.
    if (tenderHistory.hasAutoGratuity()) {
      return false;
    } else if (tenderHistory.hasReceiptDisplayDetails()) {
      return tenderHistory.shouldDisplayQuickTipOptions();
    } else {
      return paperSignatureSettings.isQuickTipEnabled();
    }
  }
}
