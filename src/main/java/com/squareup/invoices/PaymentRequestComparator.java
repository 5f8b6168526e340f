/*
 * Orders PaymentRequest protos by passing each comparison to
 * PaymentRequestsKt.comparePaymentRequests, and exposes one shared, stateless instance.
 */
package com.squareup.invoices;

import com.squareup.protos.client.invoice.PaymentRequest;

import java.util.Comparator;

public final class PaymentRequestComparator implements Comparator<PaymentRequest> {
  public static final PaymentRequestComparator INSTANCE = new PaymentRequestComparator();

  /**
   * Private, so INSTANCE stays the only comparator.
   */
  private PaymentRequestComparator() {
  }

  @Override
  public int compare(PaymentRequest first, PaymentRequest second) {
    return PaymentRequestsKt.comparePaymentRequests(first, second);
  }
}
