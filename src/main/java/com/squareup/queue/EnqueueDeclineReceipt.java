package com.squareup.queue;

/** Tells the server that the buyer wanted no receipt for the last payment taken on this device. */
public class EnqueueDeclineReceipt extends EnqueueLastPaymentReceiptTask {
  private static final long serialVersionUID = 0L;

  @Override LoggedInTransactionTask receiptTask(String paymentId) {
    return new DeclineReceipt.Builder().paymentId(paymentId).build();
  }

  @Override public Object secureCopyWithoutPIIForLogs() {
    return this;
  }

  @Override public String toString() {
    return "EnqueueDeclineReceipt{}";
  }
}
