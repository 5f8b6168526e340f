/*
 * Forwards payments stored offline for one user to the server in batches of at most twenty. When
 * offline, execute counts the stored payments on the file scheduler and reports a network error,
 * showing a notification if the payments belong to a user who is no longer current. Otherwise the
 * whole queue is read into a Batch on the file scheduler, the newest payment may be held back
 * while it can still get receipt info, and the rest are sent. Accepted payments are recorded in
 * the forwarded-payments preference and removed from the head of the queue on the file executor,
 * and success is reported on the main thread. inject must run before execute because it sets the
 * scope and the transient injected fields, and the task re-enqueues or schedules itself for
 * retryable results and held-back payments.
 */
package com.squareup.payment.offline;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.FileThreadEnforcer;
import com.squareup.backgroundjob.BackgroundJobManager;
import com.squareup.badbus.BadEventSink;
import com.squareup.connectivity.ConnectivityMonitor;
import com.squareup.mortar.MortarScopes;
import com.squareup.notifications.StoredPaymentNotifier;
import com.squareup.payment.ledger.TransactionLedgerManager;
import com.squareup.protos.client.store_and_forward.bills.QueueBillResult;
import com.squareup.protos.client.store_and_forward.bills.QueueRequest;
import com.squareup.protos.client.store_and_forward.bills.QueueResponse;
import com.squareup.queue.CrossSessionStoreAndForwardTasksQueueProvider;
import com.squareup.queue.QueueRootModule;
import com.squareup.queue.StoredPaymentsQueue;
import com.squareup.queue.StoredPaymentsQueueFactory;
import com.squareup.queue.retrofit.RetrofitTask;
import com.squareup.receiving.ReceivedResponse;
import com.squareup.server.SimpleResponse;
import com.squareup.server.SquareCallback;
import com.squareup.server.bills.StoreAndForwardBillService;
import com.squareup.settings.Preferences;
import com.squareup.thread.FileThread;
import com.squareup.thread.Main;
import com.squareup.thread.executor.MainThread;
import com.squareup.user.MaybeUserId;
import com.squareup.util.Clock;
import com.squareup.wire.Wire;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import javax.inject.Inject;
import javax.inject.Provider;

import mortar.MortarScope;

import timber.log.Timber;

public class StoreAndForwardTask implements RetrofitTask<QueueRootModule.Component> {
  /**
   * Per-user queue and ledger access; the three-argument constructor accepts one so another
   * implementation can replace the default lookup by userId.
   */
  interface UserData {
    StoredPaymentsQueue getStoredPayments();

    TransactionLedgerManager getTransactionLedgerManager();
  }

  /**
   * Collects payments in queue order keyed by unique key; includesAllPayments becomes false once a
   * distinct payment is skipped for lack of room, meaning the batch's last payment is not the
   * newest one in the queue.
   */
  public static class Batch {
    private final Map<String, StoredPayment> paymentsByKey = new LinkedHashMap<>();
    private String lastUniqueKey = null;
    private boolean includesAllPayments = true;

    /**
     * A key already present is overwritten even when full, leaving the size unchanged; the
     * LinkedHashMap keeps that key's first position, so lastUniqueKey names the most recently
     * added payment, not necessarily the last in iteration order. With 20 entries, a new key is
     * skipped and clears includesAllPayments.
     */
    void addIfNotFull(StoredPayment storedPayment) {
      String uniqueKey = storedPayment.getUniqueKey();
      if (paymentsByKey.size() >= MAX_BATCH_SIZE && !paymentsByKey.containsKey(uniqueKey)) {
        includesAllPayments = false;
        return;
      }
      Timber.tag("StoreAndForwardTask").d("QueueBert: found payment %s", uniqueKey);
      paymentsByKey.put(uniqueKey, storedPayment);
      lastUniqueKey = uniqueKey;
    }

    /**
     * Throws when nothing was ever added; sendNextBatchToServer calls it only after the empty
     * check in sendQueueToServer.
     */
    StoredPayment requireLastPayment() {
      if (lastUniqueKey == null) {
        throw new AssertionError("lastUniqueKeyInBatch should not be null.");
      }
      return paymentsByKey.get(lastUniqueKey);
    }

    /**
     * lastUniqueKey is left pointing at the removed key, so requireLastPayment afterwards returns
     * null instead of throwing.
     */
    void removeLastPayment() {
      paymentsByKey.remove(lastUniqueKey);
    }

    boolean isEmpty() {
      return paymentsByKey.isEmpty();
    }
  }

  /**
   * Looks up the queue and ledger for userId on first use and caches them for the life of this
   * task.
   */
  private class DefaultUserData implements UserData {
    private StoredPaymentsQueue storedPayments;
    private TransactionLedgerManager transactionLedgerManager;

    @Override
    public StoredPaymentsQueue getStoredPayments() {
      if (storedPayments == null) {
        storedPayments = storedPaymentsQueueFactory.getStoredPaymentsQueue(userId);
      }
      return storedPayments;
    }

    @Override
    public TransactionLedgerManager getTransactionLedgerManager() {
      if (transactionLedgerManager == null) {
        transactionLedgerManager = transactionLedgerManagerFactory.create(userId);
      }
      return transactionLedgerManager;
    }
  }

  /**
   * Reports any Throwable from doRun through handleCallbackError on the main thread, so a failure
   * on an executor still reaches the callback instead of being lost.
   */
  private abstract class ErrorCallbackRunnable implements Runnable {
    private final SquareCallback<SimpleResponse> callback;

    ErrorCallbackRunnable(SquareCallback<SimpleResponse> callback) {
      this.callback = callback;
    }

    @Override public final void run() {
      try {
        doRun(callback);
      } catch (Throwable throwable) {
        mainThread.execute(() -> handleCallbackError(callback, throwable));
      }
    }

    protected abstract void doRun(SquareCallback<SimpleResponse> callback);
  }

  /**
   * Six hours, 21,600,000 ms: how long a payment that is not yet completed may be held back
   * waiting for receipt info.
   */
  static final int PAYMENT_COMPLETED_TIMEOUT_MS = 1000 * 60 * 60 * 6;
  
  static final int MAX_BATCH_SIZE = 20;

  /**
   * Maps the response carried by a QueueRequestException to the matching callback method; any
   * other Throwable goes to unexpectedError, and an unmatched response kind throws
   * IllegalArgumentException.
   */
  private static void handleCallbackError(SquareCallback<SimpleResponse> callback, Throwable e) {
    if (e instanceof QueueRequestException) {
      QueueRequestException exception = (QueueRequestException) e;
      ReceivedResponse response = exception.receivedResponse;
      if (response instanceof ReceivedResponse.Error.ClientError) {
        callback.clientError(null, ((ReceivedResponse.Error.ClientError<?>) response).getStatusCode());
      } else if (response instanceof ReceivedResponse.Error.SessionExpired) {
        callback.sessionExpired();
      } else if (response instanceof ReceivedResponse.Error.ServerError) {
        callback.serverError(((ReceivedResponse.Error.ServerError) response).getStatusCode());
      } else if (response instanceof ReceivedResponse.Error.NetworkError) {
        callback.networkError();
      } else {
        throw new IllegalArgumentException("Unexpected response " + response);
      }
    } else {
      callback.unexpectedError(e);
    }
  }

  /**
   * Unlike the injected fields these are not transient; they identify whose queue to forward and
   * are nulled in the log copy.
   */
  public final String userId;
  public final String merchantName;

  @Inject transient @Main Scheduler mainScheduler;
  @Inject transient @FileThread Scheduler fileScheduler;
  @Inject transient @FileThread Executor fileExecutor;
  @Inject transient MainThread mainThread;
  @Inject transient BackgroundJobManager jobManager;
  @Inject transient FileThreadEnforcer fileThreadEnforcer;
  @Inject transient Clock clock;
  @Inject transient ForwardedPaymentsProvider forwardedPaymentsProvider;
  @Inject transient StoredPaymentsQueueFactory storedPaymentsQueueFactory;
  @Inject transient TransactionLedgerManager.Factory transactionLedgerManagerFactory;
  transient @Inject StoredPaymentNotifier storedPaymentNotifier;
  @Inject transient BadEventSink bus;
  @Inject transient StoreAndForwardBillService storeAndForwardBillService;
  @Inject transient ConnectivityMonitor connectivityMonitor;
  @Inject transient @MaybeUserId Provider<String> currentUserId;
  @Inject transient CrossSessionStoreAndForwardTasksQueueProvider storeAndForwardTasksQueueProvider;

  /**
   * Created by getUserData on first use unless the constructor was given one.
   */
  private transient UserData userDataOrNull;

  public StoreAndForwardTask(String userId, String merchantName) {
    this(userId, merchantName, null);
  }

  StoreAndForwardTask(String userId, String merchantName, UserData userDataOrNull) {
    this.userId = userId;
    this.merchantName = merchantName;
    this.userDataOrNull = userDataOrNull;
  }

  /**
   * The copy carries neither userId nor merchantName, so logging it exposes neither.
   */
  @Override
  public Object secureCopyWithoutPIIForLogs() {
    return new StoreAndForwardTask(null, null);
  }

  @Override
  public void execute(SquareCallback<SimpleResponse> callback) {
    StoredPaymentsQueue storedPayments = getUserData().getStoredPayments();

    // No request is attempted while offline; the queue size is read on the file scheduler and the
    // result handled on the main scheduler.
    if (!connectivityMonitor.isConnected()) {
      MortarScopes.disposeOnExit(scope,
          Single.fromCallable(storedPayments::size)
              .subscribeOn(fileScheduler)
              .observeOn(mainScheduler)
              .subscribe(
                  it -> {
                    // The notification is shown only when payments exist and their user is not the
                    // current one; the callback hears a network error either way.
                    if (it > 0 && isUserLoggedOut()) {
                      storedPaymentNotifier.showNotification(merchantName);
                    }
                    callback.networkError();
                  },
                  e -> handleCallbackError(callback, e)));
      return;
    }

    Timber.tag("StoreAndForwardTask").d("QueueBert: about to send payments to server");
    getUserData().getTransactionLedgerManager()
        .logStoreAndForwardTaskStatus("About to send payments to server");
    // The subscription is disposed when the scope set by inject exits.
    MortarScopes.disposeOnExit(scope, sendQueueToServer(storedPayments, callback));
  }

  Disposable sendQueueToServer(StoredPaymentsQueue storedPayments, SquareCallback<SimpleResponse> callback) {
    // The queue is read on the file scheduler; building and sending the request, and the result
    // handling, run on the main scheduler.
    return readNextBatch(storedPayments)
        .subscribeOn(fileScheduler)
        .observeOn(mainScheduler)
        .flatMap(batch -> {
          if (batch.isEmpty()) {
            Timber.tag("StoreAndForwardTask").d("QueueBert: nothing to do");
            getUserData().getTransactionLedgerManager()
                .logStoreAndForwardTaskStatus("Batch is empty");
            storedPaymentNotifier.hideNotification();
            return Single.just(StoreAndForwardTaskResult.BatchIsEmpty.INSTANCE);
          }

          getUserData().getTransactionLedgerManager()
              .logStoreAndForwardTaskStatus("Batch contains " + batch.paymentsByKey.size() + " stored payments");
          return sendNextBatchToServer(batch);
        })
        .observeOn(mainScheduler)
        .subscribe(result -> {
          // Both empty outcomes report success without any request being sent.
          if (result instanceof StoreAndForwardTaskResult.BatchIsEmpty) {
            callback.call(new SimpleResponse(true));
          } else if (result instanceof StoreAndForwardTaskResult.BatchExcludingLastPaymentIsEmpty) {
            callback.call(new SimpleResponse(true));
          } else if (result instanceof StoreAndForwardTaskResult.BatchSent) {
            StoreAndForwardTaskResult.BatchSent batchSent = (StoreAndForwardTaskResult.BatchSent) result;
            ReceivedResponse<QueueResponse> response = batchSent.response;
            // A non-Okay response is wrapped in QueueRequestException so handleCallbackError can
            // pick the callback method from its kind; a throw inside handleResponse is routed the
            // same way.
            if (response instanceof ReceivedResponse.Okay) {
              try {
                handleResponse(
                    ((ReceivedResponse.Okay<QueueResponse>) response).getResponse(),
                    callback,
                    batchSent.batch,
                    storedPayments,
                    batchSent.lastPaymentInBatch,
                    batchSent.excludeLastPayment);
              } catch (Throwable throwable) {
                handleCallbackError(callback, throwable);
              }
            } else {
              handleCallbackError(callback, new QueueRequestException(response));
            }
          } else {
            throw new IllegalArgumentException("Unexpected result " + result);
          }
        }, e -> mainThread.execute(() -> handleCallbackError(callback, e)));
  }

  /**
   * reduce with a seed always emits, so an empty queue yields an empty Batch rather than no value;
   * entries whose value is null are skipped.
   */
  private Single<Batch> readNextBatch(StoredPaymentsQueue storedPayments) {
    return storedPayments.readAllAsStream()
        .reduce(new Batch(), (batch, queueEntryOptional) -> {
          StoredPayment queueEntry = queueEntryOptional.getValueOrNull();
          if (queueEntry != null) {
            batch.addIfNotFull(queueEntry);
          }
          return batch;
        });
  }

  private Single<StoreAndForwardTaskResult> sendNextBatchToServer(Batch batch) {
    // Safe to require here because the caller returns early for an empty batch.
    StoredPayment lastPaymentInBatch = batch.requireLastPayment();
    boolean loggedOut = isUserLoggedOut();

    // Check if the last payment in the batch is still pending receipt info.
    // It is never excluded while the user is logged out.
    boolean excludeLastPaymentFromBatch = false;
    // While the user is logged out, the notification is shown and the last payment is never held
    // back.
    if (loggedOut) {
      storedPaymentNotifier.showNotification(merchantName);
    } else {
      storedPaymentNotifier.hideNotification();
      // Held back only when the batch holds every queued payment, so the last one is the newest,
      // and that payment is still pending receipt info.
      if (batch.includesAllPayments && isPaymentPendingReceiptInfo(lastPaymentInBatch)) {
        excludeLastPaymentFromBatch = true;
      }
    }

    // If the held-back payment was the only one, nothing is sent; a job is scheduled for when its
    // window ends. For one payment stored an hour ago, that is five hours from now.
    if (excludeLastPaymentFromBatch) {
      batch.removeLastPayment();
      if (batch.isEmpty()) {
        // Wait for the last payment.
        scheduleTaskWhenPaymentExpired(lastPaymentInBatch);
        return Single.just(StoreAndForwardTaskResult.BatchExcludingLastPaymentIsEmpty.INSTANCE);
      }
    }
    // lastPaymentInBatch and the flag travel with the request so cleanupAndEnqueue can schedule
    // the follow-up for a held-back payment.
    return sendBatch(batch, lastPaymentInBatch, excludeLastPaymentFromBatch, batch.paymentsByKey.values());
  }

  private Single<StoreAndForwardTaskResult> sendBatch(Batch batch, StoredPayment lastPaymentInBatch, boolean excludeLastPaymentFromBatch, Collection<StoredPayment> paymentsToSend) {
    // Send the batch of payments to the server.
    QueueRequest request = StoredPayment.queueRequest(paymentsToSend);
    Timber.tag("StoreAndForwardTask").d("QueueBert v2: sending payment batch, size = %s", batch.paymentsByKey.size());
    // The service response is mapped into BatchSent so the subscriber sees the batch and hold-back
    // decision alongside it.
    return storeAndForwardBillService.enqueue(request)
        .receivedResponse()
        .map(response -> new StoreAndForwardTaskResult.BatchSent(response, batch, lastPaymentInBatch, excludeLastPaymentFromBatch));
  }

  private void handleResponse(QueueResponse response, SquareCallback<SimpleResponse> callback, Batch batch, StoredPaymentsQueue storedPayments, StoredPayment lastPaymentInBatch, boolean excludeLastPayment) {
    // Log
    Timber.tag("StoreAndForwardTask").d("QueueBert v2: response = %s", response);

    // A missing or unsuccessful status is thrown as a network error; the caller catches it and
    // calls networkError.
    if (response == null || !response.status.success) {
      throw new QueueRequestException(ReceivedResponse.Error.NetworkError.INSTANCE);
    }

    // Mark payments as forwarded.
    Preference localValue = this.forwardedPaymentsProvider.getForwardedPayments(this.userId);
    Map forwardedPayments = Preferences.toMutableMap(localValue);

    Set<String> paymentsToCleanup = new HashSet<>();
    boolean doRescheduleTask = false;
    for(QueueBillResult r : response.queue_bill_result) {
      Timber.tag("StoreAndForwardTask").d("QueueBert v2: bill %s: %s", r.id, r.status);
      String billId = r.id.client_id;
      StoredPayment payment = batch.paymentsByKey.get(billId);
      // Wire.get turns a null status into UNKNOWN, which falls to the default branch.
      switch (Wire.get(r.status, QueueBillResult.Status.UNKNOWN)) {
        // A retryable payment stays in the queue and a new task is enqueued after cleanup.
        case RETRYABLE:
          getUserData().getTransactionLedgerManager()
              .logStoreAndForwardTaskStatus("Stored payment requires retry: " + billId);
          doRescheduleTask = true;
          break;

        // A failed payment is removed from the queue without being recorded as forwarded.
        case FAILED:
          // The server rejected the payment; discard it from the local queue.
          Timber.tag("StoreAndForwardTask").d("Server rejected payment (unique_key=%s)", billId);
          paymentsToCleanup.add(billId);
          break;

        // Every other status, UNKNOWN included, is recorded as forwarded under the bill's client
        // id and removed from the queue.
        default:
          forwardedPayments.put(billId, payment.forwarded());
          paymentsToCleanup.add(billId);
          break;
      }
    }
    localValue.set(forwardedPayments);
    // The event is posted only while the task's user is still the current user.
    postIfLoggedIn(new ForwardedPaymentManager.OnPaymentsForwarded());

    // Dequeue & delete payments from the local queue.
    cleanupAndEnqueue(doRescheduleTask, callback, storedPayments, paymentsToCleanup, excludeLastPayment, lastPaymentInBatch);
  }

  /**
   * Queue removal and the emptiness check run on the file executor; rescheduling, notification and
   * the success callback then run on the main thread. A throw in either step reaches the callback
   * through ErrorCallbackRunnable.
   */
  private void cleanupAndEnqueue(boolean doRescheduleTask, SquareCallback<SimpleResponse> callback, final StoredPaymentsQueue storedPayments, final Set<String> paymentsToCleanup, final boolean excludeLastPayment, final StoredPayment lastPaymentInBatch) {
    fileExecutor.execute(new ErrorCallbackRunnable(callback) {
      @Override protected void doRun(SquareCallback<SimpleResponse> callback) {
        cleanup(storedPayments, paymentsToCleanup);

        // Read on the file thread after cleanup, then carried to the main thread.
        final boolean queueEmpty = storedPayments.size() == 0;

        mainThread.execute(new ErrorCallbackRunnable(callback) {
          @Override protected void doRun(SquareCallback<SimpleResponse> callback) {
            // Post task for next batch of payments & return
            if (doRescheduleTask) {
              // A fresh task for the same user is added to the cross-session queue to retry the
              // retryable payments.
              storeAndForwardTasksQueueProvider.get()
                  .add(new StoreAndForwardTask(userId, merchantName));
            }

            if (excludeLastPayment) {
              // The held-back payment was not sent, so a job is scheduled for when its window
              // ends.
              scheduleTaskWhenPaymentExpired(lastPaymentInBatch);
            }

            if (queueEmpty) {
              storedPaymentNotifier.hideNotification();
            }

            callback.call(new SimpleResponse(true));
          }
        });
      }
    });
  }

  /**
   * Pending means not completed, less than six hours since its stored time, and neither V1 nor V2.
   * Stored at 10:00 and still incomplete, it is pending at 15:59 but not at 16:00, since the
   * comparison is strict.
   */
  boolean isPaymentPendingReceiptInfo(StoredPayment storedPayment) {
    return !storedPayment.isPaymentCompleted()
        && clock.getCurrentTimeMillis() < storedPayment.getTime() + PAYMENT_COMPLETED_TIMEOUT_MS
        && !storedPayment.isV1Payment()
        && !storedPayment.isV2Payment();
  }

  /**
   * Must run on the file thread. Only a run of matching payments at the head is removed: with
   * queue [A, B, C] and set {A, C}, A is removed, B stops the loop, and C stays for a later run.
   */
  void cleanup(StoredPaymentsQueue storedPayments, Set<String> paymentsToCleanup) {
    fileThreadEnforcer.enforceOnFileThread("Stored payments should be cleaned up on the file thread");
    TransactionLedgerManager transactionLedgerManager = getUserData().getTransactionLedgerManager();
    transactionLedgerManager.logStoreAndForwardTaskStatus(String.format(Locale.US, "Cleaning up %d payments, queue contains %d stored payments", paymentsToCleanup.size(), storedPayments.size()));

    // Clean up as many leading entries in the actual queue as possible (in order to preserve ordering)
    HashSet<String> unprocessedPayments = new HashSet<>(paymentsToCleanup);
    while (storedPayments.size() > 0 && unprocessedPayments.size() > 0) {
      StoredPayment queueEntry = storedPayments.peek();
      String storedPaymentUniqueKey = queueEntry.getUniqueKey();
      if (!unprocessedPayments.contains(storedPaymentUniqueKey)) {
        transactionLedgerManager.logStoreAndForwardTaskStatus("Cannot cleanup head payment: " + storedPaymentUniqueKey);
        break;
      }
      storedPayments.remove();
      unprocessedPayments.remove(storedPaymentUniqueKey);
      getUserData().getTransactionLedgerManager().logStoreAndForwardPaymentProcessed(queueEntry);
      Timber.tag("StoreAndForwardTask").d("QueueBert: completed payment %s", storedPaymentUniqueKey);

      // This may be the first stored payment;
      // Remove the second StoredPayment with the same uniqueKey just in case,
      // as we don't want a StoredPayment to be sticky in the persistent queue.
      boolean isFirstStoredPayment = !queueEntry.isPaymentCompleted();
      if (isFirstStoredPayment && storedPayments.size() > 0) {
        queueEntry = storedPayments.peek();
        if (queueEntry.isPaymentCompleted() && storedPaymentUniqueKey.equals(queueEntry.getUniqueKey())) {
          storedPayments.remove();
        }
      }
    }
    transactionLedgerManager.logStoreAndForwardTaskStatus("Cleanup complete, queue contains " + storedPayments.size() + " stored payments");
  }

  private void scheduleTaskWhenPaymentExpired(StoredPayment lastPaymentInBatch) {
    // Delay until the payment's window ends: stored two hours ago gives 6 - 2 = 4 hours.
    long delay = lastPaymentInBatch.getTime() + PAYMENT_COMPLETED_TIMEOUT_MS - clock.getCurrentTimeMillis();
    jobManager.schedule(StoreAndForwardJobCreator.EnqueueStoreAndForwardTaskJob.enqueueTaskRequest(delay, userId, merchantName));
  }

  private UserData getUserData() {
    // Reused once created, so the queue and ledger are looked up only once per task.
    if(userDataOrNull == null) {
      userDataOrNull = new DefaultUserData();
    }
    return userDataOrNull;
  }

  private boolean isUserLoggedOut() {
    // A null current user id does not equal userId, so it counts as logged out.
    return !userId.equals(this.currentUserId.get());
  }

  private void postIfLoggedIn(Object event) {
    // Events go to the bus only while the task's user is the current user.
    if (!isUserLoggedOut()) {
      bus.post(event);
    }
  }

  /**
   * Carries the received response so handleCallbackError can choose the callback method.
   */
  private static class QueueRequestException extends RuntimeException {
    private ReceivedResponse<?> receivedResponse;

    QueueRequestException(ReceivedResponse<?> receivedResponse) {
      this.receivedResponse = receivedResponse;
    }
  }

  /**
   * Set by inject; execute ties its subscriptions to this scope, so it must not be null when
   * execute runs.
   */
  transient MortarScope scope;

  @Override
  public void inject(QueueRootModule.Component component, MortarScope scope) {
    // The scope is stored before the component fills the injected fields; both must be in place
    // before execute.
    this.scope = scope;
    component.inject(this);
  }
}
