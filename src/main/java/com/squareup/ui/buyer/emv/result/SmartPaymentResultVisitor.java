/*
 * Turns a SmartPaymentResult into a call on the overload for its concrete class, so subclasses
 * handle each of the six result kinds in its own method instead of testing types themselves.
 * handleSmartPaymentResult is the single entry point; it checks the classes in a fixed order and
 * rejects any other implementation.
 */
package com.squareup.ui.buyer.emv.result;

import com.squareup.ui.main.SmartPaymentResult;
import com.squareup.ui.main.SmartPaymentResultHandler;

/** Handles a smart payment result by calling the {@code onResult} for its kind. */
public abstract class SmartPaymentResultVisitor implements SmartPaymentResultHandler {
  public abstract void onResult(BuyerFlowNavigate buyerFlowNavigate);

  public abstract void onResult(PreparePaymentNavigate preparePaymentNavigate);

  public abstract void onResult(EmvNavigateAndAuthorize emvNavigateAndAuthorize);

  public abstract void onResult(BuyerFlowPinRequested buyerFlowPinRequested);

  public abstract void onResult(BuyerFlowHardwarePinRequested buyerFlowHardwarePinRequested);

  public abstract void onResult(DoNothing doNothing);

  @Override public void handleSmartPaymentResult(SmartPaymentResult result) {
    if (result instanceof BuyerFlowNavigate) {
      onResult((BuyerFlowNavigate) result);
    } else if (result instanceof PreparePaymentNavigate) {
      onResult((PreparePaymentNavigate) result);
    } else if (result instanceof EmvNavigateAndAuthorize) {
      onResult((EmvNavigateAndAuthorize) result);
    } else if (result instanceof BuyerFlowPinRequested) {
      onResult((BuyerFlowPinRequested) result);
    } else if (result instanceof BuyerFlowHardwarePinRequested) {
      onResult((BuyerFlowHardwarePinRequested) result);
    } else if (result instanceof DoNothing) {
      onResult((DoNothing) result);
    } else {
      // A result type outside these six, or null (instanceof is false for null), ends here, so a
      // new result kind needs its own branch above.
      throw new IllegalArgumentException("Unknown smart payment result: " + result);
    }
  }
}
