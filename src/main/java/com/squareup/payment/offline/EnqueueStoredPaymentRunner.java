/*
 * Saves StoredPayments on a file executor and then queues a store-and-forward task on the main
 * thread, keeping a progress popup up while any save is pending. Payments arrive as
 * EnqueueStoredPayment events on the bus once the presenter enters a Mortar scope, or through run
 * directly. A counter tracks outstanding saves: the first one shows the popup and the last done
 * dismisses it. On a fresh load, enqueueTaskForDanglingStoredPayment adds a task when stored
 * payments exist but the task queue is empty.
 */
package com.squareup.payment.offline;

import android.os.Bundle;
import android.view.View;

import com.squareup.badbus.BadBus;
import com.squareup.caller.ProgressPopup;
import com.squareup.flowlegacy.NoResultPopupPresenter;
import com.squareup.logging.RemoteLog;
import com.squareup.mortar.MortarScopes;
import com.squareup.payment.ledger.TransactionLedgerManager;
import com.squareup.queue.CrossSessionStoreAndForwardTasksQueueProvider;
import com.squareup.queue.StoredPaymentsQueue;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.thread.FileThread;
import com.squareup.thread.executor.MainThread;
import com.squareup.user.UserId;

import java.util.concurrent.Executor;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.ViewPresenter;

/**
 * Enqueues StoredPayments to the StoredPaymentsQueue on the file thread, showing progress while
 * jobs are running.
 */
public class EnqueueStoredPaymentRunner extends ViewPresenter<View> {

  private final BadBus badBus;
  private final Executor fileThread;
  private final MainThread mainThread;
  private final AccountStatusSettings settings;
  private final String userId;
  private final StoredPaymentsQueue storedPayments;
  private final CrossSessionStoreAndForwardTasksQueueProvider storeAndForwardTasksQueueProvider;
  /**
   * Public so a view can attach to it and show the progress popup.
   */
  public final NoResultPopupPresenter<ProgressPopup.Progress> showsProgress =
      new NoResultPopupPresenter<>();
  private final TransactionLedgerManager transactionLedgerManager;
  /**
   * Saves started by run and not yet finished by done; incremented before the file work starts and
   * decremented on the main thread.
   */
  private int runningJobsCount;

  @Inject EnqueueStoredPaymentRunner(
      BadBus badBus,
      @FileThread Executor fileThread,
      MainThread mainThread,
      AccountStatusSettings settings,
      @UserId String userId,
      StoredPaymentsQueue storedPayments,
      CrossSessionStoreAndForwardTasksQueueProvider storeAndForwardTasksQueueProvider,
      TransactionLedgerManager transactionLedgerManager
  ) {
    this.badBus = badBus;
    this.fileThread = fileThread;
    this.mainThread = mainThread;
    this.settings = settings;
    this.userId = userId;
    this.storedPayments = storedPayments;
    this.storeAndForwardTasksQueueProvider = storeAndForwardTasksQueueProvider;
    this.transactionLedgerManager = transactionLedgerManager;
  }

  @Override protected void onEnterScope(MortarScope scope) {
    super.onEnterScope(scope);
    // The bus subscription is handed to MortarScopes.disposeOnExit with this scope, tying it to
    // the scope's exit.
    MortarScopes.disposeOnExit(
        scope,
        badBus.events(StoreAndForwardPaymentService.EnqueueStoredPayment.class).subscribe(
            this::onEnqueueStoredPayment
        )
    );
  }

  @Override protected void onLoad(Bundle savedInstanceState) {
    super.onLoad(savedInstanceState);
    // Only on a first load, not when restoring from saved state.
    if (savedInstanceState == null) {
      enqueueTaskForDanglingStoredPayment();
    }
    // Dismisses a popup that may have been restored while no save is running.
    if (runningJobsCount == 0) {
      showsProgress.dismiss();
    }
  }

  private void onEnqueueStoredPayment(StoreAndForwardPaymentService.EnqueueStoredPayment event) {
    run(event.payment);
  }

  /**
   * The popup is shown only on the 0-to-1 step, so two quick calls give counts 1 and 2 and one
   * popup; done dismisses it only when the count returns to 0.
   */
  void run(StoredPayment payment) {
    runningJobsCount++;
    if (runningJobsCount == 1) {
      showsProgress.show(new ProgressPopup.Progress(""));
    }
    // Location name is read on the calling thread, before the work moves to the file executor.
    final String location = this.settings.getMerchantLocationSettings().getName();
    // The payment is stored before the task is queued, so the task is added only after the payment
    // is in the queue.
    fileThread.execute(() -> {
      EnqueueStoredPaymentRunner.this.storedPayments.add(payment);
      mainThread.execute(() -> {
        EnqueueStoredPaymentRunner.this.storeAndForwardTasksQueueProvider.get().add(
            new StoreAndForwardTask(userId, location));
        EnqueueStoredPaymentRunner.this.done(payment);
      });
    });
  }

  // Adds a store-and-forward task when stored payments exist but no task is queued for them.
  public void enqueueTaskForDanglingStoredPayment() {
    // Any queued task counts, so nothing is added while one already exists.
    if (storeAndForwardTasksQueueProvider.get().size() > 0) {
      return;
    }
    final String location = this.settings.getMerchantLocationSettings().getName();
    // The stored payment count is read on the file executor, the same one that writes stored
    // payments in run.
    fileThread.execute(() -> {
      final int pendingPaymentsCount = storedPayments.size();
      if (pendingPaymentsCount == 0) {
        return;
      }

      mainThread.execute(() -> {
        storeAndForwardTasksQueueProvider.get().add(new StoreAndForwardTask(userId, location));
        // Logs a warning with the count of payments that had no task.
        RemoteLog.w(new IllegalStateException("Dangling stored payments"),
            pendingPaymentsCount + " dangling payments");
      });
    });
  }

  /**
   * Called on the main thread at the end of run; the popup goes away only when every started save
   * has finished.
   */
  public void done(StoredPayment payment) {
    runningJobsCount--;
    if (runningJobsCount == 0) {
      showsProgress.dismiss();
    }
    // Logged for each payment, whether or not the popup was dismissed.
    transactionLedgerManager.logStoreAndForwardPaymentEnqueued(payment);
  }
}
