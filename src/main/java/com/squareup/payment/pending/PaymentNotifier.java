/*
 * Keeps a pending-payment notification in step with the number of payments that have not yet been
 * forwarded. On scope entry it registers a job creator and subscribes to the latest values of two
 * smoothed pending counts, the internet state and the queue-conformed flag. From these it picks
 * one count and stores it in a field. updateNotification reads that stored count and shows or
 * hides the notification. It is called from this stream, from queue retry events on the bus, and
 * from the scheduled job built by PaymentNotifierJobCreator. The bus and job paths reuse the last
 * stored count rather than computing a new one.
 */
package com.squareup.payment.pending;

import android.app.Application;

import com.squareup.account.LoggedInStatusProvider;
import com.squareup.backgroundjob.BackgroundJobManager;
import com.squareup.backgroundjob.notification.BackgroundJobNotificationManager;
import com.squareup.badbus.BadBus;
import com.squareup.badbus.BadBusRegistrant;
import com.squareup.connectivity.ConnectivityMonitor;
import com.squareup.connectivity.InternetState;
import com.squareup.mortar.MortarScopes;
import com.squareup.notifications.PendingPaymentNotifier;
import com.squareup.queue.QueueService;
import com.squareup.queue.redundant.QueueConformerWatcher;
import com.squareup.thread.executor.MainThread;
import com.squareup.util.Rx2Tuples;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import kotlin.Unit;

import mortar.MortarScope;
import mortar.Scoped;

import static java.util.concurrent.TimeUnit.HOURS;

public class PaymentNotifier implements BadBusRegistrant, Scoped {

  /**
   * 48 hours expressed in milliseconds, which is 172,800,000.
   */
  public static final long PAYMENT_EXPIRATION_THRESHOLD_MS = HOURS.toMillis(48);

  private final Application appContext;
  private final ConnectivityMonitor connectivityMonitor;
  private final MainThread mainThread;
  private final BackgroundJobNotificationManager jobNotificationManager;
  private final BackgroundJobManager jobManager;
  private final PendingTransactionsStore pendingTransactionsStore;
  private final QueueConformerWatcher queueConformerWatcher;
  private final PendingPaymentNotifier pendingPaymentNotifier;
  private final LoggedInStatusProvider loggedInStatusProvider;

  /**
   * Written only by the combined-stream subscriber and read by updateNotification. It starts at 0,
   * so a refresh that runs before the first emission hides the notification.
   */
  private int nonForwardedPendingPaymentsCount;

  @Inject public PaymentNotifier(Application appContext,
      ConnectivityMonitor connectivityMonitor,
      MainThread mainThread,
      BackgroundJobNotificationManager jobNotificationManager,
      BackgroundJobManager jobManager,
      PendingTransactionsStore pendingTransactionsStore,
      QueueConformerWatcher queueConformerWatcher,
      PendingPaymentNotifier pendingPaymentNotifier,
      LoggedInStatusProvider loggedInStatusProvider) {
    this.appContext = appContext;
    this.connectivityMonitor = connectivityMonitor;
    this.mainThread = mainThread;
    this.jobNotificationManager = jobNotificationManager;
    this.jobManager = jobManager;
    this.pendingTransactionsStore = pendingTransactionsStore;
    this.queueConformerWatcher = queueConformerWatcher;
    this.pendingPaymentNotifier = pendingPaymentNotifier;
    this.loggedInStatusProvider = loggedInStatusProvider;
  }

  /**
   * Each retry event refreshes the notification from the stored count without recomputing it. The
   * returned Disposable belongs to the caller and ends the subscription.
   */
  @Override public Disposable registerOnBus(BadBus bus) {
    return bus.events(QueueService.TaskRequiresRetry.class)
        .subscribe(retry -> onTaskRequiresRetry());
  }

  private void onTaskRequiresRetry() {
    updateNotification();
  }

  @Override public void onEnterScope(MortarScope scope) {
    // Passes this instance to the creator, so the jobs it creates call back into
    // updateNotification on the same stored count.
    scope.register(new PaymentNotifierJobCreator(appContext, mainThread, jobNotificationManager,
        jobManager, this, loggedInStatusProvider));
    // combineLatest emits only after all four sources have emitted at least once, and then again
    // on any later change. The subscription is disposed when the scope exits.
    MortarScopes.disposeOnExit(scope,
        Observable.combineLatest(
            pendingTransactionsStore.smoothedAllPendingTransactionsCount(),
            pendingTransactionsStore.smoothedRipenedAllPendingTransactionsCount(),
            connectivityMonitor.internetState(),
            queueConformerWatcher.queuesConformed(),
            Rx2Tuples.toQuartet())
            .subscribe(Rx2Tuples.expandQuartet(
                (allPendingCount, ripenedPendingCount, internetState, queuesConformed) -> {
                  // When online only ripened payments count, and when offline every pending
                  // payment counts. For example, with all=5 and ripened=2, a CONNECTED state
                  // stores 2 and any other state stores 5.
                  nonForwardedPendingPaymentsCount = internetState == InternetState.CONNECTED
                      ? ripenedPendingCount
                      : allPendingCount;
                  // While the queues have not conformed, the new count is stored but the
                  // notification is left as it is. A later emission with true, a retry event or a
                  // job run then shows it.
                  if (queuesConformed) {
                    updateNotification();
                  }

                  return Unit.INSTANCE;
                })));
  }

  /**
   * Refreshes the status of the pending payment notification based on the current state of the
   * payments queue.
   */
  public void updateNotification() {
    // A count above zero shows the notification with that number. Zero or less hides it.
    int nonForwardedPendingPaymentsCount = this.nonForwardedPendingPaymentsCount;
    if (nonForwardedPendingPaymentsCount > 0) {
      pendingPaymentNotifier.showNotification(nonForwardedPendingPaymentsCount);
    } else {
      pendingPaymentNotifier.hideNotification();
    }
  }

  /**
   * Nothing to release here, because disposeOnExit already ties the stream subscription to the
   * scope.
   */
  @Override public void onExitScope() {
  }
}
