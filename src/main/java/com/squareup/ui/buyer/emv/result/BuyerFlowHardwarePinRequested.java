package com.squareup.ui.buyer.emv.result;

import com.squareup.cardreader.CardReaderId;
import com.squareup.securetouch.SecureTouchPinRequestData;
import com.squareup.ui.main.SmartPaymentResult;

/** Go into the buyer flow to take a PIN on the reader's own secure keypad. */
public final class BuyerFlowHardwarePinRequested implements SmartPaymentResult {
  public final CardReaderId cardReaderId;
  public final SecureTouchPinRequestData secureTouchPinRequestData;

  public BuyerFlowHardwarePinRequested(CardReaderId cardReaderId,
      SecureTouchPinRequestData secureTouchPinRequestData) {
    this.cardReaderId = cardReaderId;
    this.secureTouchPinRequestData = secureTouchPinRequestData;
  }
}
