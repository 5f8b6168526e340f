/*
 * Wires together, for one X2 card reader, every object its card reader context needs, and hands
 * back that context. The graph draws on two inputs: a CardReaderModule, which supplies the reader
 * id, and a CardReaderContextParent, which supplies shared services such as the main thread, the
 * LCR executor, listeners and the application. All providers are linked once in initialize, but no
 * object is made until cardReaderContext() asks for one. That request then pulls the chain of
 * native interfaces, legacy features, the swig layer, the initializer and the card reader on
 * demand. Most links are cached, so each context shares one instance of each of them.
 */
package com.squareup.cardreader.squid.x2;

import android.app.Application;

import com.squareup.android.util.ClockModule;
import com.squareup.cardreader.BluetoothUtils;
import com.squareup.cardreader.CardReader;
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
import com.squareup.cardreader.X2SystemFeatureLegacy;
import com.squareup.cardreader.X2SystemFeatureLegacy_Factory;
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
 * Dagger component that builds one card reader context graph. Get it only through builder(), and
 * read the context only through cardReaderContext().
 */
public final class DaggerX2CardReaderContextComponent implements X2CardReaderContextComponent {
  /**
   * Cached reader id, read from the CardReaderModule given to the builder. It feeds
   * CardReaderInfo, the payment delegate sender and the final context.
   */
  private Provider<CardReaderId> provideCardReaderIdProvider;

  /**
   * Connection type, address and name come from SpeCardReaderModule factories that take no inputs,
   * so their values are fixed by that module and not by the parent.
   */
  private Provider<CardReaderInfo.ConnectionType> provideConnectionTypeProvider;

  private Provider<String> provideCardReaderAddressProvider;

  private Provider<String> provideCardReaderNameProvider;

  /**
   * Cached info built from the id, connection type, address and name providers above. The payment,
   * secure session, firmware updater, payment processor, initializer, local reader and context
   * providers all get this same instance.
   */
  private Provider<CardReaderInfo> provideCardReaderInfoProvider;

  /**
   * Provider fields filled with CardReaderContextParent adapters have no DoubleCheck wrapper. Each
   * get() goes back to the parent, so any caching is up to the parent.
   */
  private Provider<MainThread> mainThreadProvider;

  private Provider<CardReaderListeners> cardReaderListenersProvider;

  private Provider<CardReaderFactory> cardReaderFactoryProvider;

  /**
   * Executor taken from the parent. The timer API, the card reader feature, secure touch and the
   * swig layer all share it.
   */
  private Provider<ExecutorService> lcrExecutorProvider;

  private Provider<Boolean> nativeLoggingEnabledProvider;

  private Provider<Crashnado> crashnadoProvider;

  /**
   * Cached LCR backend. It is derived from the X2 backend, which is in turn derived from the
   * cardreader native interface, so all three tie back to one native instance.
   */
  private Provider<LcrBackend> provideLcrBackendProvider;

  private Provider<CardreaderNativeInterface> provideCardreaderNativeProvider;

  private Provider<SpeBackend> provideX2BackendProvider;

  private Provider<TimerApiLegacy> provideTimerApiProvider;

  private Provider<TimerNativeInterface> provideTimerNativeProvider;

  private Provider<CardReaderLogBridge> provideCardReaderLoggerInterfaceProvider;

  private Provider<LogNativeInterface> provideLogNativeProvider;

  private Provider<CardReaderConstants> provideCardReaderConstantsProvider;

  /**
   * The only feature-layer link held without DoubleCheck. Each get() calls the pointer factory
   * again against the cached CardReaderFeatureLegacy.
   */
  private Provider<CardReaderPointer> provideCardReaderPointerProvider;

  private Provider<CardReaderFeatureLegacy> cardReaderFeatureLegacyProvider;

  private Provider<CoredumpFeatureNativeInterface> provideCoredumpFeatureNativeProvider;

  private Provider provideCoreDumpFeatureProvider;

  /**
   * Listener built from the initializer provider. At link time that provider is still an empty
   * delegate, so this listener must not be read before the delegates are set.
   */
  private Provider<CardReaderDispatch.CardReaderListener> provideCardReaderListenerProvider;

  /**
   * DelegateFactory placeholder. Its real provider is set near the end of initialize, because the
   * initializer and the swig layer depend on each other.
   */
  private Provider<CardReaderInitializer> provideCardReaderInitializerProvider;

  /**
   * DelegateFactory placeholder for the swig layer. Several providers are linked to it before its
   * real provider exists.
   */
  private Provider<CardReaderSwig> cardReaderSwigProvider;

  private Provider<CardReaderDispatch.FirmwareUpdateListener> provideFirmwareUpdateListenerProvider;

  /**
   * Cached firmware updater. It needs both the swig and card reader placeholders, and the firmware
   * update listener and payment processor then need it in turn.
   */
  private Provider<FirmwareUpdater> provideFirmwareUpdaterProvider;

  private Provider<BluetoothUtils> provideFakeBluetoothUtilsProvider;

  private Provider<MagSwipeFailureFilter> magSwipeFailureFilterProvider;

  /**
   * Cached payment processor. The payment, NFC and completed-payment listeners are all derived
   * from this one instance.
   */
  private Provider<PaymentProcessor> providePaymentProcessorProvider;

  private Provider<CardReaderDispatch.PaymentListener> providePaymentListenerProvider;

  private Provider<CardReaderDispatch.NfcPaymentListener> provideNfcListenerProvider;

  private Provider<CardReaderDispatch.CompletedPaymentListener> providePaymentCompletionListenerProvider;

  private Provider<PaymentFeatureNativeInterface> providePaymentFeatureNativeProvider;

  private Provider<TmnTimings> provideTmnTimingsProvider;

  private Provider<RealCardReaderListeners> realCardReaderListenersProvider;

  private Provider<PaymentFeatureDelegateSender> paymentFeatureDelegateSenderProvider;

  /**
   * Cached PaymentFeatureV2. It pairs the delegate sender with the payment native interface and is
   * then passed into the legacy payment feature.
   */
  private Provider<PaymentFeatureV2> providePaymentFeatureDelegateProvider;

  private Provider<PaymentFeatureLegacy> providePaymentFeatureProvider;

  private Provider<EventlogFeatureNativeInterface> provideEventlogFeatureNativeProvider;

  private Provider<EventLogFeatureLegacy> provideEventLogFeatureProvider;

  private Provider<FirmwareUpdateFeatureNativeInterface> provideFirmwareUpdateFeatureNativeProvider;

  /**
   * Raw Provider, like the core dump one. It goes straight into the swig factory.
   */
  private Provider firmwareUpdateFeatureLegacyProvider;

  private Provider<PowerFeatureNativeInterface> providePowerFeatureNativeProvider;

  private Provider<PowerFeatureLegacy> providePowerFeatureProvider;

  private Provider<Application> applicationProvider;

  private Provider<MinesweeperTicket> provideMinesweeperTicketProvider;

  private Provider<SecureSessionFeatureNativeInterface> provideSecureSessionFeatureNativeProvider;

  /**
   * One cached revocation state, shared by both the secure session feature and the secure session
   * revocation feature. A change made through one is seen by the other.
   */
  private Provider<SecureSessionRevocationState> provideSecureSessionRevocationStateProvider;

  private Provider<Boolean> isReaderSdkProvider;

  private Provider<SecureSessionFeatureLegacy> provideSecureSessionFeatureProvider;

  private Provider<NativeBinaries> provideNativeBinariesProvider;

  private Provider<SecureTouchFeatureNativeInterface> provideSecureTouchFeatureNativeInterfaceProvider;

  private Provider<TouchReporting> touchReportingProvider;

  private Provider<Scheduler> provideSquidInterfaceSchedulerProvider;

  private Provider<SecureTouchFeatureLegacy> provideSecureTouchFeatureLegacyProvider;

  /**
   * Secure touch feature as seen by the card reader. It is built from the native binaries and the
   * cached legacy secure touch feature.
   */
  private Provider<SecureTouchFeatureInterface> provideSecureTouchCardReaderFeatureProvider;

  private Provider<SystemFeatureNativeInterface> provideSystemFeatureNativeProvider;

  private Provider<SystemFeatureLegacy> provideSystemFeatureProvider;

  private Provider<TamperFeatureNativeInterface> provideTamperFeatureNativeProvider;

  private Provider<TamperFeatureLegacy> provideTamperFeatureProvider;

  private Provider<UserInteractionFeatureNativeInterface> provideUserInteractionnFeatureNativeProvider;

  private Provider<UserInteractionFeatureLegacy> provideUserInteractionFeatureProvider;

  /**
   * DelegateFactory placeholder for the card reader. It is filled last, from the local card reader
   * and the X2 system feature.
   */
  private Provider<CardReader> provideCardReaderProvider;

  /**
   * Not wrapped in DoubleCheck, so each get() builds a new X2SystemFeatureLegacy over the cached
   * system feature and its native interface.
   */
  private Provider<X2SystemFeatureLegacy> x2SystemFeatureLegacyProvider;

  /**
   * Cached local card reader. It needs the initializer placeholder, which must therefore be set
   * before this provider is read.
   */
  private Provider<LocalCardReader> provideLocalCardReaderProvider;

  private Provider<Res> provideResProvider;

  private Provider<SecureSessionRevocationFeature> provideSecureSessionRevocationFeatureProvider;

  private Provider<Minesweeper> provideMinesweeperProvider;

  private Provider<CardReaderFactory.CardReaderGraphInitializer> provideCardReaderGraphInitializerProvider;

  /**
   * Cached context returned by cardReaderContext(). Its first get() pulls the whole graph; later
   * calls return the same object.
   */
  private Provider<CardReaderContext> provideCardReaderContextProvider;

  private final DaggerX2CardReaderContextComponent x2CardReaderContextComponent = this;

  /**
   * Private, so Builder.build() is the only way in. build() has already rejected a missing module
   * or parent.
   */
  private DaggerX2CardReaderContextComponent(CardReaderModule cardReaderModuleParam,
      CardReaderContextParent cardReaderContextParentParam) {

    // Only links providers here. No feature, native interface or parent service is touched until a
    // get() call.
    initialize(cardReaderModuleParam, cardReaderContextParentParam);
  }

  /**
   * Starts an empty Builder. Both cardReaderModule and cardReaderContextParent must be set before
   * build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of assignments matters. Every provider must already be assigned before it is passed
   * to a later factory, because factories keep the reference they are given. The three
   * placeholders are created before their users and filled before this method returns.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final CardReaderModule cardReaderModuleParam,
      final CardReaderContextParent cardReaderContextParentParam) {
    // Wrapping in DoubleCheck caches the first result. Later get() calls, even concurrent ones,
    // return that instance.
    this.provideCardReaderIdProvider = DoubleCheck.provider(CardReaderModule_ProvideCardReaderIdFactory.create(cardReaderModuleParam));
    this.provideConnectionTypeProvider = DoubleCheck.provider(SpeCardReaderModule_ProvideConnectionTypeFactory.create());
    this.provideCardReaderAddressProvider = DoubleCheck.provider(SpeCardReaderModule_ProvideCardReaderAddressFactory.create());
    this.provideCardReaderNameProvider = DoubleCheck.provider(SpeCardReaderModule_ProvideCardReaderNameFactory.create());
    // Example: the first get() here reads id, connection type, address and name once each, builds
    // CardReaderInfo, and every later get() returns that same object.
    this.provideCardReaderInfoProvider = DoubleCheck.provider(CardReaderModule_ProvideCardReaderInfoFactory.create(provideCardReaderIdProvider, provideConnectionTypeProvider, provideCardReaderAddressProvider, provideCardReaderNameProvider));
    // Parent adapters. The parent is not called now, only when a dependent object is built.
    this.mainThreadProvider = new CardReaderContextParentMainThread(cardReaderContextParentParam);
    this.cardReaderListenersProvider = new CardReaderContextParentCardReaderListeners(cardReaderContextParentParam);
    this.cardReaderFactoryProvider = new CardReaderContextParentCardReaderFactory(cardReaderContextParentParam);
    this.lcrExecutorProvider = new CardReaderContextParentLcrExecutor(cardReaderContextParentParam);
    this.nativeLoggingEnabledProvider = new CardReaderContextParentNativeLoggingEnabled(cardReaderContextParentParam);
    this.crashnadoProvider = new CardReaderContextParentCrashnado(cardReaderContextParentParam);
    // The native root of the backend chain. The X2 backend wraps it, the LCR backend wraps the X2
    // backend, and the card reader feature takes both the LCR backend and this native interface.
    this.provideCardreaderNativeProvider = DoubleCheck.provider(LcrModule_Real_ProvideCardreaderNativeFactory.create());
    this.provideX2BackendProvider = DoubleCheck.provider(SpeCardReaderModule_ProvideX2BackendFactory.create(provideCardreaderNativeProvider));
    this.provideLcrBackendProvider = DoubleCheck.provider(SpeCardReaderModule_ProvideLcrBackendFactory.create(provideX2BackendProvider));
    this.provideTimerNativeProvider = DoubleCheck.provider(LcrModule_Real_ProvideTimerNativeFactory.create());
    // The timer API runs on the shared LCR executor over the timer native interface.
    this.provideTimerApiProvider = DoubleCheck.provider(LcrModule_Real_ProvideTimerApiFactory.create(lcrExecutorProvider, provideTimerNativeProvider));
    this.provideLogNativeProvider = DoubleCheck.provider(LcrModule_Real_ProvideLogNativeFactory.create());
    this.provideCardReaderLoggerInterfaceProvider = DoubleCheck.provider(LcrModule_Real_ProvideCardReaderLoggerInterfaceFactory.create(provideLogNativeProvider));
    // The raw cast lets the constants factory be stored as Provider<CardReaderConstants>. The
    // feature and firmware update layers share this cached constants instance.
    this.provideCardReaderConstantsProvider = DoubleCheck.provider((Provider) NativeCardReaderConstants_Factory.create());
    // Central legacy feature. It takes eight inputs: the logging flag, crash handling, the
    // backend, the timer, the executor, the logger bridge, the constants and the native interface.
    // Every pointer read later goes through it.
    this.cardReaderFeatureLegacyProvider = DoubleCheck.provider(CardReaderFeatureLegacy_Factory.create(nativeLoggingEnabledProvider, crashnadoProvider, provideLcrBackendProvider, provideTimerApiProvider, lcrExecutorProvider, provideCardReaderLoggerInterfaceProvider, provideCardReaderConstantsProvider, provideCardreaderNativeProvider));
    // Each feature below takes this pointer provider, so each reads its pointer from the one
    // cached CardReaderFeatureLegacy.
    this.provideCardReaderPointerProvider = LcrModule_Real_ProvideCardReaderPointerFactory.create(cardReaderFeatureLegacyProvider);
    this.provideCoredumpFeatureNativeProvider = DoubleCheck.provider(LcrModule_Real_ProvideCoredumpFeatureNativeFactory.create());
    // Each feature from here to the user interaction feature pairs the pointer provider with its
    // own cached native interface, so each feature is created once per context.
    this.provideCoreDumpFeatureProvider = DoubleCheck.provider(LcrModule_ProvideCoreDumpFeatureFactory.create(provideCardReaderPointerProvider, provideCoredumpFeatureNativeProvider));
    this.providePaymentFeatureNativeProvider = DoubleCheck.provider(LcrModule_Real_ProvidePaymentFeatureNativeFactory.create());
    this.provideTmnTimingsProvider = new CardReaderContextParentProvideTmnTimings(cardReaderContextParentParam);
    this.realCardReaderListenersProvider = new CardReaderContextParentRealCardReaderListeners(cardReaderContextParentParam);
    // The delegate sender takes the real listeners from the parent and the cached reader id.
    this.paymentFeatureDelegateSenderProvider = DoubleCheck.provider(PaymentFeatureDelegateSender_Factory.create(realCardReaderListenersProvider, provideCardReaderIdProvider));
    this.providePaymentFeatureDelegateProvider = DoubleCheck.provider(LcrModule_ProvidePaymentFeatureDelegateFactory.create(paymentFeatureDelegateSenderProvider, providePaymentFeatureNativeProvider));
    // The legacy payment feature takes seven inputs, among them the PaymentFeatureV2 just built
    // and the TMN timings from the parent.
    this.providePaymentFeatureProvider = DoubleCheck.provider(LcrModule_ProvidePaymentFeatureFactory.create(provideCardReaderPointerProvider, provideCardReaderInfoProvider, cardReaderListenersProvider, mainThreadProvider, providePaymentFeatureNativeProvider, provideTmnTimingsProvider, providePaymentFeatureDelegateProvider));
    this.provideEventlogFeatureNativeProvider = DoubleCheck.provider(LcrModule_Real_ProvideEventlogFeatureNativeFactory.create());
    this.provideEventLogFeatureProvider = DoubleCheck.provider(LcrModule_ProvideEventLogFeatureFactory.create(provideCardReaderPointerProvider, provideEventlogFeatureNativeProvider));
    this.provideFirmwareUpdateFeatureNativeProvider = DoubleCheck.provider(LcrModule_Real_ProvideFirmwareUpdateFeatureNativeFactory.create());
    // The firmware update feature also reads the shared constants, unlike the other pointer-based
    // features.
    this.firmwareUpdateFeatureLegacyProvider = DoubleCheck.provider(FirmwareUpdateFeatureLegacy_Factory.create(provideCardReaderPointerProvider, provideCardReaderConstantsProvider, provideFirmwareUpdateFeatureNativeProvider));
    this.providePowerFeatureNativeProvider = DoubleCheck.provider(LcrModule_Real_ProvidePowerFeatureNativeFactory.create());
    this.providePowerFeatureProvider = DoubleCheck.provider(LcrModule_ProvidePowerFeatureFactory.create(provideCardReaderPointerProvider, providePowerFeatureNativeProvider));
    this.applicationProvider = new CardReaderContextParentApplication(cardReaderContextParentParam);
    this.provideMinesweeperTicketProvider = new CardReaderContextParentProvideMinesweeperTicket(cardReaderContextParentParam);
    this.provideSecureSessionFeatureNativeProvider = DoubleCheck.provider(LcrModule_Real_ProvideSecureSessionFeatureNativeFactory.create());
    // Built with no inputs. Being cached, this single state object is shared by the secure session
    // feature at this step and by the revocation feature later.
    this.provideSecureSessionRevocationStateProvider = DoubleCheck.provider(LcrModule_ProvideSecureSessionRevocationStateFactory.create());
    this.isReaderSdkProvider = new CardReaderContextParentIsReaderSdk(cardReaderContextParentParam);
    // Secure session uses the application, the pointer, the info, the Minesweeper ticket, the
    // native interface, the shared revocation state and the reader-SDK flag from the parent.
    this.provideSecureSessionFeatureProvider = DoubleCheck.provider(LcrModule_ProvideSecureSessionFeatureFactory.create(applicationProvider, provideCardReaderPointerProvider, provideCardReaderInfoProvider, provideMinesweeperTicketProvider, provideSecureSessionFeatureNativeProvider, provideSecureSessionRevocationStateProvider, isReaderSdkProvider));
    this.provideNativeBinariesProvider = new CardReaderContextParentProvideNativeBinaries(cardReaderContextParentParam);
    this.provideSecureTouchFeatureNativeInterfaceProvider = DoubleCheck.provider(LcrModule_Real_ProvideSecureTouchFeatureNativeInterfaceFactory.create());
    this.touchReportingProvider = new CardReaderContextParentTouchReporting(cardReaderContextParentParam);
    this.provideSquidInterfaceSchedulerProvider = new CardReaderContextParentProvideSquidInterfaceScheduler(cardReaderContextParentParam);
    // The legacy secure touch feature runs over the LCR executor and the parent's squid interface
    // scheduler, and reports through the parent's TouchReporting.
    this.provideSecureTouchFeatureLegacyProvider = DoubleCheck.provider(LcrModule_ProvideSecureTouchFeatureLegacyFactory.create(provideCardReaderPointerProvider, provideSecureTouchFeatureNativeInterfaceProvider, touchReportingProvider, lcrExecutorProvider, provideSquidInterfaceSchedulerProvider));
    // Wraps the legacy secure touch feature together with the native binaries. The swig layer
    // receives this wrapper, not the legacy feature.
    this.provideSecureTouchCardReaderFeatureProvider = DoubleCheck.provider(LcrModule_ProvideSecureTouchCardReaderFeatureFactory.create(provideNativeBinariesProvider, provideSecureTouchFeatureLegacyProvider));
    this.provideSystemFeatureNativeProvider = DoubleCheck.provider(LcrModule_Real_ProvideSystemFeatureNativeFactory.create());
    this.provideSystemFeatureProvider = DoubleCheck.provider(LcrModule_ProvideSystemFeatureFactory.create(provideCardReaderPointerProvider, provideSystemFeatureNativeProvider));
    this.provideTamperFeatureNativeProvider = DoubleCheck.provider(LcrModule_Real_ProvideTamperFeatureNativeFactory.create());
    this.provideTamperFeatureProvider = DoubleCheck.provider(LcrModule_ProvideTamperFeatureFactory.create(provideCardReaderPointerProvider, provideTamperFeatureNativeProvider));
    this.provideUserInteractionnFeatureNativeProvider = DoubleCheck.provider(LcrModule_Real_ProvideUserInteractionnFeatureNativeFactory.create());
    this.provideUserInteractionFeatureProvider = DoubleCheck.provider(LcrModule_ProvideUserInteractionFeatureFactory.create(provideCardReaderPointerProvider, provideUserInteractionnFeatureNativeProvider));
    // Delegates break the dependency cycles between the swig layer, the initializer and the card reader.
    this.provideCardReaderInitializerProvider = new DelegateFactory<>();
    // Gets the initializer only when it is asked for, so linking to the still-empty placeholder is
    // allowed here.
    this.provideCardReaderListenerProvider = DoubleCheck.provider(CardReaderModule_AllExceptDipper_ProvideCardReaderListenerFactory.create(provideCardReaderInitializerProvider));
    // These placeholders must exist before the firmware updater and payment processor link to
    // them. Calling get() on them before setDelegate would fail with IllegalStateException.
    this.cardReaderSwigProvider = new DelegateFactory<>();
    this.provideCardReaderProvider = new DelegateFactory<>();
    // The raw cast adapts the swig placeholder to the parameter type the factory expects.
    this.provideFirmwareUpdaterProvider = DoubleCheck.provider(CardReaderModule_ProvideFirmwareUpdaterFactory.create(cardReaderListenersProvider, (Provider) cardReaderSwigProvider, provideCardReaderProvider, provideCardReaderInfoProvider, mainThreadProvider));
    this.provideFirmwareUpdateListenerProvider = DoubleCheck.provider(CardReaderModule_ProvideFirmwareUpdateListenerFactory.create(provideFirmwareUpdaterProvider));
    this.magSwipeFailureFilterProvider = new CardReaderContextParentMagSwipeFailureFilter(cardReaderContextParentParam);
    // The payment processor uses the real listeners, the swig placeholder, the info, the mag swipe
    // failure filter from the parent, and the firmware updater.
    this.providePaymentProcessorProvider = DoubleCheck.provider(CardReaderModule_ProvidePaymentProcessorFactory.create(realCardReaderListenersProvider, (Provider) cardReaderSwigProvider, provideCardReaderInfoProvider, magSwipeFailureFilterProvider, provideFirmwareUpdaterProvider));
    // The payment, NFC and completion listeners all come from the same cached payment processor.
    this.providePaymentListenerProvider = DoubleCheck.provider(CardReaderModule_ProvidePaymentListenerFactory.create(providePaymentProcessorProvider));
    this.provideNfcListenerProvider = DoubleCheck.provider(CardReaderModule_ProvideNfcListenerFactory.create(providePaymentProcessorProvider));
    this.providePaymentCompletionListenerProvider = DoubleCheck.provider(CardReaderModule_ProvidePaymentCompletionListenerFactory.create(providePaymentProcessorProvider));
    this.provideMinesweeperProvider = new CardReaderContextParentProvideMinesweeper(cardReaderContextParentParam);
    // Resources are derived from the parent's application and cached for the revocation feature.
    this.provideResProvider = DoubleCheck.provider(LcrModule_ProvideResFactory.create(applicationProvider));
    // The revocation feature shares the revocation state instance already given to secure session.
    this.provideSecureSessionRevocationFeatureProvider = DoubleCheck.provider(LcrModule_ProvideSecureSessionRevocationFeatureFactory.create(provideMinesweeperProvider, provideResProvider, provideSecureSessionRevocationStateProvider));
    // Bluetooth utilities come from SpeCardReaderModule and are passed only to the swig layer.
    this.provideFakeBluetoothUtilsProvider = DoubleCheck.provider(SpeCardReaderModule_ProvideFakeBluetoothUtilsFactory.create());
    // Fills the swig placeholder with 23 inputs: every feature, every listener, the revocation
    // feature, the card reader placeholder, the factory, the bluetooth utilities and the
    // listeners. setDelegate may be called only once per placeholder.
    DelegateFactory.setDelegate(cardReaderSwigProvider, DoubleCheck.provider(CardReaderSwig_Factory.create(mainThreadProvider, lcrExecutorProvider, cardReaderFeatureLegacyProvider, provideCoreDumpFeatureProvider, providePaymentFeatureProvider, provideEventLogFeatureProvider, firmwareUpdateFeatureLegacyProvider, providePowerFeatureProvider, provideSecureSessionFeatureProvider, provideSecureTouchCardReaderFeatureProvider, provideSystemFeatureProvider, provideTamperFeatureProvider, provideUserInteractionFeatureProvider, provideCardReaderListenerProvider, provideFirmwareUpdateListenerProvider, providePaymentListenerProvider, provideNfcListenerProvider, providePaymentCompletionListenerProvider, provideSecureSessionRevocationFeatureProvider, provideCardReaderProvider, cardReaderFactoryProvider, provideFakeBluetoothUtilsProvider, cardReaderListenersProvider)));
    // Fills the initializer placeholder. Its inputs include the swig and card reader placeholders,
    // which are read only when the initializer is first built.
    DelegateFactory.setDelegate(provideCardReaderInitializerProvider, DoubleCheck.provider(CardReaderModule_ProvideCardReaderInitializerFactory.create(mainThreadProvider, cardReaderListenersProvider, cardReaderFactoryProvider, (Provider) cardReaderSwigProvider, provideCardReaderInfoProvider, provideFirmwareUpdaterProvider, provideCardReaderProvider)));
    // The local card reader is linked after the initializer is filled, and before the card reader
    // placeholder that depends on it.
    this.provideLocalCardReaderProvider = DoubleCheck.provider(X2LocalCardReaderModule_ProvideLocalCardReaderFactory.create(provideCardReaderInfoProvider, provideCardReaderInitializerProvider, provideFirmwareUpdaterProvider, providePaymentProcessorProvider));
    this.x2SystemFeatureLegacyProvider = X2SystemFeatureLegacy_Factory.create(provideSystemFeatureProvider, provideSystemFeatureNativeProvider);
    // Closes the last cycle. The card reader wraps the local card reader and a provider for
    // X2SystemFeatureLegacy, and from this point every placeholder is usable.
    DelegateFactory.setDelegate(provideCardReaderProvider, DoubleCheck.provider(X2LocalCardReaderModule_ProvideCardReaderFactory.create(provideLocalCardReaderProvider, x2SystemFeatureLegacyProvider)));
    this.provideCardReaderGraphInitializerProvider = DoubleCheck.provider(SpeCardReaderModule_ProvideCardReaderGraphInitializerFactory.create());
    // The context holds the id, the card reader, the info, the swig layer and the graph
    // initializer. It is the single object this component exposes.
    this.provideCardReaderContextProvider = DoubleCheck.provider(CardReaderModule_ProvideCardReaderContextFactory.create(provideCardReaderIdProvider, provideCardReaderProvider, provideCardReaderInfoProvider, (Provider) cardReaderSwigProvider, provideCardReaderGraphInitializerProvider));
  }

  @Override
  public CardReaderContext cardReaderContext() {
    return provideCardReaderContextProvider.get();
  }

  /**
   * Collects the two required inputs. Each setter rejects null at once with NullPointerException.
   */
  public static final class Builder {
    private CardReaderModule cardReaderModule;

    private CardReaderContextParent cardReaderContextParent;

    private Builder() {
    }

    public Builder cardReaderModule(CardReaderModule cardReaderModule) {
      this.cardReaderModule = Preconditions.checkNotNull(cardReaderModule);
      return this;
    }

    /**
     * Kept only for callers. It checks the argument for null and then discards it, so it has no
     * effect on the graph.
     */
    @Deprecated
    public Builder clockModule(ClockModule clockModule) {
      Preconditions.checkNotNull(clockModule);
      return this;
    }

    public Builder cardReaderContextParent(CardReaderContextParent cardReaderContextParent) {
      this.cardReaderContextParent = Preconditions.checkNotNull(cardReaderContextParent);
      return this;
    }

    /**
     * Fails with IllegalStateException, naming the missing class, if either input was never set.
     * Otherwise it builds and links a fresh component.
     */
    public X2CardReaderContextComponent build() {
      Preconditions.checkBuilderRequirement(cardReaderModule, CardReaderModule.class);
      Preconditions.checkBuilderRequirement(cardReaderContextParent, CardReaderContextParent.class);
      return new DaggerX2CardReaderContextComponent(cardReaderModule, cardReaderContextParent);
    }
  }

  /**
   * Each nested adapter forwards get() to one CardReaderContextParent method and keeps no result,
   * so the parent decides whether repeated calls share an instance.
   */
  private static final class CardReaderContextParentProvideSquidInterfaceScheduler implements Provider<Scheduler> {
    private final CardReaderContextParent cardReaderContextParent;

    CardReaderContextParentProvideSquidInterfaceScheduler(CardReaderContextParent cardReaderContextParent) {
      this.cardReaderContextParent = cardReaderContextParent;
    }

    @Override
    public Scheduler get() {
      // checkNotNullFromComponent throws NullPointerException if the parent returns null. Any
      // feature built from this value therefore fails at creation, not later.
      return Preconditions.checkNotNullFromComponent(cardReaderContextParent.provideSquidInterfaceScheduler());
    }
  }

  private static final class CardReaderContextParentProvideNativeBinaries implements Provider<NativeBinaries> {
    private final CardReaderContextParent cardReaderContextParent;

    CardReaderContextParentProvideNativeBinaries(CardReaderContextParent cardReaderContextParent) {
      this.cardReaderContextParent = cardReaderContextParent;
    }

    @Override
    public NativeBinaries get() {
      return Preconditions.checkNotNullFromComponent(cardReaderContextParent.provideNativeBinaries());
    }
  }

  private static final class CardReaderContextParentTouchReporting implements Provider<TouchReporting> {
    private final CardReaderContextParent cardReaderContextParent;

    CardReaderContextParentTouchReporting(CardReaderContextParent cardReaderContextParent) {
      this.cardReaderContextParent = cardReaderContextParent;
    }

    @Override
    public TouchReporting get() {
      return Preconditions.checkNotNullFromComponent(cardReaderContextParent.touchReporting());
    }
  }

  private static final class CardReaderContextParentApplication implements Provider<Application> {
    private final CardReaderContextParent cardReaderContextParent;

    CardReaderContextParentApplication(CardReaderContextParent cardReaderContextParent) {
      this.cardReaderContextParent = cardReaderContextParent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNullFromComponent(cardReaderContextParent.application());
    }
  }

  /**
   * The main thread adapter feeds the payment feature, the firmware updater, the swig layer and
   * the initializer.
   */
  private static final class CardReaderContextParentMainThread implements Provider<MainThread> {
    private final CardReaderContextParent cardReaderContextParent;

    CardReaderContextParentMainThread(CardReaderContextParent cardReaderContextParent) {
      this.cardReaderContextParent = cardReaderContextParent;
    }

    @Override
    public MainThread get() {
      return Preconditions.checkNotNullFromComponent(cardReaderContextParent.mainThread());
    }
  }

  private static final class CardReaderContextParentProvideMinesweeperTicket implements Provider<MinesweeperTicket> {
    private final CardReaderContextParent cardReaderContextParent;

    CardReaderContextParentProvideMinesweeperTicket(CardReaderContextParent cardReaderContextParent) {
      this.cardReaderContextParent = cardReaderContextParent;
    }

    @Override
    public MinesweeperTicket get() {
      return Preconditions.checkNotNullFromComponent(cardReaderContextParent.provideMinesweeperTicket());
    }
  }

  private static final class CardReaderContextParentCrashnado implements Provider<Crashnado> {
    private final CardReaderContextParent cardReaderContextParent;

    CardReaderContextParentCrashnado(CardReaderContextParent cardReaderContextParent) {
      this.cardReaderContextParent = cardReaderContextParent;
    }

    @Override
    public Crashnado get() {
      return Preconditions.checkNotNullFromComponent(cardReaderContextParent.crashnado());
    }
  }

  private static final class CardReaderContextParentProvideTmnTimings implements Provider<TmnTimings> {
    private final CardReaderContextParent cardReaderContextParent;

    CardReaderContextParentProvideTmnTimings(CardReaderContextParent cardReaderContextParent) {
      this.cardReaderContextParent = cardReaderContextParent;
    }

    @Override
    public TmnTimings get() {
      return Preconditions.checkNotNullFromComponent(cardReaderContextParent.provideTmnTimings());
    }
  }

  /**
   * Adapter for the shared executor. A null from the parent fails the timer, card reader feature,
   * secure touch and swig construction.
   */
  private static final class CardReaderContextParentLcrExecutor implements Provider<ExecutorService> {
    private final CardReaderContextParent cardReaderContextParent;

    CardReaderContextParentLcrExecutor(CardReaderContextParent cardReaderContextParent) {
      this.cardReaderContextParent = cardReaderContextParent;
    }

    @Override
    public ExecutorService get() {
      return Preconditions.checkNotNullFromComponent(cardReaderContextParent.lcrExecutor());
    }
  }

  private static final class CardReaderContextParentMagSwipeFailureFilter implements Provider<MagSwipeFailureFilter> {
    private final CardReaderContextParent cardReaderContextParent;

    CardReaderContextParentMagSwipeFailureFilter(CardReaderContextParent cardReaderContextParent) {
      this.cardReaderContextParent = cardReaderContextParent;
    }

    @Override
    public MagSwipeFailureFilter get() {
      return Preconditions.checkNotNullFromComponent(cardReaderContextParent.magSwipeFailureFilter());
    }
  }

  private static final class CardReaderContextParentRealCardReaderListeners implements Provider<RealCardReaderListeners> {
    private final CardReaderContextParent cardReaderContextParent;

    CardReaderContextParentRealCardReaderListeners(CardReaderContextParent cardReaderContextParent) {
      this.cardReaderContextParent = cardReaderContextParent;
    }

    @Override
    public RealCardReaderListeners get() {
      return Preconditions.checkNotNullFromComponent(cardReaderContextParent.realCardReaderListeners());
    }
  }

  /**
   * Unlike most adapters, it returns the parent's value without checkNotNullFromComponent. The
   * card reader feature receives it as given.
   */
  private static final class CardReaderContextParentNativeLoggingEnabled implements Provider<Boolean> {
    private final CardReaderContextParent cardReaderContextParent;

    CardReaderContextParentNativeLoggingEnabled(CardReaderContextParent cardReaderContextParent) {
      this.cardReaderContextParent = cardReaderContextParent;
    }

    @Override
    public Boolean get() {
      return cardReaderContextParent.nativeLoggingEnabled();
    }
  }

  private static final class CardReaderContextParentCardReaderFactory implements Provider<CardReaderFactory> {
    private final CardReaderContextParent cardReaderContextParent;

    CardReaderContextParentCardReaderFactory(CardReaderContextParent cardReaderContextParent) {
      this.cardReaderContextParent = cardReaderContextParent;
    }

    @Override
    public CardReaderFactory get() {
      return Preconditions.checkNotNullFromComponent(cardReaderContextParent.cardReaderFactory());
    }
  }

  /**
   * Also returns the parent's value unchecked. The secure session feature receives it as given.
   */
  private static final class CardReaderContextParentIsReaderSdk implements Provider<Boolean> {
    private final CardReaderContextParent cardReaderContextParent;

    CardReaderContextParentIsReaderSdk(CardReaderContextParent cardReaderContextParent) {
      this.cardReaderContextParent = cardReaderContextParent;
    }

    @Override
    public Boolean get() {
      return cardReaderContextParent.isReaderSdk();
    }
  }

  private static final class CardReaderContextParentProvideMinesweeper implements Provider<Minesweeper> {
    private final CardReaderContextParent cardReaderContextParent;

    CardReaderContextParentProvideMinesweeper(CardReaderContextParent cardReaderContextParent) {
      this.cardReaderContextParent = cardReaderContextParent;
    }

    @Override
    public Minesweeper get() {
      return Preconditions.checkNotNullFromComponent(cardReaderContextParent.provideMinesweeper());
    }
  }

  /**
   * The parent's listeners reach the payment feature, the firmware updater, the swig layer and the
   * initializer through this adapter.
   */
  private static final class CardReaderContextParentCardReaderListeners implements Provider<CardReaderListeners> {
    private final CardReaderContextParent cardReaderContextParent;

    CardReaderContextParentCardReaderListeners(CardReaderContextParent cardReaderContextParent) {
      this.cardReaderContextParent = cardReaderContextParent;
    }

    @Override
    public CardReaderListeners get() {
      // A null from the parent throws here, on the first get() from any of those consumers.
      return Preconditions.checkNotNullFromComponent(cardReaderContextParent.cardReaderListeners());
    }
  }
}
