/*
 * Extends SimpleResponse's success flag and failure text with the created payment's id and its
 * receipt number.
 */
package com.squareup.server.payment;

import com.squareup.server.SimpleResponse;

@SuppressWarnings("UnusedDeclaration")
public class CreatePaymentResponse extends SimpleResponse {

  private final String payment_id;
  public final String receipt_number;

  public CreatePaymentResponse(boolean success, String failureTitle, String userError,
      String paymentId, String receiptNumber) {
    super(success, failureTitle, userError);
    this.payment_id = paymentId;
    this.receipt_number = receiptNumber;
  }

  /**
   * Builds a response with the given success flag, no failure title or user error, and fixed
   * literal values for the payment id and receipt number.
   */
  public static CreatePaymentResponse mock(final boolean successful) {
    return new CreatePaymentResponse(successful, null, null, "payment-id", "1234");
  }

  public String getPaymentId() {
    return payment_id;
  }
}
