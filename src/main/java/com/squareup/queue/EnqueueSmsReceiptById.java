package com.squareup.queue;

/** Queues a text receipt to a saved phone number, by its id, for the last payment taken here. */
public class EnqueueSmsReceiptById extends EnqueueLastPaymentReceiptTask {
  private static final long serialVersionUID = 0L;

  private final String phoneId;

  public EnqueueSmsReceiptById(String phoneId) {
    this.phoneId = phoneId;
  }

  @Override LoggedInTransactionTask receiptTask(String paymentId) {
    return new SmsReceiptById.Builder().paymentId(paymentId).phoneId(phoneId).build();
  }

  /** The id names no buyer, so the task is logged as it is. */
  @Override public Object secureCopyWithoutPIIForLogs() {
    return this;
  }

  @Override public String toString() {
    return "EnqueueSmsReceiptById{phoneId='" + phoneId + "'}";
  }
}
