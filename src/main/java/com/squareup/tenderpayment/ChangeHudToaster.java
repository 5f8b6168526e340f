package com.squareup.tenderpayment;

import com.squareup.payment.CompletedPayment;

/**
 * Shows the change due (or "payment complete") in a HUD once a payment finishes. The toast is
 * prepared when the payment completes and shown later, at most once.
 */
public interface ChangeHudToaster {
  void prepare(CompletedPayment payment);

  /** Prepares a toast of the balance still due after a split tender. */
  void prepareRemainingBalanceToast(String formattedAmount);

  /** Shows the prepared toast, if any, and forgets it. */
  void toastIfAvailable();

  /** Forgets the prepared toast without showing it. */
  void clear();
}
