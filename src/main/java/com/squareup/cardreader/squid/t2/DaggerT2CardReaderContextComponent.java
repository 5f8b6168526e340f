/*
 * Builds the object graph for one T2 card reader context from a CardReaderModule and a
 * CardReaderContextParent, and hands out the resulting CardReaderContext. The constructor only
 * connects Provider fields to one another; no object is built until cardReaderContext() calls
 * get() on the context provider, which then pulls its dependencies down the chain of providers.
 * Bindings wrapped in DoubleCheck are built once per component and shared by every user, while
 * values taken from the parent are fetched again on each get(). The swig, initializer and local
 * reader bindings need one another, so they start as DelegateFactory placeholders and receive
 * their real providers at the end of initialize.
 */
package com.squareup.cardreader.squid.t2;

import android.app.Application;

import com.squareup.android.util.ClockModule;
import com.squareup.cardreader.BluetoothUtils;
import com.squareup.cardreader.CardReaderConstants;
import com.squareup.cardreader.CardReaderContext;
import com.squareup.cardreader.CardReaderContextParent;
import com.squareup.cardreader.CardReaderDispatch;
import com.squareup.cardreader.CardReaderFactory;
import com.squareup.cardreader.CardReaderFeatureLegacy;
import com.squareup.cardreader.CardReaderFeatureLegacy_Factory;
import com.squareup.cardreader.CardReaderId;
import com.squareup.cardreader.CardReaderInfo;
import com.squareup.cardreader.CardReaderInitializer;
import com.squareup.cardreader.CardReaderListeners;
import com.squareup.cardreader.CardReaderLogBridge;
import com.squareup.cardreader.CardReaderModule;
import com.squareup.cardreader.CardReaderModule_AllExceptDipper_ProvideCardReaderListenerFactory;
import com.squareup.cardreader.CardReaderModule_ProvideCardReaderContextFactory;
import com.squareup.cardreader.CardReaderModule_ProvideCardReaderIdFactory;
import com.squareup.cardreader.CardReaderModule_ProvideCardReaderInfoFactory;
import com.squareup.cardreader.CardReaderModule_ProvideCardReaderInitializerFactory;
import com.squareup.cardreader.CardReaderModule_ProvideFirmwareUpdateListenerFactory;
import com.squareup.cardreader.CardReaderModule_ProvideFirmwareUpdaterFactory;
import com.squareup.cardreader.CardReaderModule_ProvideNfcListenerFactory;
import com.squareup.cardreader.CardReaderModule_ProvidePaymentCompletionListenerFactory;
import com.squareup.cardreader.CardReaderModule_ProvidePaymentListenerFactory;
import com.squareup.cardreader.CardReaderModule_ProvidePaymentProcessorFactory;
import com.squareup.cardreader.CardReaderPointer;
import com.squareup.cardreader.CardReaderSwig;
import com.squareup.cardreader.CardReaderSwig_Factory;
import com.squareup.cardreader.EventLogFeatureLegacy;
import com.squareup.cardreader.FirmwareUpdateFeatureLegacy_Factory;
import com.squareup.cardreader.FirmwareUpdater;
import com.squareup.cardreader.LcrBackend;
import com.squareup.cardreader.LcrModule_ProvideCoreDumpFeatureFactory;
import com.squareup.cardreader.LcrModule_ProvideEventLogFeatureFactory;
import com.squareup.cardreader.LcrModule_ProvidePaymentFeatureDelegateFactory;
import com.squareup.cardreader.LcrModule_ProvidePaymentFeatureFactory;
import com.squareup.cardreader.LcrModule_ProvidePowerFeatureFactory;
import com.squareup.cardreader.LcrModule_ProvideResFactory;
import com.squareup.cardreader.LcrModule_ProvideSecureSessionFeatureFactory;
import com.squareup.cardreader.LcrModule_ProvideSecureSessionRevocationFeatureFactory;
import com.squareup.cardreader.LcrModule_ProvideSecureSessionRevocationStateFactory;
import com.squareup.cardreader.LcrModule_ProvideSecureTouchCardReaderFeatureFactory;
import com.squareup.cardreader.LcrModule_ProvideSecureTouchFeatureLegacyFactory;
import com.squareup.cardreader.LcrModule_ProvideSystemFeatureFactory;
import com.squareup.cardreader.LcrModule_ProvideTamperFeatureFactory;
import com.squareup.cardreader.LcrModule_ProvideUserInteractionFeatureFactory;
import com.squareup.cardreader.LcrModule_Real_ProvideCardReaderLoggerInterfaceFactory;
import com.squareup.cardreader.LcrModule_Real_ProvideCardReaderPointerFactory;
import com.squareup.cardreader.LcrModule_Real_ProvideCardreaderNativeFactory;
import com.squareup.cardreader.LcrModule_Real_ProvideCoredumpFeatureNativeFactory;
import com.squareup.cardreader.LcrModule_Real_ProvideEventlogFeatureNativeFactory;
import com.squareup.cardreader.LcrModule_Real_ProvideFirmwareUpdateFeatureNativeFactory;
import com.squareup.cardreader.LcrModule_Real_ProvideLogNativeFactory;
import com.squareup.cardreader.LcrModule_Real_ProvidePaymentFeatureNativeFactory;
import com.squareup.cardreader.LcrModule_Real_ProvidePowerFeatureNativeFactory;
import com.squareup.cardreader.LcrModule_Real_ProvideSecureSessionFeatureNativeFactory;
import com.squareup.cardreader.LcrModule_Real_ProvideSecureTouchFeatureNativeInterfaceFactory;
import com.squareup.cardreader.LcrModule_Real_ProvideSystemFeatureNativeFactory;
import com.squareup.cardreader.LcrModule_Real_ProvideTamperFeatureNativeFactory;
import com.squareup.cardreader.LcrModule_Real_ProvideTimerApiFactory;
import com.squareup.cardreader.LcrModule_Real_ProvideTimerNativeFactory;
import com.squareup.cardreader.LcrModule_Real_ProvideUserInteractionnFeatureNativeFactory;
import com.squareup.cardreader.LocalCardReader;
import com.squareup.cardreader.LocalCardReaderModule_ProvideLocalCardReaderFactory;
import com.squareup.cardreader.MagSwipeFailureFilter;
import com.squareup.cardreader.NativeBinaries;
import com.squareup.cardreader.NativeCardReaderConstants_Factory;
import com.squareup.cardreader.PaymentFeatureDelegateSender;
import com.squareup.cardreader.PaymentFeatureDelegateSender_Factory;
import com.squareup.cardreader.PaymentFeatureLegacy;
import com.squareup.cardreader.PaymentFeatureV2;
import com.squareup.cardreader.PaymentProcessor;
import com.squareup.cardreader.PowerFeatureLegacy;
import com.squareup.cardreader.RealCardReaderListeners;
import com.squareup.cardreader.SecureSessionFeatureLegacy;
import com.squareup.cardreader.SecureSessionRevocationFeature;
import com.squareup.cardreader.SecureSessionRevocationState;
import com.squareup.cardreader.SecureTouchFeatureInterface;
import com.squareup.cardreader.SecureTouchFeatureLegacy;
import com.squareup.cardreader.SystemFeatureLegacy;
import com.squareup.cardreader.TamperFeatureLegacy;
import com.squareup.cardreader.TimerApiLegacy;
import com.squareup.cardreader.UserInteractionFeatureLegacy;
import com.squareup.cardreader.lcr.CardreaderNativeInterface;
import com.squareup.cardreader.lcr.CoredumpFeatureNativeInterface;
import com.squareup.cardreader.lcr.EventlogFeatureNativeInterface;
import com.squareup.cardreader.lcr.FirmwareUpdateFeatureNativeInterface;
import com.squareup.cardreader.lcr.LogNativeInterface;
import com.squareup.cardreader.lcr.PaymentFeatureNativeInterface;
import com.squareup.cardreader.lcr.PowerFeatureNativeInterface;
import com.squareup.cardreader.lcr.SecureSessionFeatureNativeInterface;
import com.squareup.cardreader.lcr.SecureTouchFeatureNativeInterface;
import com.squareup.cardreader.lcr.SystemFeatureNativeInterface;
import com.squareup.cardreader.lcr.TamperFeatureNativeInterface;
import com.squareup.cardreader.lcr.TimerNativeInterface;
import com.squareup.cardreader.lcr.UserInteractionFeatureNativeInterface;
import com.squareup.cardreader.squid.common.SpeBackend;
import com.squareup.cardreader.squid.common.SpeCardReaderModule_ProvideCardReaderAddressFactory;
import com.squareup.cardreader.squid.common.SpeCardReaderModule_ProvideCardReaderGraphInitializerFactory;
import com.squareup.cardreader.squid.common.SpeCardReaderModule_ProvideCardReaderNameFactory;
import com.squareup.cardreader.squid.common.SpeCardReaderModule_ProvideConnectionTypeFactory;
import com.squareup.cardreader.squid.common.SpeCardReaderModule_ProvideFakeBluetoothUtilsFactory;
import com.squareup.cardreader.squid.common.SpeCardReaderModule_ProvideLcrBackendFactory;
import com.squareup.cardreader.squid.common.SpeCardReaderModule_ProvideX2BackendFactory;
import com.squareup.crashnado.Crashnado;
import com.squareup.ms.Minesweeper;
import com.squareup.ms.MinesweeperTicket;
import com.squareup.securetouch.TouchReporting;
import com.squareup.thread.executor.MainThread;
import com.squareup.tmn.TmnTimings;
import com.squareup.util.Res;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

/**
 * Component for a single reader: each instance owns its own set of memoized bindings, so two
 * components built from different modules give two independent reader graphs that share only what
 * the parent hands out.
 */
public final class DaggerT2CardReaderContextComponent implements T2CardReaderContextComponent {
  /**
   * Private, so the Builder is the only way in; it checks that both arguments are present before
   * this runs.
   */
  private DaggerT2CardReaderContextComponent(CardReaderModule cardReaderModuleParam,
      CardReaderContextParent cardReaderContextParentParam) {
      initialize(cardReaderModuleParam, cardReaderContextParentParam);
  }

  /**
   * Start here; set both the module and the parent before calling build(), or build() throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Placeholder until initialize sets its delegate; the listener, firmware and local reader
   * bindings receive this object before it can produce anything.
   */
  private Provider<CardReaderInitializer> provideCardReaderInitializerProvider;

  /**
   * Placeholder until the last setDelegate call in initialize; swig, firmware updater, initializer
   * and context all take it beforehand.
   */
  private Provider<LocalCardReader> provideLocalCardReaderProvider;

  /**
   * Placeholder until the first setDelegate call in initialize; it gets the provider that
   * assembles every feature and listener into one CardReaderSwig.
   */
  private Provider<CardReaderSwig> cardReaderSwigProvider;

  private Provider<TouchReporting> touchReportingProvider;

  private Provider<MinesweeperTicket> provideMinesweeperTicketProvider;

  private Provider<Minesweeper> provideMinesweeperProvider;

  /**
   * Comes from the parent on each get(); timer API, CardReaderFeatureLegacy, secure touch and swig
   * all receive this same provider.
   */
  private Provider<ExecutorService> lcrExecutorProvider;

  private Provider<MagSwipeFailureFilter> magSwipeFailureFilterProvider;

  private Provider<MainThread> mainThreadProvider;

  /**
   * Read from the parent each time it is requested; it reaches CardReaderFeatureLegacy only.
   */
  private Provider<Boolean> nativeLoggingEnabledProvider;

  private Provider<Boolean> isReaderSdkProvider;

  private Provider<Crashnado> crashnadoProvider;

  private Provider<FirmwareUpdater> provideFirmwareUpdaterProvider;

  private Provider provideCoreDumpFeatureProvider;

  /**
   * Derived from the module passed to the Builder and memoized, so the reader info, the payment
   * delegate sender and the context all see one CardReaderId.
   */
  private Provider<CardReaderId> provideCardReaderIdProvider;

  /**
   * One memoized processor backs the payment, NFC and completed payment listeners, and it is also
   * handed to the local reader.
   */
  private Provider<PaymentProcessor> providePaymentProcessorProvider;

  private Provider<Scheduler> provideSquidInterfaceSchedulerProvider;

  private Provider<CardReaderInfo.ConnectionType> provideConnectionTypeProvider;

  private Provider<String> provideCardReaderAddressProvider;

  private Provider<String> provideCardReaderNameProvider;

  /**
   * Memoized and combined from id, connection type, address and name; payment, secure session,
   * firmware, initializer, local reader and context all read the same instance.
   */
  private Provider<CardReaderInfo> provideCardReaderInfoProvider;

  private Provider<CardReaderDispatch.CardReaderListener> provideCardReaderListenerProvider;

  private Provider<CardReaderListeners> cardReaderListenersProvider;

  private Provider<RealCardReaderListeners> realCardReaderListenersProvider;

  private Provider<CardReaderFactory> cardReaderFactoryProvider;

  private Provider<CardReaderLogBridge> provideCardReaderLoggerInterfaceProvider;

  private Provider<CardReaderDispatch.FirmwareUpdateListener> provideFirmwareUpdateListenerProvider;

  private Provider<CardReaderConstants> provideCardReaderConstantsProvider;

  private Provider<CardReaderFeatureLegacy> cardReaderFeatureLegacyProvider;

  private Provider<PaymentFeatureDelegateSender> paymentFeatureDelegateSenderProvider;

  private Provider<PaymentFeatureV2> providePaymentFeatureDelegateProvider;

  private Provider<TmnTimings> provideTmnTimingsProvider;

  private Provider<PaymentFeatureLegacy> providePaymentFeatureProvider;

  private Provider<TamperFeatureLegacy> provideTamperFeatureProvider;

  private Provider<CoredumpFeatureNativeInterface> provideCoredumpFeatureNativeProvider;

  private Provider<UserInteractionFeatureLegacy> provideUserInteractionFeatureProvider;

  private Provider<FirmwareUpdateFeatureNativeInterface> provideFirmwareUpdateFeatureNativeProvider;

  private Provider provideFirmwareUpdateFeatureLegacyProvider;

  private Provider<SystemFeatureLegacy> provideSystemFeatureProvider;

  private Provider<SystemFeatureNativeInterface> provideSystemFeatureNativeProvider;

  private Provider<SecureSessionFeatureLegacy> provideSecureSessionFeatureProvider;

  /**
   * One memoized instance is passed to both the secure session feature and the secure session
   * revocation feature, so the two share their revocation state.
   */
  private Provider<SecureSessionRevocationState> provideSecureSessionRevocationStateProvider;

  private Provider<SecureSessionFeatureNativeInterface> provideSecureSessionFeatureNativeProvider;

  private Provider<SecureTouchFeatureInterface> provideSecureTouchCardReaderFeatureProvider;

  private Provider<SecureTouchFeatureLegacy> provideSecureTouchFeatureLegacyProvider;

  private Provider<NativeBinaries> provideNativeBinariesProvider;

  private Provider<SecureTouchFeatureNativeInterface> provideSecureTouchFeatureNativeInterfaceProvider;

  private Provider<PowerFeatureLegacy> providePowerFeatureProvider;

  private Provider<PowerFeatureNativeInterface> providePowerFeatureNativeProvider;

  private Provider<CardReaderDispatch.CompletedPaymentListener> providePaymentCompletionListenerProvider;

  private Provider<CardReaderDispatch.PaymentListener> providePaymentListenerProvider;

  private Provider<CardReaderDispatch.NfcPaymentListener> provideNfcListenerProvider;

  private Provider<PaymentFeatureNativeInterface> providePaymentFeatureNativeProvider;

  private Provider<TimerApiLegacy> provideTimerApiProvider;

  private Provider<TimerNativeInterface> provideTimerNativeProvider;

  private Provider<LogNativeInterface> provideLogNativeProvider;

  private Provider<EventLogFeatureLegacy> provideEventLogFeatureProvider;

  private Provider<EventlogFeatureNativeInterface> provideEventlogFeatureNativeProvider;

  private Provider<Application> applicationProvider;

  private Provider<BluetoothUtils> provideFakeBluetoothUtilsProvider;

  private Provider<TamperFeatureNativeInterface> provideTamperFeatureNativeProvider;

  private Provider<UserInteractionFeatureNativeInterface> provideUserInteractionnFeatureNativeProvider;

  /**
   * Only the context uses this; it has no inputs here.
   */
  private Provider<CardReaderFactory.CardReaderGraphInitializer> provideCardReaderGraphInitializerProvider;

  private Provider<SecureSessionRevocationFeature> provideSecureSessionRevocationFeatureProvider;

  private Provider<CardreaderNativeInterface> provideCardreaderNativeProvider;

  /**
   * Built on top of the X2 backend, so both names lead to the same underlying SpeBackend chain.
   */
  private Provider<LcrBackend> provideLcrBackendProvider;

  /**
   * Wraps the memoized native card reader interface; only the LCR backend consumes it here.
   */
  private Provider<SpeBackend> provideX2BackendProvider;

  /**
   * Not wrapped in DoubleCheck, so every get() asks the factory again, deriving the pointer from
   * the single memoized CardReaderFeatureLegacy; each feature that needs a pointer calls it when
   * that feature is first built.
   */
  private Provider<CardReaderPointer> provideCardReaderPointerProvider;

  /**
   * Memoized, so every call to cardReaderContext() returns the same CardReaderContext.
   */
  private Provider<CardReaderContext> provideCardReaderContextProvider;

  private Provider<Res> provideResProvider;

  /**
   * Order matters only in that a provider must be assigned before it is passed to another factory;
   * the three placeholders make it possible to pass providers whose real source is set later, and
   * every delegate is set before the method returns.
   */
  private void initialize(final CardReaderModule cardReaderModuleParam,
      final CardReaderContextParent cardReaderContextParentParam) {
    // The module argument is consumed only here; later bindings receive the id through this
    // provider.
    this.provideCardReaderIdProvider = DoubleCheck.provider(CardReaderModule_ProvideCardReaderIdFactory.create(cardReaderModuleParam));
    this.provideConnectionTypeProvider = DoubleCheck.provider(SpeCardReaderModule_ProvideConnectionTypeFactory.create());
    this.provideCardReaderAddressProvider = DoubleCheck.provider(SpeCardReaderModule_ProvideCardReaderAddressFactory.create());
    this.provideCardReaderNameProvider = DoubleCheck.provider(SpeCardReaderModule_ProvideCardReaderNameFactory.create());
    // Needs its four inputs assigned above, since the factory captures the provider references as
    // they are at this moment.
    this.provideCardReaderInfoProvider = DoubleCheck.provider(CardReaderModule_ProvideCardReaderInfoFactory.create(provideCardReaderIdProvider, provideConnectionTypeProvider, provideCardReaderAddressProvider, provideCardReaderNameProvider));
    // Parent-backed providers, like this one, skip DoubleCheck; whether repeated get() calls yield
    // one object is decided by the parent.
    this.mainThreadProvider = new MainThreadProvider(cardReaderContextParentParam);
    this.cardReaderListenersProvider = new CardReaderListenersProvider(cardReaderContextParentParam);
    this.cardReaderFactoryProvider = new CardReaderFactoryProvider(cardReaderContextParentParam);
    this.lcrExecutorProvider = new LcrExecutorProvider(cardReaderContextParentParam);
    this.nativeLoggingEnabledProvider = new NativeLoggingEnabledProvider(cardReaderContextParentParam);
    this.crashnadoProvider = new CrashnadoProvider(cardReaderContextParentParam);
    // The native card reader interface is memoized so the X2 backend and CardReaderFeatureLegacy
    // below talk to one instance.
    this.provideCardreaderNativeProvider = DoubleCheck.provider(LcrModule_Real_ProvideCardreaderNativeFactory.create());
    // Chain: native interface feeds the X2 backend, which in turn feeds the LCR backend on the
    // next line.
    this.provideX2BackendProvider = DoubleCheck.provider(SpeCardReaderModule_ProvideX2BackendFactory.create(provideCardreaderNativeProvider));
    this.provideLcrBackendProvider = DoubleCheck.provider(SpeCardReaderModule_ProvideLcrBackendFactory.create(provideX2BackendProvider));
    this.provideTimerNativeProvider = DoubleCheck.provider(LcrModule_Real_ProvideTimerNativeFactory.create());
    // The timer API combines the parent's executor with the memoized native timer interface.
    this.provideTimerApiProvider = DoubleCheck.provider(LcrModule_Real_ProvideTimerApiFactory.create(lcrExecutorProvider, provideTimerNativeProvider));
    this.provideLogNativeProvider = DoubleCheck.provider(LcrModule_Real_ProvideLogNativeFactory.create());
    // The logger bridge wraps the memoized native log interface and is passed only to
    // CardReaderFeatureLegacy.
    this.provideCardReaderLoggerInterfaceProvider = DoubleCheck.provider(LcrModule_Real_ProvideCardReaderLoggerInterfaceFactory.create(provideLogNativeProvider));
    // Constants are memoized and shared by CardReaderFeatureLegacy and the firmware update
    // feature.
    this.provideCardReaderConstantsProvider = DoubleCheck.provider((Provider) NativeCardReaderConstants_Factory.create());
    // Central binding: it gathers backend, timer, executor, logger, constants and native
    // interface, and every feature that needs a CardReaderPointer derives it from this one
    // instance.
    this.cardReaderFeatureLegacyProvider = DoubleCheck.provider(CardReaderFeatureLegacy_Factory.create(nativeLoggingEnabledProvider, crashnadoProvider, provideLcrBackendProvider, provideTimerApiProvider, lcrExecutorProvider, provideCardReaderLoggerInterfaceProvider, provideCardReaderConstantsProvider, provideCardreaderNativeProvider));
    this.provideCardReaderPointerProvider = LcrModule_Real_ProvideCardReaderPointerFactory.create(cardReaderFeatureLegacyProvider);
    this.provideCoredumpFeatureNativeProvider = DoubleCheck.provider(LcrModule_Real_ProvideCoredumpFeatureNativeFactory.create());
    // This and the feature bindings that follow each pair the pointer provider with a memoized
    // native interface of their own kind.
    this.provideCoreDumpFeatureProvider = DoubleCheck.provider(LcrModule_ProvideCoreDumpFeatureFactory.create(provideCardReaderPointerProvider, provideCoredumpFeatureNativeProvider));
    this.providePaymentFeatureNativeProvider = DoubleCheck.provider(LcrModule_Real_ProvidePaymentFeatureNativeFactory.create());
    this.provideTmnTimingsProvider = new TmnTimingsProvider(cardReaderContextParentParam);
    this.realCardReaderListenersProvider = new RealCardReaderListenersProvider(cardReaderContextParentParam);
    // The sender is given the parent's real listeners plus the reader id; it is then wrapped as
    // the PaymentFeatureV2 delegate.
    this.paymentFeatureDelegateSenderProvider = DoubleCheck.provider(PaymentFeatureDelegateSender_Factory.create(realCardReaderListenersProvider, provideCardReaderIdProvider));
    this.providePaymentFeatureDelegateProvider = DoubleCheck.provider(LcrModule_ProvidePaymentFeatureDelegateFactory.create(paymentFeatureDelegateSenderProvider, providePaymentFeatureNativeProvider));
    // The payment feature takes pointer, reader info, listeners, main thread, native interface,
    // timings and the delegate; all except the parent-backed ones resolve to shared instances.
    this.providePaymentFeatureProvider = DoubleCheck.provider(LcrModule_ProvidePaymentFeatureFactory.create(provideCardReaderPointerProvider, provideCardReaderInfoProvider, cardReaderListenersProvider, mainThreadProvider, providePaymentFeatureNativeProvider, provideTmnTimingsProvider, providePaymentFeatureDelegateProvider));
    this.provideEventlogFeatureNativeProvider = DoubleCheck.provider(LcrModule_Real_ProvideEventlogFeatureNativeFactory.create());
    this.provideEventLogFeatureProvider = DoubleCheck.provider(LcrModule_ProvideEventLogFeatureFactory.create(provideCardReaderPointerProvider, provideEventlogFeatureNativeProvider));
    this.provideFirmwareUpdateFeatureNativeProvider = DoubleCheck.provider(LcrModule_Real_ProvideFirmwareUpdateFeatureNativeFactory.create());
    // Field is a raw Provider, but it is fed constants in addition to pointer and native
    // interface, unlike the simpler feature bindings.
    this.provideFirmwareUpdateFeatureLegacyProvider = DoubleCheck.provider(FirmwareUpdateFeatureLegacy_Factory.create(provideCardReaderPointerProvider, provideCardReaderConstantsProvider, provideFirmwareUpdateFeatureNativeProvider));
    this.providePowerFeatureNativeProvider = DoubleCheck.provider(LcrModule_Real_ProvidePowerFeatureNativeFactory.create());
    this.providePowerFeatureProvider = DoubleCheck.provider(LcrModule_ProvidePowerFeatureFactory.create(provideCardReaderPointerProvider, providePowerFeatureNativeProvider));
    this.applicationProvider = new ApplicationProvider(cardReaderContextParentParam);
    this.provideMinesweeperTicketProvider = new MinesweeperTicketProvider(cardReaderContextParentParam);
    this.provideSecureSessionFeatureNativeProvider = DoubleCheck.provider(LcrModule_Real_ProvideSecureSessionFeatureNativeFactory.create());
    // Created with no inputs and memoized; see the shared-state note on its field.
    this.provideSecureSessionRevocationStateProvider = DoubleCheck.provider(LcrModule_ProvideSecureSessionRevocationStateFactory.create());
    this.isReaderSdkProvider = new IsReaderSdkProvider(cardReaderContextParentParam);
    // Secure session mixes parent values (application, ticket, reader SDK flag) with graph values;
    // the ticket and flag are fetched from the parent at build time.
    this.provideSecureSessionFeatureProvider = DoubleCheck.provider(LcrModule_ProvideSecureSessionFeatureFactory.create(applicationProvider, provideCardReaderPointerProvider, provideCardReaderInfoProvider, provideMinesweeperTicketProvider, provideSecureSessionFeatureNativeProvider, provideSecureSessionRevocationStateProvider, isReaderSdkProvider));
    this.provideNativeBinariesProvider = new NativeBinariesProvider(cardReaderContextParentParam);
    this.provideSecureTouchFeatureNativeInterfaceProvider = DoubleCheck.provider(LcrModule_Real_ProvideSecureTouchFeatureNativeInterfaceFactory.create());
    this.touchReportingProvider = new TouchReportingProvider(cardReaderContextParentParam);
    this.provideSquidInterfaceSchedulerProvider = new SquidInterfaceSchedulerProvider(cardReaderContextParentParam);
    // Secure touch runs with the parent's touch reporting, executor and scheduler in addition to
    // its pointer and native interface.
    this.provideSecureTouchFeatureLegacyProvider = DoubleCheck.provider(LcrModule_ProvideSecureTouchFeatureLegacyFactory.create(provideCardReaderPointerProvider, provideSecureTouchFeatureNativeInterfaceProvider, touchReportingProvider, lcrExecutorProvider, provideSquidInterfaceSchedulerProvider));
    // Wraps the legacy secure touch feature together with the parent's native binaries into the
    // SecureTouchFeatureInterface that swig receives.
    this.provideSecureTouchCardReaderFeatureProvider = DoubleCheck.provider(LcrModule_ProvideSecureTouchCardReaderFeatureFactory.create(provideNativeBinariesProvider, provideSecureTouchFeatureLegacyProvider));
    this.provideSystemFeatureNativeProvider = DoubleCheck.provider(LcrModule_Real_ProvideSystemFeatureNativeFactory.create());
    this.provideSystemFeatureProvider = DoubleCheck.provider(LcrModule_ProvideSystemFeatureFactory.create(provideCardReaderPointerProvider, provideSystemFeatureNativeProvider));
    this.provideTamperFeatureNativeProvider = DoubleCheck.provider(LcrModule_Real_ProvideTamperFeatureNativeFactory.create());
    this.provideTamperFeatureProvider = DoubleCheck.provider(LcrModule_ProvideTamperFeatureFactory.create(provideCardReaderPointerProvider, provideTamperFeatureNativeProvider));
    this.provideUserInteractionnFeatureNativeProvider = DoubleCheck.provider(LcrModule_Real_ProvideUserInteractionnFeatureNativeFactory.create());
    this.provideUserInteractionFeatureProvider = DoubleCheck.provider(LcrModule_ProvideUserInteractionFeatureFactory.create(provideCardReaderPointerProvider, provideUserInteractionnFeatureNativeProvider));
    // Initializer, swig and local reader depend on each other; their delegates are set below.
    this.provideCardReaderInitializerProvider = new DelegateFactory<>();
    // Receives the initializer placeholder while it is still empty; this is fine because its get()
    // is only reached through swig after all delegates are set.
    this.provideCardReaderListenerProvider = DoubleCheck.provider(CardReaderModule_AllExceptDipper_ProvideCardReaderListenerFactory.create(provideCardReaderInitializerProvider));
    this.cardReaderSwigProvider = new DelegateFactory<>();
    this.provideLocalCardReaderProvider = new DelegateFactory<>();
    // The firmware updater is wired to two empty placeholders here; building it before initialize
    // finishes would fail, but nothing calls get() during initialize.
    this.provideFirmwareUpdaterProvider = DoubleCheck.provider(CardReaderModule_ProvideFirmwareUpdaterFactory.create(cardReaderListenersProvider, (Provider) cardReaderSwigProvider, (Provider) provideLocalCardReaderProvider, provideCardReaderInfoProvider, mainThreadProvider));
    this.provideFirmwareUpdateListenerProvider = DoubleCheck.provider(CardReaderModule_ProvideFirmwareUpdateListenerFactory.create(provideFirmwareUpdaterProvider));
    this.magSwipeFailureFilterProvider = new MagSwipeFailureFilterProvider(cardReaderContextParentParam);
    // Payment processor combines real listeners, swig, info, the parent's swipe filter and the
    // firmware updater.
    this.providePaymentProcessorProvider = DoubleCheck.provider(CardReaderModule_ProvidePaymentProcessorFactory.create(realCardReaderListenersProvider, (Provider) cardReaderSwigProvider, provideCardReaderInfoProvider, magSwipeFailureFilterProvider, provideFirmwareUpdaterProvider));
    // These three listener bindings all derive from the memoized processor, so payment, NFC and
    // completion events go to one object.
    this.providePaymentListenerProvider = DoubleCheck.provider(CardReaderModule_ProvidePaymentListenerFactory.create(providePaymentProcessorProvider));
    this.provideNfcListenerProvider = DoubleCheck.provider(CardReaderModule_ProvideNfcListenerFactory.create(providePaymentProcessorProvider));
    this.providePaymentCompletionListenerProvider = DoubleCheck.provider(CardReaderModule_ProvidePaymentCompletionListenerFactory.create(providePaymentProcessorProvider));
    this.provideMinesweeperProvider = new MinesweeperProvider(cardReaderContextParentParam);
    // Res is built from the parent's Application and used only by the revocation feature.
    this.provideResProvider = DoubleCheck.provider(LcrModule_ProvideResFactory.create(applicationProvider));
    // Gets the parent's Minesweeper, Res and the shared revocation state created earlier.
    this.provideSecureSessionRevocationFeatureProvider = DoubleCheck.provider(LcrModule_ProvideSecureSessionRevocationFeatureFactory.create(provideMinesweeperProvider, provideResProvider, provideSecureSessionRevocationStateProvider));
    // Only swig consumes this BluetoothUtils binding.
    this.provideFakeBluetoothUtilsProvider = DoubleCheck.provider(SpeCardReaderModule_ProvideFakeBluetoothUtilsFactory.create());
    // Swig gathers every feature and listener binding; passing provideLocalCardReaderProvider
    // while it is still empty is what the placeholder allows, and setting a delegate twice on one
    // DelegateFactory would throw.
    DelegateFactory.setDelegate(cardReaderSwigProvider, DoubleCheck.provider(CardReaderSwig_Factory.create(mainThreadProvider, lcrExecutorProvider, cardReaderFeatureLegacyProvider, provideCoreDumpFeatureProvider, providePaymentFeatureProvider, provideEventLogFeatureProvider, provideFirmwareUpdateFeatureLegacyProvider, providePowerFeatureProvider, provideSecureSessionFeatureProvider, provideSecureTouchCardReaderFeatureProvider, provideSystemFeatureProvider, provideTamperFeatureProvider, provideUserInteractionFeatureProvider, provideCardReaderListenerProvider, provideFirmwareUpdateListenerProvider, providePaymentListenerProvider, provideNfcListenerProvider, providePaymentCompletionListenerProvider, provideSecureSessionRevocationFeatureProvider, (Provider) provideLocalCardReaderProvider, cardReaderFactoryProvider, provideFakeBluetoothUtilsProvider, cardReaderListenersProvider)));
    // The initializer closes the loop back to swig and the local reader; after this line the
    // listener binding from earlier can resolve.
    DelegateFactory.setDelegate(provideCardReaderInitializerProvider, DoubleCheck.provider(CardReaderModule_ProvideCardReaderInitializerFactory.create(mainThreadProvider, cardReaderListenersProvider, cardReaderFactoryProvider, (Provider) cardReaderSwigProvider, provideCardReaderInfoProvider, provideFirmwareUpdaterProvider, (Provider) provideLocalCardReaderProvider)));
    // Last placeholder filled; from here on every provider in the cycle can produce an object on
    // demand.
    DelegateFactory.setDelegate(provideLocalCardReaderProvider, DoubleCheck.provider(LocalCardReaderModule_ProvideLocalCardReaderFactory.create(provideCardReaderInfoProvider, provideCardReaderInitializerProvider, provideFirmwareUpdaterProvider, providePaymentProcessorProvider)));
    this.provideCardReaderGraphInitializerProvider = DoubleCheck.provider(SpeCardReaderModule_ProvideCardReaderGraphInitializerFactory.create());
    // Context assembled from id, local reader, info, swig and graph initializer; building it
    // triggers construction of the whole reader graph through those providers.
    this.provideCardReaderContextProvider = DoubleCheck.provider(CardReaderModule_ProvideCardReaderContextFactory.create(provideCardReaderIdProvider, (Provider) provideLocalCardReaderProvider, provideCardReaderInfoProvider, (Provider) cardReaderSwigProvider, provideCardReaderGraphInitializerProvider));
  }

  @Override
  public CardReaderContext cardReaderContext() {
    return provideCardReaderContextProvider.get();
  }

  /**
   * Bridges one parent value into the graph; the other nested providers below follow the same
   * pattern with a different parent method.
   */
  private static final class TouchReportingProvider implements Provider<TouchReporting> {
    private final CardReaderContextParent cardReaderContextParent;

    TouchReportingProvider(CardReaderContextParent cardReaderContextParent) {
      this.cardReaderContextParent = cardReaderContextParent;
    }

    @Override
    public TouchReporting get() {
      // The parent's result is checked on every get(); a null result throws NullPointerException
      // here instead of reaching the feature that needs it.
      return Preconditions.checkNotNullFromComponent(cardReaderContextParent.touchReporting());
    }
  }

  private static final class SquidInterfaceSchedulerProvider implements Provider<Scheduler> {
    private final CardReaderContextParent cardReaderContextParent;

    SquidInterfaceSchedulerProvider(CardReaderContextParent cardReaderContextParent) {
      this.cardReaderContextParent = cardReaderContextParent;
    }

    @Override
    public Scheduler get() {
      return Preconditions.checkNotNullFromComponent(cardReaderContextParent.provideSquidInterfaceScheduler());
    }
  }

  private static final class ApplicationProvider implements Provider<Application> {
    private final CardReaderContextParent cardReaderContextParent;

    ApplicationProvider(CardReaderContextParent cardReaderContextParent) {
      this.cardReaderContextParent = cardReaderContextParent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNullFromComponent(cardReaderContextParent.application());
    }
  }

  private static final class CrashnadoProvider implements Provider<Crashnado> {
    private final CardReaderContextParent cardReaderContextParent;

    CrashnadoProvider(CardReaderContextParent cardReaderContextParent) {
      this.cardReaderContextParent = cardReaderContextParent;
    }

    @Override
    public Crashnado get() {
      return Preconditions.checkNotNullFromComponent(cardReaderContextParent.crashnado());
    }
  }

  private static final class NativeBinariesProvider implements Provider<NativeBinaries> {
    private final CardReaderContextParent cardReaderContextParent;

    NativeBinariesProvider(CardReaderContextParent cardReaderContextParent) {
      this.cardReaderContextParent = cardReaderContextParent;
    }

    @Override
    public NativeBinaries get() {
      return Preconditions.checkNotNullFromComponent(cardReaderContextParent.provideNativeBinaries());
    }
  }

  /**
   * Unlike most bridges here, this one and NativeLoggingEnabledProvider return the parent's value
   * without a null check.
   */
  private static final class IsReaderSdkProvider implements Provider<Boolean> {
    private final CardReaderContextParent cardReaderContextParent;

    IsReaderSdkProvider(CardReaderContextParent cardReaderContextParent) {
      this.cardReaderContextParent = cardReaderContextParent;
    }

    @Override
    public Boolean get() {
      // Read fresh from the parent at each get(), with no caching.
      return cardReaderContextParent.isReaderSdk();
    }
  }

  private static final class MinesweeperProvider implements Provider<Minesweeper> {
    private final CardReaderContextParent cardReaderContextParent;

    MinesweeperProvider(CardReaderContextParent cardReaderContextParent) {
      this.cardReaderContextParent = cardReaderContextParent;
    }

    @Override
    public Minesweeper get() {
      return Preconditions.checkNotNullFromComponent(cardReaderContextParent.provideMinesweeper());
    }
  }

  private static final class MinesweeperTicketProvider implements Provider<MinesweeperTicket> {
    private final CardReaderContextParent cardReaderContextParent;

    MinesweeperTicketProvider(CardReaderContextParent cardReaderContextParent) {
      this.cardReaderContextParent = cardReaderContextParent;
    }

    @Override
    public MinesweeperTicket get() {
      return Preconditions.checkNotNullFromComponent(cardReaderContextParent.provideMinesweeperTicket());
    }
  }

  private static final class RealCardReaderListenersProvider implements Provider<RealCardReaderListeners> {
    private final CardReaderContextParent cardReaderContextParent;

    RealCardReaderListenersProvider(CardReaderContextParent cardReaderContextParent) {
      this.cardReaderContextParent = cardReaderContextParent;
    }

    @Override
    public RealCardReaderListeners get() {
      return Preconditions.checkNotNullFromComponent(cardReaderContextParent.realCardReaderListeners());
    }
  }

  private static final class MagSwipeFailureFilterProvider implements Provider<MagSwipeFailureFilter> {
    private final CardReaderContextParent cardReaderContextParent;

    MagSwipeFailureFilterProvider(CardReaderContextParent cardReaderContextParent) {
      this.cardReaderContextParent = cardReaderContextParent;
    }

    @Override
    public MagSwipeFailureFilter get() {
      return Preconditions.checkNotNullFromComponent(cardReaderContextParent.magSwipeFailureFilter());
    }
  }

  private static final class LcrExecutorProvider implements Provider<ExecutorService> {
    private final CardReaderContextParent cardReaderContextParent;

    LcrExecutorProvider(CardReaderContextParent cardReaderContextParent) {
      this.cardReaderContextParent = cardReaderContextParent;
    }

    @Override
    public ExecutorService get() {
      return Preconditions.checkNotNullFromComponent(cardReaderContextParent.lcrExecutor());
    }
  }

  private static final class TmnTimingsProvider implements Provider<TmnTimings> {
    private final CardReaderContextParent cardReaderContextParent;

    TmnTimingsProvider(CardReaderContextParent cardReaderContextParent) {
      this.cardReaderContextParent = cardReaderContextParent;
    }

    @Override
    public TmnTimings get() {
      return Preconditions.checkNotNullFromComponent(cardReaderContextParent.provideTmnTimings());
    }
  }

  private static final class CardReaderFactoryProvider implements Provider<CardReaderFactory> {
    private final CardReaderContextParent cardReaderContextParent;

    CardReaderFactoryProvider(CardReaderContextParent cardReaderContextParent) {
      this.cardReaderContextParent = cardReaderContextParent;
    }

    @Override
    public CardReaderFactory get() {
      return Preconditions.checkNotNullFromComponent(cardReaderContextParent.cardReaderFactory());
    }
  }

  private static final class MainThreadProvider implements Provider<MainThread> {
    private final CardReaderContextParent cardReaderContextParent;

    MainThreadProvider(CardReaderContextParent cardReaderContextParent) {
      this.cardReaderContextParent = cardReaderContextParent;
    }

    @Override
    public MainThread get() {
      return Preconditions.checkNotNullFromComponent(cardReaderContextParent.mainThread());
    }
  }

  private static final class CardReaderListenersProvider implements Provider<CardReaderListeners> {
    private final CardReaderContextParent cardReaderContextParent;

    CardReaderListenersProvider(CardReaderContextParent cardReaderContextParent) {
      this.cardReaderContextParent = cardReaderContextParent;
    }

    @Override
    public CardReaderListeners get() {
      return Preconditions.checkNotNullFromComponent(cardReaderContextParent.cardReaderListeners());
    }
  }

  private static final class NativeLoggingEnabledProvider implements Provider<Boolean> {
    private final CardReaderContextParent cardReaderContextParent;

    NativeLoggingEnabledProvider(CardReaderContextParent cardReaderContextParent) {
      this.cardReaderContextParent = cardReaderContextParent;
    }

    @Override
    public Boolean get() {
      // No null check, as in IsReaderSdkProvider.
      return cardReaderContextParent.nativeLoggingEnabled();
    }
  }

  /**
   * Collects the two required inputs; each setter rejects null immediately and a second call
   * replaces the earlier value.
   */
  public static final class Builder {
    private CardReaderModule cardReaderModule;

    private CardReaderContextParent cardReaderContextParent;

    private Builder() {
    }

    public Builder cardReaderModule(CardReaderModule cardReaderModule) {
      // A null module throws NullPointerException here rather than later in build().
      this.cardReaderModule = Preconditions.checkNotNull(cardReaderModule);
      return this;
    }

    @Deprecated
    public Builder clockModule(ClockModule clockModule) {
      Preconditions.checkNotNull(clockModule);
      return this;
    }

    public Builder cardReaderContextParent(CardReaderContextParent cardReaderContextParent) {
      // Same null check as for the module; every parent-backed provider in the component reads
      // from this object.
      this.cardReaderContextParent = Preconditions.checkNotNull(cardReaderContextParent);
      return this;
    }

    /**
     * Creates a fresh component each call, so two build() calls give two separate graphs even with
     * the same inputs.
     */
    public T2CardReaderContextComponent build() {
      // Throws IllegalStateException naming the class if the matching setter was never called.
      Preconditions.checkBuilderRequirement(cardReaderModule, CardReaderModule.class);
      Preconditions.checkBuilderRequirement(cardReaderContextParent, CardReaderContextParent.class);
      return new DaggerT2CardReaderContextComponent(cardReaderModule, cardReaderContextParent);
    }
  }
}
