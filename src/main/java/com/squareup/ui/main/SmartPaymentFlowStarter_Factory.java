/*
 * Builds SmartPaymentFlowStarter objects for Dagger from thirteen injected providers. The
 * constructor only stores the providers. Each call to get() pulls one value from every provider
 * and hands them, in a fixed order, to newInstance, which calls the SmartPaymentFlowStarter
 * constructor directly. create is a static wrapper around the constructor, so callers can build
 * the factory without naming it. The parameter order of create, the constructor and newInstance
 * must match SmartPaymentFlowStarter's constructor, because the values are passed by position.
 */
package com.squareup.ui.main;

import com.squareup.cardreader.DippedCardTracker;
import com.squareup.cardreader.PaymentCounter;
import com.squareup.cardreader.dipper.ActiveCardReader;
import com.squareup.cardreader.dipper.ReaderHudManager;
import com.squareup.connectivity.ConnectivityMonitor;
import com.squareup.container.GlassConfirmController;
import com.squareup.hudtoaster.HudToaster;
import com.squareup.log.ReaderEventLogger;
import com.squareup.payment.OfflineModeMonitor;
import com.squareup.payment.TenderInEdit;
import com.squareup.payment.Transaction;
import com.squareup.payment.tender.TenderFactory;
import com.squareup.ui.buyer.BuyerFlowStarter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds one provider per constructor argument of SmartPaymentFlowStarter. No provider is asked for
 * a value until get() runs.
 */
public final class SmartPaymentFlowStarter_Factory implements Factory<SmartPaymentFlowStarter> {
  private final Provider<ActiveCardReader> activeCardReaderProvider;

  private final Provider<DippedCardTracker> dippedCardTrackerProvider;

  private final Provider<Transaction> transactionProvider;

  private final Provider<GlassConfirmController> glassConfirmControllerProvider;

  private final Provider<HudToaster> hudToasterProvider;

  private final Provider<ReaderHudManager> readerHudManagerProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private final Provider<OfflineModeMonitor> offlineModeMonitorProvider;

  private final Provider<ReaderEventLogger> readerEventLoggerProvider;

  private final Provider<TenderFactory> tenderFactoryProvider;

  private final Provider<PaymentCounter> paymentCounterProvider;

  private final Provider<TenderInEdit> tenderInEditProvider;

  private final Provider<BuyerFlowStarter> buyerFlowStarterProvider;

  /**
   * Only stores the providers. A provider that would fail is not noticed here; the failure
   * surfaces on the first get().
   */
  public SmartPaymentFlowStarter_Factory(
      Provider<ActiveCardReader> activeCardReaderProvider,
      Provider<DippedCardTracker> dippedCardTrackerProvider,
      Provider<Transaction> transactionProvider,
      Provider<GlassConfirmController> glassConfirmControllerProvider,
      Provider<HudToaster> hudToasterProvider,
      Provider<ReaderHudManager> readerHudManagerProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<OfflineModeMonitor> offlineModeMonitorProvider,
      Provider<ReaderEventLogger> readerEventLoggerProvider,
      Provider<TenderFactory> tenderFactoryProvider,
      Provider<PaymentCounter> paymentCounterProvider,
      Provider<TenderInEdit> tenderInEditProvider,
      Provider<BuyerFlowStarter> buyerFlowStarterProvider) {
    // The assignments follow the same order as the parameters and as the arguments to newInstance.
    // Keeping all three in step avoids passing a value into the wrong slot, which the compiler
    // does not catch when two slots share a type.
    this.activeCardReaderProvider = activeCardReaderProvider;
    this.dippedCardTrackerProvider = dippedCardTrackerProvider;
    this.transactionProvider = transactionProvider;
    this.glassConfirmControllerProvider = glassConfirmControllerProvider;
    this.hudToasterProvider = hudToasterProvider;
    this.readerHudManagerProvider = readerHudManagerProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.offlineModeMonitorProvider = offlineModeMonitorProvider;
    this.readerEventLoggerProvider = readerEventLoggerProvider;
    this.tenderFactoryProvider = tenderFactoryProvider;
    this.paymentCounterProvider = paymentCounterProvider;
    this.tenderInEditProvider = tenderInEditProvider;
    this.buyerFlowStarterProvider = buyerFlowStarterProvider;
  }

  /**
   * Every call builds a fresh SmartPaymentFlowStarter, because newInstance always uses new.
   * Whether one instance is shared is decided by whatever component holds this factory, not here.
   */
  @Override
  public SmartPaymentFlowStarter get() {
    // Each provider's get() is called exactly once per call, in argument order. A provider that
    // builds a new object on each get() therefore gives a different dependency to every
    // SmartPaymentFlowStarter.
    return newInstance(
        activeCardReaderProvider.get(),
        dippedCardTrackerProvider.get(),
        transactionProvider.get(),
        glassConfirmControllerProvider.get(),
        hudToasterProvider.get(),
        readerHudManagerProvider.get(),
        connectivityMonitorProvider.get(),
        offlineModeMonitorProvider.get(),
        readerEventLoggerProvider.get(),
        tenderFactoryProvider.get(),
        paymentCounterProvider.get(),
        tenderInEditProvider.get(),
        buyerFlowStarterProvider.get());
  }

  /**
   * A static entry point so generated component code can build the factory from its providers.
   */
  public static SmartPaymentFlowStarter_Factory create(
      Provider<ActiveCardReader> activeCardReaderProvider,
      Provider<DippedCardTracker> dippedCardTrackerProvider,
      Provider<Transaction> transactionProvider,
      Provider<GlassConfirmController> glassConfirmControllerProvider,
      Provider<HudToaster> hudToasterProvider,
      Provider<ReaderHudManager> readerHudManagerProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<OfflineModeMonitor> offlineModeMonitorProvider,
      Provider<ReaderEventLogger> readerEventLoggerProvider,
      Provider<TenderFactory> tenderFactoryProvider,
      Provider<PaymentCounter> paymentCounterProvider,
      Provider<TenderInEdit> tenderInEditProvider,
      Provider<BuyerFlowStarter> buyerFlowStarterProvider) {
    return new SmartPaymentFlowStarter_Factory(
        activeCardReaderProvider,
        dippedCardTrackerProvider,
        transactionProvider,
        glassConfirmControllerProvider,
        hudToasterProvider,
        readerHudManagerProvider,
        connectivityMonitorProvider,
        offlineModeMonitorProvider,
        readerEventLoggerProvider,
        tenderFactoryProvider,
        paymentCounterProvider,
        tenderInEditProvider,
        buyerFlowStarterProvider);
  }

  /**
   * Builds the object from values that have already been resolved. get() uses it after calling
   * each provider, and code that already holds the values can call it directly.
   */
  public static SmartPaymentFlowStarter newInstance(
      ActiveCardReader activeCardReader,
      DippedCardTracker dippedCardTracker,
      Transaction transaction,
      GlassConfirmController glassConfirmController,
      HudToaster hudToaster,
      ReaderHudManager readerHudManager,
      ConnectivityMonitor connectivityMonitor,
      OfflineModeMonitor offlineModeMonitor,
      ReaderEventLogger readerEventLogger,
      TenderFactory tenderFactory,
      PaymentCounter paymentCounter,
      TenderInEdit tenderInEdit,
      BuyerFlowStarter buyerFlowStarter) {
    return new SmartPaymentFlowStarter(
        activeCardReader,
        dippedCardTracker,
        transaction,
        glassConfirmController,
        hudToaster,
        readerHudManager,
        connectivityMonitor,
        offlineModeMonitor,
        readerEventLogger,
        tenderFactory,
        paymentCounter,
        tenderInEdit,
        buyerFlowStarter);
  }
}
