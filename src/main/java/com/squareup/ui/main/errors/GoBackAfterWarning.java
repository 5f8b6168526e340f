package com.squareup.ui.main.errors;

import com.squareup.protos.client.bills.CancelBillRequest;

/** Where the app goes when the merchant leaves a reader warning screen. */
public interface GoBackAfterWarning {
  /** Leaves the warning, the payment in progress cancelled for {@code reason}. */
  void goBack(CancelBillRequest.CancelBillType reason);

  /** Leaves the warning for the payment prompt, the payment cancelled for {@code reason}. */
  void goBackToPaymentPrompt(CancelBillRequest.CancelBillType reason);
}
