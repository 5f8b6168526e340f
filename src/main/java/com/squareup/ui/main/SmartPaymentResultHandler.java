package com.squareup.ui.main;

/** Acts on a {@link SmartPaymentResult}, by default by navigating to where it leads. */
public interface SmartPaymentResultHandler {
  void handleSmartPaymentResult(SmartPaymentResult result);
}
