/*
 * Stateless smart payment result shared as one INSTANCE; the private constructor prevents any
 * other.
 */
package com.squareup.ui.buyer.emv.result;

import com.squareup.ui.main.SmartPaymentResult;

/** Go into the buyer flow. */
public final class BuyerFlowNavigate implements SmartPaymentResult {
  public static final BuyerFlowNavigate INSTANCE = new BuyerFlowNavigate();

  private BuyerFlowNavigate() {
  }
}
