/*
 * Builds LoggedInScopeRunner instances for Dagger dependency injection from forty dependency
 * providers. The constructor and create only store the providers, and nothing is resolved until
 * get is called. get resolves every provider in a fixed order and passes the results to
 * newInstance, which is the single place that calls the LoggedInScopeRunner constructor. Anyone
 * who already holds resolved dependencies can call newInstance directly and skip the providers.
 * The forty-entry argument order must match in the constructor, create, get, newInstance and the
 * LoggedInScopeRunner constructor, because parameters are bound by position.
 */
package com.squareup;

import android.app.NotificationManager;

import com.squareup.account.ServerClock;
import com.squareup.analytics.Analytics;
import com.squareup.autocapture.AutoCaptureJobCreator;
import com.squareup.autocapture.AutoCaptureTimerStarter;
import com.squareup.badbus.BadBus;
import com.squareup.buyer.language.BuyerLocaleOverride;
import com.squareup.cardreader.CardReaderPowerMonitor;
import com.squareup.cardreader.DippedCardTracker;
import com.squareup.cardreader.PaymentCounter;
import com.squareup.cardreader.dipper.ActiveCardReader;
import com.squareup.cardreader.dipper.DipperEventHandler;
import com.squareup.cashdrawershiftmanagerfactory.CashDrawerShiftManagerFactory;
import com.squareup.core.location.monitors.ContinuousLocationMonitor;
import com.squareup.log.terminal.ReaderEventBusBoy;
import com.squareup.merchantimages.CuratedImage;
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

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

import mortar.Scoped;

/**
 * Dagger code calls get through the Factory interface, and each call builds and returns a new
 * LoggedInScopeRunner. The factory itself holds no state beyond the final provider fields, so one
 * factory can serve any number of get calls.
 */
public final class LoggedInScopeRunner_Factory
    implements Factory<LoggedInScopeRunner> {
  /**
   * Each field keeps the provider itself, not its value. Whether repeated get calls see the same
   * Analytics or a fresh one depends on how that binding was provided to this factory, not on
   * anything here.
   */
  private final Provider<Analytics> analyticsProvider;

  private final Provider<BadBus> rootBusProvider;

  private final Provider<DipperEventHandler> dipperEventHandlerProvider;

  private final Provider<CardReaderPowerMonitor> cardReaderPowerMonitorProvider;

  private final Provider<ActiveCardReader> activeCardReaderProvider;

  private final Provider<DippedCardTracker> dippedCardTrackerProvider;

  private final Provider<ReaderEarlyPowerupOpportunist>
      readerEarlyPowerupOpportunistProvider;

  private final Provider<ForwardedPaymentManager> forwardedPaymentManagerProvider;

  /**
   * NotificationManager is the Android system service type, so whatever binding is supplied here
   * must reach the platform service. This factory does not look it up itself.
   */
  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<PendingTransactionsStore> pendingTransactionsStoreProvider;

  private final Provider<Cache> picassoMemoryCacheProvider;

  private final Provider<TransactionLedgerManager> transactionLedgerManagerProvider;

  /**
   * This is one of two Provider<RetrofitQueue> fields, the other being pendingCapturesProvider.
   * Because the types are identical, only argument position tells them apart. Swapping them
   * anywhere in the chain still compiles but hands the runner the wrong queue.
   */
  private final Provider<RetrofitQueue> tasksProvider;

  private final Provider<PaymentCounter> paymentCounterProvider;

  /**
   * This shares its type with tasksProvider. It sits at position fifteen in every argument list,
   * right after paymentCounterProvider, and it must stay there to reach the pendingCaptures
   * parameter.
   */
  private final Provider<RetrofitQueue> pendingCapturesProvider;

  private final Provider<PrinterScoutSchedulerLegacy> printerScoutSchedulerProvider;

  /**
   * The provider yields the nested Tickets.InternalTickets type rather than Tickets. It is passed
   * on unchanged as the tickets argument.
   */
  private final Provider<Tickets.InternalTickets> ticketsProvider;

  private final Provider<ServerClock> serverClockProvider;

  /**
   * The executor comes from the provider like every other dependency. This factory neither starts
   * nor stops it.
   */
  private final Provider<StoppableSerialExecutor> loggedInExecutorProvider;

  private final Provider<PrintJobQueueProxy> printJobQueueProxyProvider;

  private final Provider<OfflineModeMonitor> offlineModeMonitorProvider;

  private final Provider<EmployeeManagementModeDecider> employeeManagementModeDeciderProvider;

  private final Provider<SafetyNetRunner> safetyNetRunnerProvider;

  private final Provider<CuratedImage> curatedImageProvider;

  private final Provider<QueueBertPublicKeyManager> queueBertPublicKeyManagerProvider;

  private final Provider<QueueServiceStarter> queueServiceStarterProvider;

  private final Provider<AutoCaptureJobCreator> autoCaptureJobCreatorProvider;

  private final Provider<AutoCaptureTimerStarter> autoCaptureTimerStarterProvider;

  private final Provider<StoredPaymentsQueueConformer> storedPaymentsQueueConformerProvider;

  private final Provider<PendingCapturesQueueConformer> pendingCapturesQueueConformerProvider;

  private final Provider<TasksQueueConformer> tasksQueueConformerProvider;

  /**
   * The provider yields a type nested in PendingCapturesSqliteQueue, and that nested type is what
   * the runner receives. The queue itself is not requested here.
   */
  private final Provider<PendingCapturesSqliteQueue.PendingCapturesLogger> pendingCapturesLoggerProvider;

  private final Provider<ApiUrlSelector.LoggedInUrlMonitor> loggedInUrlMonitorProvider;

  private final Provider<ReaderEventBusBoy> readerBusBoyProvider;

  /**
   * The whole set of mortar Scoped services arrives as a single provider and a single constructor
   * argument. An empty set is passed through as is, and its contents are fixed by whatever
   * supplies this provider.
   */
  private final Provider<Set<Scoped>> additionalServicesProvider;

  /**
   * LoggedInScopeRunner.AdditionalBusServices is nested in the class being built. It reaches the
   * runner as its own argument, separate from the Set of Scoped services.
   */
  private final Provider<LoggedInScopeRunner.AdditionalBusServices> additionalBusServicesProvider;

  private final Provider<HeadsetConnectionListener> headsetConnectionListenerProvider;

  private final Provider<ContinuousLocationMonitor> locationMonitorProvider;

  private final Provider<BuyerLocaleOverride> buyerLocaleOverrideProvider;

  private final Provider<CashDrawerShiftManagerFactory> cashDrawerShiftManagerFactoryProvider;

  /**
   * The constructor only assigns fields and does no null checks and no provider calls. A null
   * provider is therefore accepted here and only fails, with a NullPointerException, when get
   * calls it.
   */
  public LoggedInScopeRunner_Factory(Provider<Analytics> analyticsProvider,
      Provider<BadBus> rootBusProvider,
      Provider<DipperEventHandler> dipperEventHandlerProvider,
      Provider<CardReaderPowerMonitor> cardReaderPowerMonitorProvider,
      Provider<ActiveCardReader> activeCardReaderProvider,
      Provider<DippedCardTracker> dippedCardTrackerProvider,
      Provider<ReaderEarlyPowerupOpportunist> readerEarlyPowerupOpportunistProvider,
      Provider<ForwardedPaymentManager> forwardedPaymentManagerProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<PendingTransactionsStore> pendingTransactionsStoreProvider,
      Provider<Cache> picassoMemoryCacheProvider,
      Provider<TransactionLedgerManager> transactionLedgerManagerProvider,
      Provider<RetrofitQueue> tasksProvider,
      Provider<PaymentCounter> paymentCounterProvider,
      Provider<RetrofitQueue> pendingCapturesProvider,
      Provider<PrinterScoutSchedulerLegacy> printerScoutSchedulerProvider,
      Provider<Tickets.InternalTickets> ticketsProvider,
      Provider<ServerClock> serverClockProvider,
      Provider<StoppableSerialExecutor> loggedInExecutorProvider,
      Provider<PrintJobQueueProxy> printJobQueueProxyProvider,
      Provider<OfflineModeMonitor> offlineModeMonitorProvider,
      Provider<EmployeeManagementModeDecider> employeeManagementModeDeciderProvider,
      Provider<SafetyNetRunner> safetyNetRunnerProvider,
      Provider<CuratedImage> curatedImageProvider,
      Provider<QueueBertPublicKeyManager> queueBertPublicKeyManagerProvider,
      Provider<QueueServiceStarter> queueServiceStarterProvider,
      Provider<AutoCaptureJobCreator> autoCaptureJobCreatorProvider,
      Provider<AutoCaptureTimerStarter> autoCaptureTimerStarterProvider,
      Provider<StoredPaymentsQueueConformer> storedPaymentsQueueConformerProvider,
      Provider<PendingCapturesQueueConformer> pendingCapturesQueueConformerProvider,
      Provider<TasksQueueConformer> tasksQueueConformerProvider,
      Provider<PendingCapturesSqliteQueue.PendingCapturesLogger> pendingCapturesLoggerProvider,
      Provider<ApiUrlSelector.LoggedInUrlMonitor> loggedInUrlMonitorProvider,
      Provider<ReaderEventBusBoy> readerBusBoyProvider,
      Provider<Set<Scoped>> additionalServicesProvider,
      Provider<LoggedInScopeRunner.AdditionalBusServices> additionalBusServicesProvider,
      Provider<HeadsetConnectionListener> headsetConnectionListenerProvider,
      Provider<ContinuousLocationMonitor> locationMonitorProvider,
      Provider<BuyerLocaleOverride> buyerLocaleOverrideProvider,
      Provider<CashDrawerShiftManagerFactory> cashDrawerShiftManagerFactoryProvider) {
    // The assignments follow the parameter order. Keeping them aligned makes it easy to check that
    // every one of the forty providers is stored exactly once.
    this.analyticsProvider = analyticsProvider;
    this.rootBusProvider = rootBusProvider;
    this.dipperEventHandlerProvider = dipperEventHandlerProvider;
    this.cardReaderPowerMonitorProvider = cardReaderPowerMonitorProvider;
    this.activeCardReaderProvider = activeCardReaderProvider;
    this.dippedCardTrackerProvider = dippedCardTrackerProvider;
    this.readerEarlyPowerupOpportunistProvider = readerEarlyPowerupOpportunistProvider;
    this.forwardedPaymentManagerProvider = forwardedPaymentManagerProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.pendingTransactionsStoreProvider = pendingTransactionsStoreProvider;
    this.picassoMemoryCacheProvider = picassoMemoryCacheProvider;
    this.transactionLedgerManagerProvider = transactionLedgerManagerProvider;
    this.tasksProvider = tasksProvider;
    this.paymentCounterProvider = paymentCounterProvider;
    this.pendingCapturesProvider = pendingCapturesProvider;
    this.printerScoutSchedulerProvider = printerScoutSchedulerProvider;
    this.ticketsProvider = ticketsProvider;
    this.serverClockProvider = serverClockProvider;
    this.loggedInExecutorProvider = loggedInExecutorProvider;
    this.printJobQueueProxyProvider = printJobQueueProxyProvider;
    this.offlineModeMonitorProvider = offlineModeMonitorProvider;
    this.employeeManagementModeDeciderProvider = employeeManagementModeDeciderProvider;
    this.safetyNetRunnerProvider = safetyNetRunnerProvider;
    this.curatedImageProvider = curatedImageProvider;
    this.queueBertPublicKeyManagerProvider = queueBertPublicKeyManagerProvider;
    this.queueServiceStarterProvider = queueServiceStarterProvider;
    this.autoCaptureJobCreatorProvider = autoCaptureJobCreatorProvider;
    this.autoCaptureTimerStarterProvider = autoCaptureTimerStarterProvider;
    this.storedPaymentsQueueConformerProvider = storedPaymentsQueueConformerProvider;
    this.pendingCapturesQueueConformerProvider = pendingCapturesQueueConformerProvider;
    this.tasksQueueConformerProvider = tasksQueueConformerProvider;
    this.pendingCapturesLoggerProvider = pendingCapturesLoggerProvider;
    this.loggedInUrlMonitorProvider = loggedInUrlMonitorProvider;
    this.readerBusBoyProvider = readerBusBoyProvider;
    this.additionalServicesProvider = additionalServicesProvider;
    this.additionalBusServicesProvider = additionalBusServicesProvider;
    this.headsetConnectionListenerProvider = headsetConnectionListenerProvider;
    this.locationMonitorProvider = locationMonitorProvider;
    this.buyerLocaleOverrideProvider = buyerLocaleOverrideProvider;
    this.cashDrawerShiftManagerFactoryProvider = cashDrawerShiftManagerFactoryProvider;
  }

  /**
   * Each call resolves all forty providers again. For example, calling get twice calls
   * analyticsProvider.get twice, so the runner's dependencies are only as shared as the providers
   * make them.
   */
  @Override
  public LoggedInScopeRunner get() {
    // Java evaluates the arguments left to right, so providers are resolved in declaration order,
    // from analytics through cashDrawerShiftManagerFactory. If one provider throws, the later ones
    // are never called and no runner is built. Routing through newInstance keeps construction in
    // one place.
    return newInstance(analyticsProvider.get(), rootBusProvider.get(), dipperEventHandlerProvider.get(), cardReaderPowerMonitorProvider.get(), activeCardReaderProvider.get(), dippedCardTrackerProvider.get(), readerEarlyPowerupOpportunistProvider.get(), forwardedPaymentManagerProvider.get(), notificationManagerProvider.get(), pendingTransactionsStoreProvider.get(), picassoMemoryCacheProvider.get(), transactionLedgerManagerProvider.get(), tasksProvider.get(), paymentCounterProvider.get(), pendingCapturesProvider.get(), printerScoutSchedulerProvider.get(), ticketsProvider.get(), serverClockProvider.get(), loggedInExecutorProvider.get(), printJobQueueProxyProvider.get(), offlineModeMonitorProvider.get(), employeeManagementModeDeciderProvider.get(), safetyNetRunnerProvider.get(), curatedImageProvider.get(), queueBertPublicKeyManagerProvider.get(), queueServiceStarterProvider.get(), autoCaptureJobCreatorProvider.get(), autoCaptureTimerStarterProvider.get(), storedPaymentsQueueConformerProvider.get(), pendingCapturesQueueConformerProvider.get(), tasksQueueConformerProvider.get(), pendingCapturesLoggerProvider.get(), loggedInUrlMonitorProvider.get(), readerBusBoyProvider.get(), additionalServicesProvider.get(), additionalBusServicesProvider.get(), headsetConnectionListenerProvider.get(), locationMonitorProvider.get(), buyerLocaleOverrideProvider.get(), cashDrawerShiftManagerFactoryProvider.get());
  }

  /**
   * The static create method is equivalent to calling the constructor with the same forty
   * providers in the same order. It is the entry point generated wiring code uses to obtain a
   * factory.
   */
  public static LoggedInScopeRunner_Factory create(
      Provider<Analytics> analyticsProvider, Provider<BadBus> rootBusProvider,
      Provider<DipperEventHandler> dipperEventHandlerProvider,
      Provider<CardReaderPowerMonitor> cardReaderPowerMonitorProvider,
      Provider<ActiveCardReader> activeCardReaderProvider,
      Provider<DippedCardTracker> dippedCardTrackerProvider,
      Provider<ReaderEarlyPowerupOpportunist> readerEarlyPowerupOpportunistProvider,
      Provider<ForwardedPaymentManager> forwardedPaymentManagerProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<PendingTransactionsStore> pendingTransactionsStoreProvider,
      Provider<Cache> picassoMemoryCacheProvider,
      Provider<TransactionLedgerManager> transactionLedgerManagerProvider,
      Provider<RetrofitQueue> tasksProvider, Provider<PaymentCounter> paymentCounterProvider,
      Provider<RetrofitQueue> pendingCapturesProvider,
      Provider<PrinterScoutSchedulerLegacy> printerScoutSchedulerProvider,
      Provider<Tickets.InternalTickets> ticketsProvider,
      Provider<ServerClock> serverClockProvider,
      Provider<StoppableSerialExecutor> loggedInExecutorProvider,
      Provider<PrintJobQueueProxy> printJobQueueProxyProvider,
      Provider<OfflineModeMonitor> offlineModeMonitorProvider,
      Provider<EmployeeManagementModeDecider> employeeManagementModeDeciderProvider,
      Provider<SafetyNetRunner> safetyNetRunnerProvider,
      Provider<CuratedImage> curatedImageProvider,
      Provider<QueueBertPublicKeyManager> queueBertPublicKeyManagerProvider,
      Provider<QueueServiceStarter> queueServiceStarterProvider,
      Provider<AutoCaptureJobCreator> autoCaptureJobCreatorProvider,
      Provider<AutoCaptureTimerStarter> autoCaptureTimerStarterProvider,
      Provider<StoredPaymentsQueueConformer> storedPaymentsQueueConformerProvider,
      Provider<PendingCapturesQueueConformer> pendingCapturesQueueConformerProvider,
      Provider<TasksQueueConformer> tasksQueueConformerProvider,
      Provider<PendingCapturesSqliteQueue.PendingCapturesLogger> pendingCapturesLoggerProvider,
      Provider<ApiUrlSelector.LoggedInUrlMonitor> loggedInUrlMonitorProvider,
      Provider<ReaderEventBusBoy> readerBusBoyProvider,
      Provider<Set<Scoped>> additionalServicesProvider,
      Provider<LoggedInScopeRunner.AdditionalBusServices> additionalBusServicesProvider,
      Provider<HeadsetConnectionListener> headsetConnectionListenerProvider,
      Provider<ContinuousLocationMonitor> locationMonitorProvider,
      Provider<BuyerLocaleOverride> buyerLocaleOverrideProvider,
      Provider<CashDrawerShiftManagerFactory> cashDrawerShiftManagerFactoryProvider) {
    // The providers are forwarded in their declared order. Here too, tasksProvider and
    // pendingCapturesProvider depend on position alone to stay distinct.
    return new LoggedInScopeRunner_Factory(analyticsProvider, rootBusProvider, dipperEventHandlerProvider, cardReaderPowerMonitorProvider, activeCardReaderProvider, dippedCardTrackerProvider, readerEarlyPowerupOpportunistProvider, forwardedPaymentManagerProvider, notificationManagerProvider, pendingTransactionsStoreProvider, picassoMemoryCacheProvider, transactionLedgerManagerProvider, tasksProvider, paymentCounterProvider, pendingCapturesProvider, printerScoutSchedulerProvider, ticketsProvider, serverClockProvider, loggedInExecutorProvider, printJobQueueProxyProvider, offlineModeMonitorProvider, employeeManagementModeDeciderProvider, safetyNetRunnerProvider, curatedImageProvider, queueBertPublicKeyManagerProvider, queueServiceStarterProvider, autoCaptureJobCreatorProvider, autoCaptureTimerStarterProvider, storedPaymentsQueueConformerProvider, pendingCapturesQueueConformerProvider, tasksQueueConformerProvider, pendingCapturesLoggerProvider, loggedInUrlMonitorProvider, readerBusBoyProvider, additionalServicesProvider, additionalBusServicesProvider, headsetConnectionListenerProvider, locationMonitorProvider, buyerLocaleOverrideProvider, cashDrawerShiftManagerFactoryProvider);
  }

  /**
   * newInstance builds a runner from values that are already resolved, with no providers involved.
   * Tests or hand-written wiring can use it to supply specific instances. Arguments are passed
   * straight through, so nulls reach the LoggedInScopeRunner constructor unchecked.
   */
  public static LoggedInScopeRunner newInstance(Analytics analytics, BadBus rootBus,
      DipperEventHandler dipperEventHandler, CardReaderPowerMonitor cardReaderPowerMonitor,
      ActiveCardReader activeCardReader, DippedCardTracker dippedCardTracker,
      ReaderEarlyPowerupOpportunist readerEarlyPowerupOpportunist,
      ForwardedPaymentManager forwardedPaymentManager, NotificationManager notificationManager,
      PendingTransactionsStore pendingTransactionsStore, Cache picassoMemoryCache,
      TransactionLedgerManager transactionLedgerManager, RetrofitQueue tasks,
      PaymentCounter paymentCounter, RetrofitQueue pendingCaptures,
      PrinterScoutSchedulerLegacy printerScoutScheduler, Tickets.InternalTickets tickets,
      ServerClock serverClock, StoppableSerialExecutor loggedInExecutor,
      PrintJobQueueProxy printJobQueueProxy, OfflineModeMonitor offlineModeMonitor,
      EmployeeManagementModeDecider employeeManagementModeDecider, SafetyNetRunner safetyNetRunner,
      CuratedImage curatedImage, QueueBertPublicKeyManager queueBertPublicKeyManager,
      QueueServiceStarter queueServiceStarter, AutoCaptureJobCreator autoCaptureJobCreator,
      AutoCaptureTimerStarter autoCaptureTimerStarter,
      StoredPaymentsQueueConformer storedPaymentsQueueConformer,
      PendingCapturesQueueConformer pendingCapturesQueueConformer,
      TasksQueueConformer tasksQueueConformer,
      PendingCapturesSqliteQueue.PendingCapturesLogger pendingCapturesLogger,
      ApiUrlSelector.LoggedInUrlMonitor loggedInUrlMonitor, ReaderEventBusBoy readerBusBoy,
      Set<Scoped> additionalServices, LoggedInScopeRunner.AdditionalBusServices additionalBusServices,
      HeadsetConnectionListener headsetConnectionListener,
      ContinuousLocationMonitor locationMonitor, BuyerLocaleOverride buyerLocaleOverride,
      CashDrawerShiftManagerFactory cashDrawerShiftManagerFactory) {
    // The constructor is package-level code in com.squareup, so this call relies on the factory
    // sharing that package. The argument order here is the one the other three lists must mirror.
    return new LoggedInScopeRunner(analytics, rootBus, dipperEventHandler, cardReaderPowerMonitor, activeCardReader, dippedCardTracker, readerEarlyPowerupOpportunist, forwardedPaymentManager, notificationManager, pendingTransactionsStore, picassoMemoryCache, transactionLedgerManager, tasks, paymentCounter, pendingCaptures, printerScoutScheduler, tickets, serverClock, loggedInExecutor, printJobQueueProxy, offlineModeMonitor, employeeManagementModeDecider, safetyNetRunner, curatedImage, queueBertPublicKeyManager, queueServiceStarter, autoCaptureJobCreator, autoCaptureTimerStarter, storedPaymentsQueueConformer, pendingCapturesQueueConformer, tasksQueueConformer, pendingCapturesLogger, loggedInUrlMonitor, readerBusBoy, additionalServices, additionalBusServices, headsetConnectionListener, locationMonitor, buyerLocaleOverride, cashDrawerShiftManagerFactory);
  }
}
