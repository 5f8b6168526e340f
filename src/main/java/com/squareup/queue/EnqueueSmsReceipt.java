package com.squareup.queue;

/** Queues a text receipt to a phone number for the last payment taken on this device. */
public class EnqueueSmsReceipt extends EnqueueLastPaymentReceiptTask {
  private static final long serialVersionUID = 0L;

  private final String phone;

  public EnqueueSmsReceipt(String phone) {
    this.phone = phone;
  }

  @Override LoggedInTransactionTask receiptTask(String paymentId) {
    return new SmsReceipt.Builder().paymentId(paymentId).phone(phone).build();
  }

  @Override public Object secureCopyWithoutPIIForLogs() {
    return new EnqueueSmsReceipt(phone == null ? null : "REDACTED_phone");
  }

  @Override public String toString() {
    return "EnqueueSmsReceipt{phone='" + phone + "'}";
  }
}
