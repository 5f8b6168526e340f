package com.squareup.queue;

/** Injects the services of the queued tasks of payments. */
public interface TransactionTasksComponent {
  void inject(Sign task);

  void inject(SkipReceipt task);

  void inject(SmsReceipt task);

  void inject(SmsReceiptById task);

  void inject(EmailReceipt task);

  void inject(EmailReceiptById task);

  void inject(DeclineReceipt task);

  void inject(EnqueueLastPaymentReceiptTask task);
}
