/*
 * Lists one injector per queued payment task type. Each injector fills that task's @Inject fields
 * from the logged-in transaction scope. A task reaches it through its own `injectTask`, which
 * passes `this`. `Retrofit2Task.inject` calls `injectTask` with the component the queue holds. The
 * last method hands the queue service its logged-in queues and services.
 */
package com.squareup.queue;

import com.squareup.queue.bills.AddAndCaptureTendersTask;
import com.squareup.queue.bills.AddTendersAndCompleteBillTask;
import com.squareup.queue.bills.CancelBill;
import com.squareup.queue.bills.CaptureTendersTask;
import com.squareup.queue.bills.CashBillTask;
import com.squareup.queue.bills.NoSaleBillTask;
import com.squareup.queue.bills.OtherTenderBillTask;
import com.squareup.queue.bills.RemoveTendersTask;
import com.squareup.queue.bills.CompleteBill;
import com.squareup.queue.crm.AttachContactPostPaymentTask;
import com.squareup.queue.crm.AttachContactTask;
import com.squareup.queue.loyalty.MissedLoyaltyOpportunityTask;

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

  void inject(Capture task);

  void inject(Cancel task);

  void inject(Itemize task);

  void inject(UploadFailure.ForCapture task);

  void inject(UploadFailure.ForSettle task);

  void inject(CompleteBill task);

  /**
   * The overload is chosen by the static type of the argument. A task subclass without its own
   * method here only gets the fields of the type it is passed as.
   */
  void inject(AddAndCaptureTendersTask task);

  void inject(AddTendersAndCompleteBillTask task);

  void inject(CaptureTendersTask task);

  void inject(CancelBill task);

  void inject(AttachContactTask task);

  void inject(AttachContactPostPaymentTask task);

  void inject(RemoveTendersTask task);

  void inject(MissedLoyaltyOpportunityTask task);

  void inject(Cash task);

  void inject(OtherTenderTask task);

  void inject(CashBillTask task);

  void inject(NoSaleBillTask task);

  void inject(OtherTenderBillTask task);

  /** The logged-in queues and services the queue service runs their tasks with. */
  QueueService.LoggedInDependencies queueServiceLoggedInDependencies();
}
