/*
 * Starts and stops the services tied to one logged-in session, driven by Mortar's scope callbacks.
 * onEnterScope subscribes bus listeners into a shared CompositeDisposable and registers each
 * Scoped service with the scope, so that Mortar calls their own enter and exit hooks. It then
 * signals login through a relay, starts the queue service, begins logging headset events and
 * expires old ledger payments. onExitScope shuts down the logged-in executor, closes the stores
 * and queues, cancels notifications and clears the bus subscriptions and the image memory cache.
 */
package com.squareup;

import com.squareup.queue.PendingCaptures;
import com.squareup.queue.Tasks;
import android.app.NotificationManager;

import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.account.ServerClock;
import com.squareup.analytics.Analytics;
import com.squareup.analytics.RegisterReaderName;
import com.squareup.autocapture.AutoCaptureJobCreator;
import com.squareup.autocapture.AutoCaptureTimerStarter;
import com.squareup.badbus.BadBus;
import com.squareup.badbus.BadBusRegistrant;
import com.squareup.buyer.language.BuyerLocaleOverride;
import com.squareup.cardreader.CardReaderPowerMonitor;
import com.squareup.cardreader.DippedCardTracker;
import com.squareup.cardreader.PaymentCounter;
import com.squareup.cardreader.dipper.ActiveCardReader;
import com.squareup.cardreader.dipper.DipperEventHandler;
import com.squareup.cashdrawershiftmanager.CashDrawerShiftManager;
import com.squareup.cashdrawershiftmanagerfactory.CashDrawerShiftManagerFactory;
import com.squareup.core.location.monitors.ContinuousLocationMonitor;
import com.squareup.dagger.ForScope;
import com.squareup.dagger.LoggedInScope;
import com.squareup.dagger.SingleIn;
import com.squareup.log.terminal.ReaderEventBusBoy;
import com.squareup.merchantimages.CuratedImage;
import com.squareup.mortar.MortarScopes;
import com.squareup.payment.OfflineModeMonitor;
import com.squareup.payment.ReaderEarlyPowerupOpportunist;
import com.squareup.payment.ledger.TransactionLedgerManager;
import com.squareup.payment.offline.ForwardedPaymentManager;
import com.squareup.payment.offline.QueueBertPublicKeyManager;
import com.squareup.payment.pending.PendingTransactionsStore;
import com.squareup.permissions.EmployeeManagementModeDecider;
import com.squareup.picasso.Cache;
import com.squareup.print.db.PrintJobQueueProxy;
import com.squareup.printers.PrinterScoutSchedulerLegacy;
import com.squareup.queue.QueueServiceStarter;
import com.squareup.queue.redundant.PendingCapturesQueueConformer;
import com.squareup.queue.redundant.StoredPaymentsQueueConformer;
import com.squareup.queue.redundant.TasksQueueConformer;
import com.squareup.queue.retrofit.RetrofitQueue;
import com.squareup.queue.sqlite.PendingCapturesSqliteQueue;
import com.squareup.safetynet.SafetyNetRunner;
import com.squareup.thread.executor.StoppableSerialExecutor;
import com.squareup.tickets.Tickets;
import com.squareup.wavpool.swipe.HeadsetConnectionListener;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import kotlin.Unit;

import mortar.MortarScope;
import mortar.Scoped;

/** Register business objects that live for the duration of a login session. */
@SingleIn(LoggedInScope.class)
public class LoggedInScopeRunner implements Scoped, LoggedInScopeNotifier {
  /**
   * Emits once per onEnterScope, after every service has been registered. As a PublishRelay it
   * does not replay, so observers that subscribe after that emission see nothing until the next
   * login.
   */
  private final PublishRelay<Unit> onLoggedIn = PublishRelay.create();

  /**
   * Holds the bus registrations made in onEnterScope, which are disposed together in onExitScope.
   * Scope-bound subscriptions such as SafetyNet and headset are tied to the MortarScope instead
   * and are not kept here.
   */
  private final CompositeDisposable loggedInSubs = new CompositeDisposable();

  /**
   * The bus that registerOnBus hands to each registrant.
   */
  private final BadBus rootBus;

  private final DipperEventHandler dipperEventHandler;
  private final CardReaderPowerMonitor cardReaderPowerMonitor;
  private final ActiveCardReader activeCardReader;
  private final DippedCardTracker dippedCardTracker;
  private final ReaderEarlyPowerupOpportunist readerEarlyPowerupOpportunist;
  private final ForwardedPaymentManager forwardedPaymentManager;
  private final NotificationManager notificationManager;
  private final PendingTransactionsStore pendingTransactionsStore;
  private final Cache picassoMemoryCache;
  private final TransactionLedgerManager transactionLedgerManager;
  private final RetrofitQueue tasks;
  private final PaymentCounter paymentCounter;
  private final RetrofitQueue pendingCaptures;
  private final PrinterScoutSchedulerLegacy printerScoutScheduler;
  private final Tickets.InternalTickets tickets;
  private final ServerClock serverClock;
  /**
   * Bound to the logged-in scope by qualifier. It is shut down first in onExitScope.
   */
  private final StoppableSerialExecutor loggedInExecutor;
  private final PrintJobQueueProxy printJobQueueProxy;
  private final OfflineModeMonitor offlineModeMonitor;
  private final EmployeeManagementModeDecider employeeManagementModeDecider;
  private final SafetyNetRunner safetyNetRunner;
  private final CuratedImage curatedImage;
  private final QueueBertPublicKeyManager queueBertPublicKeyManager;
  private final QueueServiceStarter queueServiceStarter;
  private final AutoCaptureJobCreator autoCaptureJobCreator;
  private final AutoCaptureTimerStarter autoCaptureTimerStarter;
  private final StoredPaymentsQueueConformer storedPaymentsQueueConformer;
  private final PendingCapturesQueueConformer pendingCapturesQueueConformer;
  private final TasksQueueConformer tasksQueueConformer;
  private final PendingCapturesSqliteQueue.PendingCapturesLogger pendingCapturesLogger;
  private final ApiUrlSelector.LoggedInUrlMonitor loggedInUrlMonitor;
  private final Analytics analytics;
  private final HeadsetConnectionListener headsetConnectionListener;
  private final ReaderEventBusBoy readerBusBoy;

  /**
   * Not injected directly: it is taken from the factory once, in the constructor, and then
   * registered with the scope like the other services.
   */
  private final CashDrawerShiftManager cashDrawerShiftManager;
  /**
   * Extra Scoped services bound for the logged-in scope. They are registered after all the
   * built-in services and before the login signal.
   */
  private final Set<Scoped> additionalServices;
  /**
   * Supplies a list of extra bus registrants at enter time, so the list is read on each login
   * rather than fixed at construction.
   */
  private final AdditionalBusServices additionalBusServices;
  private final ContinuousLocationMonitor locationMonitor;
  private final BuyerLocaleOverride buyerLocaleOverride;

  /**
   * Only stores its dependencies and asks the factory for the cash drawer shift manager; nothing
   * is started until onEnterScope.
   */
  @Inject LoggedInScopeRunner(
      Analytics analytics,
      BadBus rootBus,
      DipperEventHandler dipperEventHandler,
      CardReaderPowerMonitor cardReaderPowerMonitor,
      ActiveCardReader activeCardReader,
      DippedCardTracker dippedCardTracker,
      ReaderEarlyPowerupOpportunist readerEarlyPowerupOpportunist,
      ForwardedPaymentManager paymentBertManager,
      NotificationManager notificationManager,
      PendingTransactionsStore pendingTransactionsStore,
      Cache picassoMemoryCache,
      TransactionLedgerManager transactionLedgerManager,
      @Tasks RetrofitQueue tasks,
      PaymentCounter paymentCounter,
      @PendingCaptures RetrofitQueue pendingCaptures,
      PrinterScoutSchedulerLegacy printerScoutScheduler,
      Tickets.InternalTickets tickets,
      ServerClock serverClock,
      @ForScope(LoggedInScope.class) StoppableSerialExecutor loggedInExecutor,
      PrintJobQueueProxy printJobQueueProxy,
      OfflineModeMonitor offlineModeMonitor,
      EmployeeManagementModeDecider employeeManagementModeDecider,
      SafetyNetRunner safetyNetRunner,
      CuratedImage curatedImage,
      QueueBertPublicKeyManager queueBertPublicKeyManager,
      QueueServiceStarter queueServiceStarter,
      AutoCaptureJobCreator autoCaptureJobCreator,
      AutoCaptureTimerStarter autoCaptureTimerStarter,
      StoredPaymentsQueueConformer storedPaymentsQueueConformer,
      PendingCapturesQueueConformer pendingCapturesQueueConformer,
      TasksQueueConformer tasksQueueConformer,
      PendingCapturesSqliteQueue.PendingCapturesLogger pendingCapturesLogger,
      ApiUrlSelector.LoggedInUrlMonitor loggedInUrlMonitor,
      ReaderEventBusBoy readerBusBoy,
      @ForScope(LoggedInScope.class) Set<Scoped> additionalServices,
      AdditionalBusServices additionalBusServices,
      HeadsetConnectionListener headsetConnectionListener,
      ContinuousLocationMonitor locationManager,
      BuyerLocaleOverride buyerLocaleOverride,
      CashDrawerShiftManagerFactory cashDrawerShiftManagerFactory) {
    this.rootBus = rootBus;
    this.dipperEventHandler = dipperEventHandler;
    this.cardReaderPowerMonitor = cardReaderPowerMonitor;
    this.activeCardReader = activeCardReader;
    this.dippedCardTracker = dippedCardTracker;
    this.readerEarlyPowerupOpportunist = readerEarlyPowerupOpportunist;
    this.forwardedPaymentManager = paymentBertManager;
    this.notificationManager = notificationManager;
    this.pendingTransactionsStore = pendingTransactionsStore;
    this.picassoMemoryCache = picassoMemoryCache;
    this.transactionLedgerManager = transactionLedgerManager;
    this.tasks = tasks;
    this.paymentCounter = paymentCounter;
    this.pendingCaptures = pendingCaptures;
    this.printerScoutScheduler = printerScoutScheduler;
    this.tickets = tickets;
    this.serverClock = serverClock;
    this.loggedInExecutor = loggedInExecutor;
    this.printJobQueueProxy = printJobQueueProxy;
    this.offlineModeMonitor = offlineModeMonitor;
    this.employeeManagementModeDecider = employeeManagementModeDecider;
    this.safetyNetRunner = safetyNetRunner;
    this.curatedImage = curatedImage;
    this.queueBertPublicKeyManager = queueBertPublicKeyManager;
    this.queueServiceStarter = queueServiceStarter;
    this.autoCaptureJobCreator = autoCaptureJobCreator;
    this.autoCaptureTimerStarter = autoCaptureTimerStarter;
    this.storedPaymentsQueueConformer = storedPaymentsQueueConformer;
    this.pendingCapturesQueueConformer = pendingCapturesQueueConformer;
    this.tasksQueueConformer = tasksQueueConformer;
    this.pendingCapturesLogger = pendingCapturesLogger;
    this.loggedInUrlMonitor = loggedInUrlMonitor;
    this.analytics = analytics;
    this.headsetConnectionListener = headsetConnectionListener;
    this.readerBusBoy = readerBusBoy;
    this.additionalServices = additionalServices;
    this.additionalBusServices = additionalBusServices;
    this.locationMonitor = locationManager;
    this.buyerLocaleOverride = buyerLocaleOverride;
    cashDrawerShiftManager = cashDrawerShiftManagerFactory.getCashDrawerShiftManager();
  }

  @Override public void onEnterScope(MortarScope scope) {
    // readerBusBoy is registered on the root bus here and on the swipe bus on the next line, so it
    // ends up with two disposables in loggedInSubs.
    registerOnBus(Arrays.asList(offlineModeMonitor, readerEarlyPowerupOpportunist, readerBusBoy));
    loggedInSubs.add(readerBusBoy.registerOnSwipeBus());
    registerOnBus(additionalBusServices.get());

    // Runs before any service is registered with the scope, so the mode is updated before those
    // services' enter hooks run.
    employeeManagementModeDecider.updateMode();

    // scope.register calls each service's onEnterScope right away and its onExitScope when the
    // scope is destroyed, so none of these services needs its own teardown in onExitScope below.
    scope.register(serverClock);

    scope.register(activeCardReader);
    scope.register(dippedCardTracker);
    scope.register(dipperEventHandler);
    scope.register(cardReaderPowerMonitor);

    scope.register(forwardedPaymentManager);
    scope.register(paymentCounter);
    scope.register(curatedImage);
    scope.register(queueBertPublicKeyManager);
    scope.register(offlineModeMonitor);
    scope.register(autoCaptureJobCreator);
    scope.register(autoCaptureTimerStarter);
    scope.register(pendingTransactionsStore);
    scope.register(buyerLocaleOverride);

    // The attestation subscription is disposed when the scope exits, so a check still in progress
    // is dropped on logout.
    MortarScopes.disposeOnExit(scope, safetyNetRunner.runSafetyNetAttestation().subscribe());

    scope.register(storedPaymentsQueueConformer);
    scope.register(pendingCapturesQueueConformer);
    scope.register(tasksQueueConformer);
    scope.register(pendingCapturesLogger);
    scope.register(loggedInUrlMonitor);
    scope.register(locationMonitor);
    scope.register(cashDrawerShiftManager);

    // Registered in the iteration order of the injected set.
    for (Scoped additional : additionalServices) {
      scope.register(additional);
    }

    // Signal observers only after all the services above have been registered.
    onLoggedIn.accept(Unit.INSTANCE);

    // The same starter is called again with "Logged out" on exit, and the string passed tells the
    // two calls apart.
    queueServiceStarter.start("Logged in");

    // The subscription lives until the scope exits. Each headset state change logs exactly one
    // reader event.
    MortarScopes.disposeOnExit(scope,
        headsetConnectionListener.onHeadsetStateChanged()
            .subscribe(state -> {
              // The connected state maps to HEADSET_INSERTED, and any other state maps to
              // HEADSET_REMOVED.
              if (state.isReaderConnected()) {
                analytics.logReaderEvent(RegisterReaderName.HEADSET_INSERTED);
              } else {
                analytics.logReaderEvent(RegisterReaderName.HEADSET_REMOVED);
              }
            }));

    // Runs last, after the queue service has started and listeners are in place.
    transactionLedgerManager.expireOldPayments();
  }

  /**
   * Tears down what onEnterScope started and registered services do not own. Scoped services
   * registered with the scope get their own onExitScope from Mortar, so they are not listed here.
   */
  @Override public void onExitScope() {
    // Shut down before the tickets, print jobs, ledger and queues are closed.
    loggedInExecutor.shutdown();

    // Starts the queue service again, this time with the logged-out reason.
    queueServiceStarter.start("Logged out");

    tickets.close();
    printJobQueueProxy.close();
    transactionLedgerManager.close();
    pendingCaptures.close();
    tasks.close();
    notificationManager.cancelAll();

    // clear disposes every bus and swipe bus registration added on enter but leaves the composite
    // usable, so a later onEnterScope on this instance can add to it again.
    loggedInSubs.clear();
    // Empties the in-memory image cache so that images loaded during this session are not kept
    // after logout.
    picassoMemoryCache.clear();
    printerScoutScheduler.shutdown();
  }

  /**
   * Exposes the relay as a plain Observable, so callers can subscribe but cannot emit.
   */
  @Override public Observable<Unit> onLoggedIn() {
    return onLoggedIn;
  }

  /**
   * Each registrant's disposable goes into loggedInSubs, which ties its lifetime to onExitScope.
   * An empty list registers nothing.
   */
  private void registerOnBus(List<BadBusRegistrant> services) {
    for (BadBusRegistrant registrant : services) {
      loggedInSubs.add(registrant.registerOnBus(rootBus));
    }
  }

  /**
   * Lets other code add registrants to the root bus for the logged-in session without this class
   * naming them.
   */
  public interface AdditionalBusServices {
    List<BadBusRegistrant> get();
  }
}
