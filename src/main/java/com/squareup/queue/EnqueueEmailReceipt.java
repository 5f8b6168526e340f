package com.squareup.queue;

/** Queues an email receipt to an address for the last payment taken on this device. */
public class EnqueueEmailReceipt extends EnqueueLastPaymentReceiptTask {
  private static final long serialVersionUID = 0L;

  private final String email;

  public EnqueueEmailReceipt(String email) {
    this.email = email;
  }

  @Override LoggedInTransactionTask receiptTask(String paymentId) {
    return new EmailReceipt.Builder().paymentId(paymentId).email(email).build();
  }

  @Override public Object secureCopyWithoutPIIForLogs() {
    return new EnqueueEmailReceipt(email == null ? null : "REDACTED_email");
  }

  @Override public String toString() {
    return "EnqueueEmailReceipt{email='" + email + "'}";
  }
}
