/*
 * Routes payments that need authorization to one of two queues. Capture tasks go to the
 * pending-captures queue and cancel tasks go to the general task queue, and each task is logged to
 * the transaction ledger once it is enqueued. Both paths end in stopAutoCapture. That call clears
 * the last-authorization record stored by writeLastAuth and stops the timers started by
 * startAutoCaptureOnAuth.
 */
package com.squareup.payment;

import com.squareup.PaymentType;
import com.squareup.autocapture.AutoCaptureControl;
import com.squareup.checkoutflow.datamodels.payment.DanglingAuth;
import com.squareup.logging.RemoteLog;
import com.squareup.payment.ledger.TransactionLedgerManager;
import com.squareup.protos.client.bills.CancelBillRequest;
import com.squareup.queue.CancelTask;
import com.squareup.queue.CaptureTask;
import com.squareup.queue.PendingCaptures;
import com.squareup.queue.Tasks;
import com.squareup.queue.retrofit.RetrofitQueue;

import java.util.List;

import javax.inject.Inject;

/**
 * Handles auto-captures and payment cancellations.
 */
public class BackgroundCaptor {
  private final AutoCaptureControl autoCaptureControl;
  private final DanglingAuth danglingAuth;
  private final RetrofitQueue taskQueue;
  /**
   * Capture tasks go here and cancel tasks go to taskQueue. Both fields are RetrofitQueue, so only
   * their injection qualifiers tell them apart.
   */
  private final RetrofitQueue pendingCaptures;
  private final TransactionLedgerManager transactionLedgerManager;

  private final VoidMonitor voidMonitor;

  @Inject BackgroundCaptor(AutoCaptureControl autoCaptureControl, @PendingCaptures RetrofitQueue pendingCaptures,
      @DanglingPayment DanglingAuth danglingAuth, @Tasks RetrofitQueue taskQueue,
      TransactionLedgerManager transactionLedgerManager, VoidMonitor voidMonitor) {
    this.autoCaptureControl = autoCaptureControl;
    this.danglingAuth = danglingAuth;
    this.taskQueue = taskQueue;
    this.pendingCaptures = pendingCaptures;
    this.transactionLedgerManager = transactionLedgerManager;
    this.voidMonitor = voidMonitor;
  }

  /**
   * The task is added to the queue before logEnqueued, so the ledger entry follows the enqueue.
   * stopAutoCapture runs last, so an exception from add or logging leaves the stored authorization
   * and the timers in place.
   */
  void addCapture(RequiresAuthorization payment, boolean userInitiated) {
    CaptureTask task = payment.createCaptureTask(userInitiated);
    pendingCaptures.add(task);
    task.logEnqueued(transactionLedgerManager);

    stopAutoCapture();
  }

  void cancelAuthorization(RequiresAuthorization payment, CancelBillRequest.CancelBillType reason) {
    // The void monitor gets the bill id and reason before the cancel task is built or queued. It
    // is therefore notified even if creating or enqueueing the task throws.
    voidMonitor.onDanglingAuthVoided(payment.getBillId(), reason);

    CancelTask task = payment.createCancelTask(reason);
    taskQueue.add(task);
    task.logEnqueued(transactionLedgerManager);

    stopAutoCapture();
  }

  public boolean hasRequestedAuthorization() {
    return danglingAuth.hasDanglingAuth();
  }

  /**
   * Stores the payment's total amount, bill id, the BILL2 payment type, the cancelable tenders and
   * the partial-auth and multiple-checkout flags as the last authorization. stopAutoCapture's
   * clearLastAuth removes this record.
   */
  void writeLastAuth(RequiresAuthorization payment, List<DanglingAuth.CancelableTender> authorizations,
      boolean isPartialAuth) {
    danglingAuth.writeLastAuth(payment.getTotal().amount, payment.getBillId(), PaymentType.BILL2,
        authorizations, isPartialAuth, payment.billAllowsMultipleCheckouts());
  }

  void startAutoCaptureOnAuth(RequiresAuthorization payment) {
    autoCaptureControl.startQuickAndSlowTimers(payment);
  }

  /**
   * Unlike startAutoCaptureOnAuth, only restartQuickTimer is called here.
   */
  void restartAutoCaptureOnActivity(RequiresAuthorization payment) {
    autoCaptureControl.restartQuickTimer(payment);
  }

  void onFailedAuth(RequiresAuthorization payment) {
    danglingAuth.onFailedAuth(payment.getBillId(), payment.billAllowsMultipleCheckouts());
  }

  /**
   * An Exception from clearing the stored authorization is logged as a remote warning instead of
   * being thrown. The finally block stops auto-capture whether clearing succeeded or not.
   */
  void stopAutoCapture() {
    try {
      danglingAuth.clearLastAuth();
    } catch (Exception e) {
      RemoteLog.w(e, "Error clearing last authorization key.");
    } finally {
      autoCaptureControl.stop();
    }
  }
}
