package com.squareup.queue;

/** Queues an email receipt to a saved address, by its id, for the last payment taken here. */
public class EnqueueEmailReceiptById extends EnqueueLastPaymentReceiptTask {
  private static final long serialVersionUID = 0L;

  private final String emailId;

  public EnqueueEmailReceiptById(String emailId) {
    this.emailId = emailId;
  }

  @Override LoggedInTransactionTask receiptTask(String paymentId) {
    return new EmailReceiptById.Builder().paymentId(paymentId).emailId(emailId).build();
  }

  /** The id names no buyer, so the task is logged as it is. */
  @Override public Object secureCopyWithoutPIIForLogs() {
    return this;
  }

  @Override public String toString() {
    return "EnqueueEmailReceiptById{emailId='" + emailId + "'}";
  }
}
