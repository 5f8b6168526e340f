package com.squareup.ui.buyer.emv.result;

import com.squareup.cardreader.CardReaderInfo;
import com.squareup.ui.main.SmartPaymentResult;

/**
 * Go to the authorizing screen for the reader's card. {@link #isScaReauthorizeCase} marks a
 * second authorization that strong customer authentication asked for.
 */
public final class EmvNavigateAndAuthorize implements SmartPaymentResult {
  public final CardReaderInfo cardReaderInfo;
  public final boolean isScaReauthorizeCase;

  public EmvNavigateAndAuthorize(CardReaderInfo cardReaderInfo) {
    this(cardReaderInfo, false);
  }

  public EmvNavigateAndAuthorize(CardReaderInfo cardReaderInfo, boolean isScaReauthorizeCase) {
    this.cardReaderInfo = cardReaderInfo;
    this.isScaReauthorizeCase = isScaReauthorizeCase;
  }
}
