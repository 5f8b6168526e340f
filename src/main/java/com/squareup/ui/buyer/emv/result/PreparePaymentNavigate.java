package com.squareup.ui.buyer.emv.result;

import com.squareup.cardreader.CardReaderInfo;
import com.squareup.ui.main.SmartPaymentResult;

/** Go to the screen that prepares the payment on the reader that was dipped. */
public final class PreparePaymentNavigate implements SmartPaymentResult {
  public final CardReaderInfo cardReaderInfo;

  public PreparePaymentNavigate(CardReaderInfo cardReaderInfo) {
    this.cardReaderInfo = cardReaderInfo;
  }
}
