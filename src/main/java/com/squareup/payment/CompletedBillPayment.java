/*
 * Adapts a BillPayment to CompletedPayment by handing both calls straight to it, so every answer
 * is the bill payment's own.
 */
package com.squareup.payment;

import com.squareup.payment.tender.BaseTender;

/** A {@link CompletedPayment} read from a bill payment. */
public final class CompletedBillPayment implements CompletedPayment {
  private final BillPayment billPayment;

  public CompletedBillPayment(BillPayment billPayment) {
    this.billPayment = billPayment;
  }

  @Override public boolean isLocalPayment() {
    return billPayment.isLocalPayment();
  }

  @Override public BaseTender requireLastAddedTender() {
    return billPayment.requireLastAddedTender();
  }
}
