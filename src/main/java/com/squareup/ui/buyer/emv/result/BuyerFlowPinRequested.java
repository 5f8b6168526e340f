package com.squareup.ui.buyer.emv.result;

import com.squareup.ui.buyer.ContactlessPinRequest;
import com.squareup.ui.main.SmartPaymentResult;

/** Go into the buyer flow to take the PIN a contactless reader asked for. */
public final class BuyerFlowPinRequested implements SmartPaymentResult {
  public final ContactlessPinRequest pinRequest;

  public BuyerFlowPinRequested(ContactlessPinRequest pinRequest) {
    this.pinRequest = pinRequest;
  }
}
