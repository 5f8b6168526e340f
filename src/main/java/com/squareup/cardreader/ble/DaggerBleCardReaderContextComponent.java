/*
 * Builds the object graph for one Bluetooth LE card reader and exposes only its CardReaderContext.
 * The Builder collects a BleDeviceModule, a CardReaderModule and a NonX2CardReaderContextParent,
 * and the private constructor runs initialize once to connect one Provider per dependency. Values
 * owned by the parent are fetched through small adapter providers on each get(), while most values
 * made here are wrapped in DoubleCheck so each exists once per component. Several dependency
 * cycles are broken by creating empty DelegateFactory placeholders first and filling them later in
 * initialize. Objects are built on demand, starting when cardReaderContext() is first called.
 */
package com.squareup.cardreader.ble;

import android.app.Application;

import com.squareup.android.util.ClockModule;
import com.squareup.cardreader.BluetoothUtils;
import com.squareup.cardreader.CardReaderConnector;
import com.squareup.cardreader.CardReaderConstants;
import com.squareup.cardreader.CardReaderContext;
import com.squareup.cardreader.CardReaderDispatch;
import com.squareup.cardreader.CardReaderFactory;
import com.squareup.cardreader.CardReaderFeatureLegacy;
import com.squareup.cardreader.CardReaderFeatureLegacy_Factory;
import com.squareup.cardreader.CardReaderHub;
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
import com.squareup.cardreader.LcrModule_Real_ProvideBleBackendNativeFactory;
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
import com.squareup.cardreader.MutableCardReaderHub;
import com.squareup.cardreader.NativeBinaries;
import com.squareup.cardreader.NativeCardReaderConstants_Factory;
import com.squareup.cardreader.NonX2CardReaderContextParent;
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
import com.squareup.cardreader.ble.lock.BleLock;
import com.squareup.cardreader.lcr.BleBackendNativeInterface;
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

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Each build() call yields a fresh instance with its own cached graph, so two components never
 * share DoubleCheck-held objects such as the BLE backend or CardReaderSwig, though they may share
 * whatever the parent hands out.
 */
public final class DaggerBleCardReaderContextComponent implements BleCardReaderContextComponent {
  /**
   * Fields holding parent adapters are not cached here; the ones built locally are mostly
   * DoubleCheck wrappers, and six are DelegateFactory placeholders filled later in initialize.
   */
  private Provider<MainThread> mainThreadProvider;

  private Provider<CardReaderListeners> cardReaderListenersProvider;

  private Provider<CardReaderFactory> cardReaderFactoryProvider;

  private Provider<ExecutorService> lcrExecutorProvider;

  private Provider<Boolean> nativeLoggingEnabledProvider;

  private Provider<Crashnado> crashnadoProvider;

  private Provider<Application> applicationProvider;

  private Provider<CoroutineDispatcher> mainDispatcherProvider;

  private Provider<CoroutineDispatcher> bleDispatcherProvider;

  private Provider<TmnTimings> provideTmnTimingsProvider;

  private Provider<BleLock> bleLockProvider;

  private Provider<String> provideCardReaderNameProvider;

  private Provider<CardReaderId> provideCardReaderIdProvider;

  private Provider<CardReaderInfo.ConnectionType> provideConnectionTypeProvider;

  private Provider<String> provideCardReaderAddressProvider;

  private Provider<CardReaderInfo> provideCardReaderInfoProvider;

  /**
   * Cached state machine built from parent-supplied threading and locking values; only the V2
   * backend listener consumes it.
   */
  private Provider<StateMachineV2> provideBleConnectionStateMachineV2Provider;

  /**
   * Starts as a DelegateFactory because the backend listener chain needs a backend provider before
   * the backend itself can be wired.
   */
  private Provider<BleBackendLegacy> provideBleBackendProvider;

  private Provider<BleBackendListenerV2> provideBleBackendListenerV2Provider;

  private Provider<RealCardReaderListeners> realCardReaderListenersProvider;

  private Provider<BluetoothUtils> bluetoothUtilsProvider;

  private Provider<CardReaderHub> cardReaderHubProvider;

  private Provider<BleBackendLegacy.Listener> provideBleBackendListenerProvider;

  /**
   * Placeholder provider; the context is wired last because its own inputs reach back, through the
   * backend, to the connector that needs it.
   */
  private Provider<CardReaderContext> provideCardReaderContextProvider;

  private Provider<MutableCardReaderHub> mutableCardReaderHubProvider;

  private Provider<CardReaderConnector> provideCardReaderConnectorProvider;

  /**
   * Placeholder provider; CardReaderSwig depends on every feature, and the features depend,
   * through the pointer and LcrBackend, on the backend that depends on CardReaderSwig.
   */
  private Provider<CardReaderSwig> cardReaderSwigProvider;

  /**
   * Plain factory provider, not a DoubleCheck, so every get() runs the module method again.
   */
  private Provider<CardReaderPointer> provideCardReaderPointerProvider;

  private Provider<BleBackendNativeInterface> provideBleBackendNativeProvider;

  private Provider<CardreaderNativeInterface> provideCardreaderNativeProvider;

  private Provider<LcrBackend> provideLcrBackendProvider;

  private Provider<TimerNativeInterface> provideTimerNativeProvider;

  private Provider<TimerApiLegacy> provideTimerApiProvider;

  private Provider<LogNativeInterface> provideLogNativeProvider;

  private Provider<CardReaderLogBridge> provideCardReaderLoggerInterfaceProvider;

  private Provider<CardReaderConstants> provideCardReaderConstantsProvider;

  /**
   * Placeholder provider; the pointer needs it, and its own inputs lead back to the pointer
   * through LcrBackend and the BLE backend.
   */
  private Provider<CardReaderFeatureLegacy> cardReaderFeatureLegacyProvider;

  private Provider<CoredumpFeatureNativeInterface> provideCoredumpFeatureNativeProvider;

  /**
   * Declared as a raw Provider, so callers receive an Object-typed get() and must cast.
   */
  private Provider provideCoreDumpFeatureProvider;

  private Provider<PaymentFeatureNativeInterface> providePaymentFeatureNativeProvider;

  private Provider<PaymentFeatureDelegateSender> paymentFeatureDelegateSenderProvider;

  private Provider<PaymentFeatureV2> providePaymentFeatureDelegateProvider;

  private Provider<PaymentFeatureLegacy> providePaymentFeatureProvider;

  private Provider<EventlogFeatureNativeInterface> provideEventlogFeatureNativeProvider;

  private Provider<EventLogFeatureLegacy> provideEventLogFeatureProvider;

  private Provider<FirmwareUpdateFeatureNativeInterface> provideFirmwareUpdateFeatureNativeProvider;

  /**
   * Raw Provider like the core dump one; it wraps the FirmwareUpdateFeatureLegacy factory in
   * DoubleCheck.
   */
  private Provider firmwareUpdateFeatureLegacyProvider;

  private Provider<PowerFeatureNativeInterface> providePowerFeatureNativeProvider;

  private Provider<PowerFeatureLegacy> providePowerFeatureProvider;

  private Provider<SecureSessionFeatureNativeInterface> provideSecureSessionFeatureNativeProvider;

  private Provider<SecureSessionFeatureLegacy> provideSecureSessionFeatureProvider;

  private Provider<NativeBinaries> provideNativeBinariesProvider;

  private Provider<SecureTouchFeatureNativeInterface> provideSecureTouchFeatureNativeInterfaceProvider;

  private Provider<TouchReporting> touchReportingProvider;

  private Provider<Scheduler> provideSquidInterfaceSchedulerProvider;

  private Provider<SecureTouchFeatureLegacy> provideSecureTouchFeatureLegacyProvider;

  private Provider<SecureTouchFeatureInterface> provideSecureTouchCardReaderFeatureProvider;

  private Provider<SystemFeatureNativeInterface> provideSystemFeatureNativeProvider;

  private Provider<SystemFeatureLegacy> provideSystemFeatureProvider;

  private Provider<TamperFeatureNativeInterface> provideTamperFeatureNativeProvider;

  private Provider<TamperFeatureLegacy> provideTamperFeatureProvider;

  private Provider<UserInteractionFeatureNativeInterface> provideUserInteractionnFeatureNativeProvider;

  private Provider<UserInteractionFeatureLegacy> provideUserInteractionFeatureProvider;

  /**
   * Placeholder provider; the card reader listener and the local card reader need it, and it needs
   * the local card reader.
   */
  private Provider<CardReaderInitializer> provideCardReaderInitializerProvider;

  private Provider<CardReaderDispatch.CardReaderListener> provideCardReaderListenerProvider;

  private Provider<FirmwareUpdater> provideFirmwareUpdaterProvider;

  private Provider<CardReaderDispatch.FirmwareUpdateListener> provideFirmwareUpdateListenerProvider;

  private Provider<MagSwipeFailureFilter> magSwipeFailureFilterProvider;

  private Provider<PaymentProcessor> providePaymentProcessorProvider;

  private Provider<CardReaderDispatch.PaymentListener> providePaymentListenerProvider;

  private Provider<CardReaderDispatch.NfcPaymentListener> provideNfcListenerProvider;

  private Provider<CardReaderDispatch.CompletedPaymentListener> providePaymentCompletionListenerProvider;

  private Provider<Minesweeper> provideMinesweeperProvider;

  private Provider<Res> provideResProvider;

  private Provider<SecureSessionRevocationState> provideSecureSessionRevocationStateProvider;

  private Provider<SecureSessionRevocationFeature> provideSecureSessionRevocationFeatureProvider;

  private Provider<MinesweeperTicket> provideMinesweeperTicketProvider;

  private Provider<Boolean> isReaderSdkProvider;

  /**
   * Placeholder provider; the firmware updater, CardReaderSwig and the initializer need it before
   * its own inputs are wired.
   */
  private Provider<LocalCardReader> provideLocalCardReaderProvider;

  private Provider<BleCardReaderGraphInitializer> provideBleCardReaderGraphInitializerProvider;

  /**
   * Generic graph initializer the context receives; it wraps the BLE-specific initializer held in
   * the field above.
   */
  private Provider<CardReaderFactory.CardReaderGraphInitializer> provideCardReaderGraphInitializerProvider;

  private final DaggerBleCardReaderContextComponent bleCardReaderContextComponent = this;

  /**
   * Private so that components exist only through Builder.build(), which has already checked that
   * all three required inputs are present.
   */
  private DaggerBleCardReaderContextComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns a new, empty Builder each time; nothing is shared between builders.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: each field's current value is copied into the factory it is passed
   * to, so a provider must be assigned before use or it would be captured as null; forward
   * references therefore go through DelegateFactory placeholders whose delegates are set later in
   * this method. A DelegateFactory throws IllegalStateException if get() runs before setDelegate
   * or if setDelegate is called twice, so each placeholder is filled exactly once, here, before
   * any caller can reach it.
   */
  private void initialize(final Builder builder) {
    // The id, address and name feed the CardReaderInfo below; because all four are cached, every
    // consumer of CardReaderInfo sees one instance per component.
    this.provideCardReaderIdProvider = DoubleCheck.provider(CardReaderModule_ProvideCardReaderIdFactory.create(builder.cardReaderModule));
    // This factory takes no module instance, so the connection type does not depend on any builder
    // input.
    this.provideConnectionTypeProvider = DoubleCheck.provider(BleDeviceModule_ProvideConnectionTypeFactory.create());
    this.provideCardReaderAddressProvider = DoubleCheck.provider(BleDeviceModule_ProvideCardReaderAddressFactory.create(builder.bleDeviceModule));
    this.provideCardReaderNameProvider = DoubleCheck.provider(BleDeviceModule_ProvideCardReaderNameFactory.create(builder.bleDeviceModule));
    // CardReaderInfo is combined from the id, connection type, address and name providers and is
    // shared by the backend, payment, secure session, firmware updater, initializer, local card
    // reader and context.
    this.provideCardReaderInfoProvider = DoubleCheck.provider(CardReaderModule_ProvideCardReaderInfoFactory.create(provideCardReaderIdProvider, provideConnectionTypeProvider, provideCardReaderAddressProvider, provideCardReaderNameProvider));
    // From here on, each parent value is an adapter that calls the parent on every get() without
    // caching, so whether the same object comes back is the parent's decision.
    this.mainThreadProvider = new com_squareup_cardreader_NonX2CardReaderContextParent_mainThread(builder.nonX2CardReaderContextParent);
    this.cardReaderListenersProvider = new com_squareup_cardreader_NonX2CardReaderContextParent_cardReaderListeners(builder.nonX2CardReaderContextParent);
    this.cardReaderFactoryProvider = new com_squareup_cardreader_NonX2CardReaderContextParent_cardReaderFactory(builder.nonX2CardReaderContextParent);
    this.lcrExecutorProvider = new com_squareup_cardreader_NonX2CardReaderContextParent_lcrExecutor(builder.nonX2CardReaderContextParent);
    this.nativeLoggingEnabledProvider = new com_squareup_cardreader_NonX2CardReaderContextParent_nativeLoggingEnabled(builder.nonX2CardReaderContextParent);
    this.crashnadoProvider = new com_squareup_cardreader_NonX2CardReaderContextParent_crashnado(builder.nonX2CardReaderContextParent);
    this.applicationProvider = new com_squareup_cardreader_NonX2CardReaderContextParent_application(builder.nonX2CardReaderContextParent);
    this.mainDispatcherProvider = new com_squareup_cardreader_NonX2CardReaderContextParent_mainDispatcher(builder.nonX2CardReaderContextParent);
    this.bleDispatcherProvider = new com_squareup_cardreader_NonX2CardReaderContextParent_bleDispatcher(builder.nonX2CardReaderContextParent);
    this.provideTmnTimingsProvider = new com_squareup_cardreader_NonX2CardReaderContextParent_provideTmnTimings(builder.nonX2CardReaderContextParent);
    this.bleLockProvider = new com_squareup_cardreader_NonX2CardReaderContextParent_bleLock(builder.nonX2CardReaderContextParent);
    // The state machine is cached and takes the application, main thread, both coroutine
    // dispatchers, TMN timings and BLE lock, plus the device module.
    this.provideBleConnectionStateMachineV2Provider = DoubleCheck.provider(BleDeviceModule_ProvideBleConnectionStateMachineV2Factory.create(builder.bleDeviceModule, applicationProvider, mainThreadProvider, mainDispatcherProvider, bleDispatcherProvider, provideTmnTimingsProvider, bleLockProvider));
    // Empty placeholder; its delegate is set only once the backend listener it depends on has been
    // wired.
    this.provideBleBackendProvider = new DelegateFactory<>();
    this.realCardReaderListenersProvider = new com_squareup_cardreader_NonX2CardReaderContextParent_realCardReaderListeners(builder.nonX2CardReaderContextParent);
    this.bluetoothUtilsProvider = new com_squareup_cardreader_NonX2CardReaderContextParent_bluetoothUtils(builder.nonX2CardReaderContextParent);
    this.cardReaderHubProvider = new com_squareup_cardreader_NonX2CardReaderContextParent_cardReaderHub(builder.nonX2CardReaderContextParent);
    // Receives the still-empty backend placeholder together with the state machine, listeners,
    // card reader factory, id, Bluetooth utilities and hub; the placeholder is filled before
    // anything can call get() on it.
    this.provideBleBackendListenerV2Provider = DoubleCheck.provider(BleDeviceModule_ProvideBleBackendListenerV2Factory.create(builder.bleDeviceModule, provideBleConnectionStateMachineV2Provider, provideBleBackendProvider, realCardReaderListenersProvider, cardReaderFactoryProvider, provideCardReaderIdProvider, bluetoothUtilsProvider, cardReaderHubProvider));
    // The legacy listener is derived from the V2 listener, so both paths share the one cached V2
    // listener instance.
    this.provideBleBackendListenerProvider = DoubleCheck.provider(BleDeviceModule_ProvideBleBackendListenerFactory.create(builder.bleDeviceModule, provideBleBackendListenerV2Provider));
    // Empty placeholder; the context is wired at the very end of initialize.
    this.provideCardReaderContextProvider = new DelegateFactory<>();
    this.mutableCardReaderHubProvider = new com_squareup_cardreader_NonX2CardReaderContextParent_mutableCardReaderHub(builder.nonX2CardReaderContextParent);
    // The connector holds the context placeholder, the mutable hub and the main thread; it is one
    // of the BLE backend's inputs, which closes the cycle back to the context.
    this.provideCardReaderConnectorProvider = DoubleCheck.provider(BleDeviceModule_ProvideCardReaderConnectorFactory.create(provideCardReaderContextProvider, mutableCardReaderHubProvider, mainThreadProvider));
    // Empty placeholders for CardReaderSwig and the base card reader feature; both are filled
    // after the features and listeners that lead back to them.
    this.cardReaderSwigProvider = new DelegateFactory<>();
    this.cardReaderFeatureLegacyProvider = new DelegateFactory<>();
    // The pointer is derived from the base card reader feature on each call and is handed to every
    // LCR feature below.
    this.provideCardReaderPointerProvider = LcrModule_Real_ProvideCardReaderPointerFactory.create(cardReaderFeatureLegacyProvider);
    // Native interfaces for the BLE backend and the card reader have no inputs and are cached, so
    // the backend and the base feature share one cardreader native interface.
    this.provideBleBackendNativeProvider = DoubleCheck.provider(LcrModule_Real_ProvideBleBackendNativeFactory.create());
    this.provideCardreaderNativeProvider = DoubleCheck.provider(LcrModule_Real_ProvideCardreaderNativeFactory.create());
    // Fills the backend placeholder; its inputs include the still-empty CardReaderSwig and,
    // through the pointer, base-feature placeholders, which is allowed because only providers are
    // captured at this point.
    DelegateFactory.setDelegate(provideBleBackendProvider, DoubleCheck.provider(BleDeviceModule_ProvideBleBackendFactory.create(provideBleBackendListenerProvider, provideCardReaderInfoProvider, provideCardReaderConnectorProvider, (Provider) cardReaderSwigProvider, provideCardReaderPointerProvider, lcrExecutorProvider, mainThreadProvider, provideBleBackendNativeProvider, provideCardreaderNativeProvider, provideTmnTimingsProvider)));
    // LcrBackend is derived from the cached BLE backend, so the LCR layer and the BLE layer talk
    // to the same backend object.
    this.provideLcrBackendProvider = DoubleCheck.provider(BleDeviceModule_ProvideLcrBackendFactory.create(provideBleBackendProvider));
    this.provideTimerNativeProvider = DoubleCheck.provider(LcrModule_Real_ProvideTimerNativeFactory.create());
    // Timer API is bound to the LCR executor and the cached timer native interface.
    this.provideTimerApiProvider = DoubleCheck.provider(LcrModule_Real_ProvideTimerApiFactory.create(lcrExecutorProvider, provideTimerNativeProvider));
    this.provideLogNativeProvider = DoubleCheck.provider(LcrModule_Real_ProvideLogNativeFactory.create());
    // The logger bridge wraps the cached log native interface and is one of the base feature's
    // inputs.
    this.provideCardReaderLoggerInterfaceProvider = DoubleCheck.provider(LcrModule_Real_ProvideCardReaderLoggerInterfaceFactory.create(provideLogNativeProvider));
    // NativeCardReaderConstants is cached and shared by the base feature and the firmware update
    // feature.
    this.provideCardReaderConstantsProvider = DoubleCheck.provider((Provider) NativeCardReaderConstants_Factory.create());
    // Fills the base feature placeholder, completing the pointer chain; it takes the logging flag,
    // crash reporter, LcrBackend, timer API, executor, logger, constants and native interface.
    DelegateFactory.setDelegate(cardReaderFeatureLegacyProvider, DoubleCheck.provider(CardReaderFeatureLegacy_Factory.create(nativeLoggingEnabledProvider, crashnadoProvider, provideLcrBackendProvider, provideTimerApiProvider, lcrExecutorProvider, provideCardReaderLoggerInterfaceProvider, provideCardReaderConstantsProvider, provideCardreaderNativeProvider)));
    this.provideCoredumpFeatureNativeProvider = DoubleCheck.provider(LcrModule_Real_ProvideCoredumpFeatureNativeFactory.create());
    // Core dump feature pairs the shared pointer with its own cached native interface, as do the
    // event log, power, system, tamper and user interaction features below.
    this.provideCoreDumpFeatureProvider = DoubleCheck.provider(LcrModule_ProvideCoreDumpFeatureFactory.create(provideCardReaderPointerProvider, provideCoredumpFeatureNativeProvider));
    this.providePaymentFeatureNativeProvider = DoubleCheck.provider(LcrModule_Real_ProvidePaymentFeatureNativeFactory.create());
    // The delegate sender reports payment events through RealCardReaderListeners tagged with this
    // reader's id.
    this.paymentFeatureDelegateSenderProvider = DoubleCheck.provider(PaymentFeatureDelegateSender_Factory.create(realCardReaderListenersProvider, provideCardReaderIdProvider));
    // The V2 payment delegate combines that sender with the payment native interface, which is
    // also passed to the legacy payment feature, so both share one cached native object.
    this.providePaymentFeatureDelegateProvider = DoubleCheck.provider(LcrModule_ProvidePaymentFeatureDelegateFactory.create(paymentFeatureDelegateSenderProvider, providePaymentFeatureNativeProvider));
    // Legacy payment feature uses the pointer, reader info, listeners, main thread, native
    // interface, TMN timings and the V2 delegate.
    this.providePaymentFeatureProvider = DoubleCheck.provider(LcrModule_ProvidePaymentFeatureFactory.create(provideCardReaderPointerProvider, provideCardReaderInfoProvider, cardReaderListenersProvider, mainThreadProvider, providePaymentFeatureNativeProvider, provideTmnTimingsProvider, providePaymentFeatureDelegateProvider));
    this.provideEventlogFeatureNativeProvider = DoubleCheck.provider(LcrModule_Real_ProvideEventlogFeatureNativeFactory.create());
    this.provideEventLogFeatureProvider = DoubleCheck.provider(LcrModule_ProvideEventLogFeatureFactory.create(provideCardReaderPointerProvider, provideEventlogFeatureNativeProvider));
    this.provideFirmwareUpdateFeatureNativeProvider = DoubleCheck.provider(LcrModule_Real_ProvideFirmwareUpdateFeatureNativeFactory.create());
    // Firmware update feature also receives the shared constants alongside the pointer and its
    // native interface.
    this.firmwareUpdateFeatureLegacyProvider = DoubleCheck.provider(FirmwareUpdateFeatureLegacy_Factory.create(provideCardReaderPointerProvider, provideCardReaderConstantsProvider, provideFirmwareUpdateFeatureNativeProvider));
    this.providePowerFeatureNativeProvider = DoubleCheck.provider(LcrModule_Real_ProvidePowerFeatureNativeFactory.create());
    this.providePowerFeatureProvider = DoubleCheck.provider(LcrModule_ProvidePowerFeatureFactory.create(provideCardReaderPointerProvider, providePowerFeatureNativeProvider));
    this.provideSecureSessionFeatureNativeProvider = DoubleCheck.provider(LcrModule_Real_ProvideSecureSessionFeatureNativeFactory.create());
    // Minesweeper ticket, revocation state and the reader-SDK flag are inputs to the secure
    // session feature below.
    this.provideMinesweeperTicketProvider = new com_squareup_cardreader_NonX2CardReaderContextParent_provideMinesweeperTicket(builder.nonX2CardReaderContextParent);
    // Revocation state is cached, and the secure session feature and the revocation feature both
    // receive this one state object.
    this.provideSecureSessionRevocationStateProvider = DoubleCheck.provider(LcrModule_ProvideSecureSessionRevocationStateFactory.create());
    this.isReaderSdkProvider = new com_squareup_cardreader_NonX2CardReaderContextParent_isReaderSdk(builder.nonX2CardReaderContextParent);
    // Secure session feature is built from the application, pointer, reader info, ticket, native
    // interface, shared revocation state and reader-SDK flag.
    this.provideSecureSessionFeatureProvider = DoubleCheck.provider(LcrModule_ProvideSecureSessionFeatureFactory.create(applicationProvider, provideCardReaderPointerProvider, provideCardReaderInfoProvider, provideMinesweeperTicketProvider, provideSecureSessionFeatureNativeProvider, provideSecureSessionRevocationStateProvider, isReaderSdkProvider));
    this.provideNativeBinariesProvider = new com_squareup_cardreader_NonX2CardReaderContextParent_provideNativeBinaries(builder.nonX2CardReaderContextParent);
    this.provideSecureTouchFeatureNativeInterfaceProvider = DoubleCheck.provider(LcrModule_Real_ProvideSecureTouchFeatureNativeInterfaceFactory.create());
    this.touchReportingProvider = new com_squareup_cardreader_NonX2CardReaderContextParent_touchReporting(builder.nonX2CardReaderContextParent);
    this.provideSquidInterfaceSchedulerProvider = new com_squareup_cardreader_NonX2CardReaderContextParent_provideSquidInterfaceScheduler(builder.nonX2CardReaderContextParent);
    // Legacy secure touch feature runs with the LCR executor and the parent's scheduler, and
    // reports through TouchReporting.
    this.provideSecureTouchFeatureLegacyProvider = DoubleCheck.provider(LcrModule_ProvideSecureTouchFeatureLegacyFactory.create(provideCardReaderPointerProvider, provideSecureTouchFeatureNativeInterfaceProvider, touchReportingProvider, lcrExecutorProvider, provideSquidInterfaceSchedulerProvider));
    // The card reader secure touch feature wraps the legacy one together with the native binaries
    // supplied by the parent.
    this.provideSecureTouchCardReaderFeatureProvider = DoubleCheck.provider(LcrModule_ProvideSecureTouchCardReaderFeatureFactory.create(provideNativeBinariesProvider, provideSecureTouchFeatureLegacyProvider));
    this.provideSystemFeatureNativeProvider = DoubleCheck.provider(LcrModule_Real_ProvideSystemFeatureNativeFactory.create());
    this.provideSystemFeatureProvider = DoubleCheck.provider(LcrModule_ProvideSystemFeatureFactory.create(provideCardReaderPointerProvider, provideSystemFeatureNativeProvider));
    this.provideTamperFeatureNativeProvider = DoubleCheck.provider(LcrModule_Real_ProvideTamperFeatureNativeFactory.create());
    this.provideTamperFeatureProvider = DoubleCheck.provider(LcrModule_ProvideTamperFeatureFactory.create(provideCardReaderPointerProvider, provideTamperFeatureNativeProvider));
    this.provideUserInteractionnFeatureNativeProvider = DoubleCheck.provider(LcrModule_Real_ProvideUserInteractionnFeatureNativeFactory.create());
    this.provideUserInteractionFeatureProvider = DoubleCheck.provider(LcrModule_ProvideUserInteractionFeatureFactory.create(provideCardReaderPointerProvider, provideUserInteractionnFeatureNativeProvider));
    // Empty placeholders for the initializer and the local card reader, which depend on each other
    // and on the listeners and firmware updater wired in between.
    this.provideCardReaderInitializerProvider = new DelegateFactory<>();
    // The card reader dispatch listener is derived from the initializer placeholder.
    this.provideCardReaderListenerProvider = DoubleCheck.provider(CardReaderModule_AllExceptDipper_ProvideCardReaderListenerFactory.create(provideCardReaderInitializerProvider));
    this.provideLocalCardReaderProvider = new DelegateFactory<>();
    // Firmware updater takes listeners, the CardReaderSwig and local card reader placeholders,
    // reader info and main thread; being cached, it is the one instance shared by its listener,
    // the payment processor, the initializer and the local card reader.
    this.provideFirmwareUpdaterProvider = DoubleCheck.provider(CardReaderModule_ProvideFirmwareUpdaterFactory.create(cardReaderListenersProvider, (Provider) cardReaderSwigProvider, (Provider) provideLocalCardReaderProvider, provideCardReaderInfoProvider, mainThreadProvider));
    this.provideFirmwareUpdateListenerProvider = DoubleCheck.provider(CardReaderModule_ProvideFirmwareUpdateListenerFactory.create(provideFirmwareUpdaterProvider));
    this.magSwipeFailureFilterProvider = new com_squareup_cardreader_NonX2CardReaderContextParent_magSwipeFailureFilter(builder.nonX2CardReaderContextParent);
    // Payment processor takes the real listeners, CardReaderSwig, reader info, mag swipe filter
    // and firmware updater.
    this.providePaymentProcessorProvider = DoubleCheck.provider(CardReaderModule_ProvidePaymentProcessorFactory.create(realCardReaderListenersProvider, (Provider) cardReaderSwigProvider, provideCardReaderInfoProvider, magSwipeFailureFilterProvider, provideFirmwareUpdaterProvider));
    // Payment, NFC and completed-payment listeners are all derived from the one cached payment
    // processor.
    this.providePaymentListenerProvider = DoubleCheck.provider(CardReaderModule_ProvidePaymentListenerFactory.create(providePaymentProcessorProvider));
    this.provideNfcListenerProvider = DoubleCheck.provider(CardReaderModule_ProvideNfcListenerFactory.create(providePaymentProcessorProvider));
    this.providePaymentCompletionListenerProvider = DoubleCheck.provider(CardReaderModule_ProvidePaymentCompletionListenerFactory.create(providePaymentProcessorProvider));
    this.provideMinesweeperProvider = new com_squareup_cardreader_NonX2CardReaderContextParent_provideMinesweeper(builder.nonX2CardReaderContextParent);
    // Res is derived from the parent's application.
    this.provideResProvider = DoubleCheck.provider(LcrModule_ProvideResFactory.create(applicationProvider));
    // Revocation feature uses Minesweeper, Res and the shared revocation state.
    this.provideSecureSessionRevocationFeatureProvider = DoubleCheck.provider(LcrModule_ProvideSecureSessionRevocationFeatureFactory.create(provideMinesweeperProvider, provideResProvider, provideSecureSessionRevocationStateProvider));
    // Fills the CardReaderSwig placeholder with the base feature, every LCR feature, every
    // dispatch listener, the revocation feature, the local card reader placeholder, card reader
    // factory, Bluetooth utilities and listeners.
    DelegateFactory.setDelegate(cardReaderSwigProvider, DoubleCheck.provider(CardReaderSwig_Factory.create(mainThreadProvider, lcrExecutorProvider, cardReaderFeatureLegacyProvider, provideCoreDumpFeatureProvider, providePaymentFeatureProvider, provideEventLogFeatureProvider, firmwareUpdateFeatureLegacyProvider, providePowerFeatureProvider, provideSecureSessionFeatureProvider, provideSecureTouchCardReaderFeatureProvider, provideSystemFeatureProvider, provideTamperFeatureProvider, provideUserInteractionFeatureProvider, provideCardReaderListenerProvider, provideFirmwareUpdateListenerProvider, providePaymentListenerProvider, provideNfcListenerProvider, providePaymentCompletionListenerProvider, provideSecureSessionRevocationFeatureProvider, (Provider) provideLocalCardReaderProvider, cardReaderFactoryProvider, bluetoothUtilsProvider, cardReaderListenersProvider)));
    // Fills the initializer placeholder; its local card reader input is still a placeholder, which
    // is filled next.
    DelegateFactory.setDelegate(provideCardReaderInitializerProvider, DoubleCheck.provider(CardReaderModule_ProvideCardReaderInitializerFactory.create(mainThreadProvider, cardReaderListenersProvider, cardReaderFactoryProvider, (Provider) cardReaderSwigProvider, provideCardReaderInfoProvider, provideFirmwareUpdaterProvider, (Provider) provideLocalCardReaderProvider)));
    // Fills the local card reader placeholder from reader info, the now-filled initializer, the
    // firmware updater and the payment processor.
    DelegateFactory.setDelegate(provideLocalCardReaderProvider, DoubleCheck.provider(LocalCardReaderModule_ProvideLocalCardReaderFactory.create(provideCardReaderInfoProvider, provideCardReaderInitializerProvider, provideFirmwareUpdaterProvider, providePaymentProcessorProvider)));
    // The BLE graph initializer is derived from the cached V2 backend listener, so it acts on the
    // same listener the backend uses.
    this.provideBleCardReaderGraphInitializerProvider = DoubleCheck.provider(BleDeviceModule_ProvideBleCardReaderGraphInitializerFactory.create(builder.bleDeviceModule, provideBleBackendListenerV2Provider));
    // Adapts the BLE graph initializer to the generic CardReaderFactory.CardReaderGraphInitializer
    // the context expects.
    this.provideCardReaderGraphInitializerProvider = DoubleCheck.provider(BleCardReaderContextComponent_Module_ProvideCardReaderGraphInitializerFactory.create(provideBleCardReaderGraphInitializerProvider));
    // Fills the context placeholder last, after every provider it reaches; this completes the
    // cycle through the connector and the backend.
    DelegateFactory.setDelegate(provideCardReaderContextProvider, DoubleCheck.provider(CardReaderModule_ProvideCardReaderContextFactory.create(provideCardReaderIdProvider, (Provider) provideLocalCardReaderProvider, provideCardReaderInfoProvider, (Provider) cardReaderSwigProvider, provideCardReaderGraphInitializerProvider)));
  }

  /**
   * The first call builds the whole reachable graph through the cached providers; later calls
   * return the same context, and DoubleCheck's locking makes concurrent first calls agree on one
   * instance.
   */
  @Override
  public CardReaderContext cardReaderContext() {
    return provideCardReaderContextProvider.get();
  }

  /**
   * All three stored inputs are required by build(); a ClockModule is accepted but not kept.
   */
  public static final class Builder {
    private BleDeviceModule bleDeviceModule;

    private CardReaderModule cardReaderModule;

    private NonX2CardReaderContextParent nonX2CardReaderContextParent;

    private Builder() {
    }

    /**
     * Rejects null with NullPointerException; a second call replaces the earlier module.
     */
    public Builder bleDeviceModule(BleDeviceModule bleDeviceModule) {
      this.bleDeviceModule = Preconditions.checkNotNull(bleDeviceModule);
      return this;
    }

    /**
     * Same rule as the device module: null is rejected, and the last value set wins.
     */
    public Builder cardReaderModule(CardReaderModule cardReaderModule) {
      this.cardReaderModule = Preconditions.checkNotNull(cardReaderModule);
      return this;
    }

    /**
     * @deprecated No need to call this method; the module is not kept by this component.
     */
    @Deprecated
    public Builder clockModule(ClockModule clockModule) {
      // A null module still fails here with NullPointerException, even though a valid one is
      // discarded.
      Preconditions.checkNotNull(clockModule);
      return this;
    }

    /**
     * The parent supplies every adapter-backed dependency; null is rejected at once, and the last
     * value set wins.
     */
    public Builder nonX2CardReaderContextParent(
        NonX2CardReaderContextParent nonX2CardReaderContextParent) {
      this.nonX2CardReaderContextParent = Preconditions.checkNotNull(nonX2CardReaderContextParent);
      return this;
    }

    /**
     * Each missing input makes checkBuilderRequirement throw IllegalStateException naming the
     * class, checked in the order device module, card reader module, parent.
     */
    public BleCardReaderContextComponent build() {
      Preconditions.checkBuilderRequirement(bleDeviceModule, BleDeviceModule.class);
      Preconditions.checkBuilderRequirement(cardReaderModule, CardReaderModule.class);
      Preconditions.checkBuilderRequirement(nonX2CardReaderContextParent, NonX2CardReaderContextParent.class);
      return new DaggerBleCardReaderContextComponent(this);
    }
  }

  /**
   * Used by the state machine, connector, backend, payment feature, firmware updater,
   * CardReaderSwig and initializer; a null from the parent fails with NullPointerException when
   * get() runs, not at build time.
   */
  private static final class com_squareup_cardreader_NonX2CardReaderContextParent_mainThread implements Provider<MainThread> {
    private final NonX2CardReaderContextParent nonX2CardReaderContextParent;

    com_squareup_cardreader_NonX2CardReaderContextParent_mainThread(NonX2CardReaderContextParent nonX2CardReaderContextParent) {
      this.nonX2CardReaderContextParent = nonX2CardReaderContextParent;
    }

    @Override
    public MainThread get() {
      return Preconditions.checkNotNullFromComponent(nonX2CardReaderContextParent.mainThread());
    }
  }

  /**
   * Consumed by the legacy payment feature, the firmware updater, CardReaderSwig and the
   * initializer.
   */
  private static final class com_squareup_cardreader_NonX2CardReaderContextParent_cardReaderListeners implements Provider<CardReaderListeners> {
    private final NonX2CardReaderContextParent nonX2CardReaderContextParent;

    com_squareup_cardreader_NonX2CardReaderContextParent_cardReaderListeners(NonX2CardReaderContextParent nonX2CardReaderContextParent) {
      this.nonX2CardReaderContextParent = nonX2CardReaderContextParent;
    }

    @Override
    public CardReaderListeners get() {
      return Preconditions.checkNotNullFromComponent(nonX2CardReaderContextParent.cardReaderListeners());
    }
  }

  /**
   * Consumed by the V2 backend listener, CardReaderSwig and the initializer.
   */
  private static final class com_squareup_cardreader_NonX2CardReaderContextParent_cardReaderFactory implements Provider<CardReaderFactory> {
    private final NonX2CardReaderContextParent nonX2CardReaderContextParent;

    com_squareup_cardreader_NonX2CardReaderContextParent_cardReaderFactory(NonX2CardReaderContextParent nonX2CardReaderContextParent) {
      this.nonX2CardReaderContextParent = nonX2CardReaderContextParent;
    }

    @Override
    public CardReaderFactory get() {
      return Preconditions.checkNotNullFromComponent(nonX2CardReaderContextParent.cardReaderFactory());
    }
  }

  /**
   * The executor is shared by the backend, timer API, base card reader feature, legacy secure
   * touch feature and CardReaderSwig.
   */
  private static final class com_squareup_cardreader_NonX2CardReaderContextParent_lcrExecutor implements Provider<ExecutorService> {
    private final NonX2CardReaderContextParent nonX2CardReaderContextParent;

    com_squareup_cardreader_NonX2CardReaderContextParent_lcrExecutor(NonX2CardReaderContextParent nonX2CardReaderContextParent) {
      this.nonX2CardReaderContextParent = nonX2CardReaderContextParent;
    }

    @Override
    public ExecutorService get() {
      return Preconditions.checkNotNullFromComponent(nonX2CardReaderContextParent.lcrExecutor());
    }
  }

  /**
   * Returned without the checkNotNullFromComponent step the object-typed adapters apply; only the
   * base card reader feature reads it.
   */
  private static final class com_squareup_cardreader_NonX2CardReaderContextParent_nativeLoggingEnabled implements Provider<Boolean> {
    private final NonX2CardReaderContextParent nonX2CardReaderContextParent;

    com_squareup_cardreader_NonX2CardReaderContextParent_nativeLoggingEnabled(NonX2CardReaderContextParent nonX2CardReaderContextParent) {
      this.nonX2CardReaderContextParent = nonX2CardReaderContextParent;
    }

    @Override
    public Boolean get() {
      return nonX2CardReaderContextParent.nativeLoggingEnabled();
    }
  }

  /**
   * Only the base card reader feature consumes the crash reporter.
   */
  private static final class com_squareup_cardreader_NonX2CardReaderContextParent_crashnado implements Provider<Crashnado> {
    private final NonX2CardReaderContextParent nonX2CardReaderContextParent;

    com_squareup_cardreader_NonX2CardReaderContextParent_crashnado(NonX2CardReaderContextParent nonX2CardReaderContextParent) {
      this.nonX2CardReaderContextParent = nonX2CardReaderContextParent;
    }

    @Override
    public Crashnado get() {
      return Preconditions.checkNotNullFromComponent(nonX2CardReaderContextParent.crashnado());
    }
  }

  /**
   * Used by the state machine, the secure session feature and the Res provider.
   */
  private static final class com_squareup_cardreader_NonX2CardReaderContextParent_application implements Provider<Application> {
    private final NonX2CardReaderContextParent nonX2CardReaderContextParent;

    com_squareup_cardreader_NonX2CardReaderContextParent_application(NonX2CardReaderContextParent nonX2CardReaderContextParent) {
      this.nonX2CardReaderContextParent = nonX2CardReaderContextParent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNullFromComponent(nonX2CardReaderContextParent.application());
    }
  }

  /**
   * Only the V2 state machine reads the main dispatcher.
   */
  private static final class com_squareup_cardreader_NonX2CardReaderContextParent_mainDispatcher implements Provider<CoroutineDispatcher> {
    private final NonX2CardReaderContextParent nonX2CardReaderContextParent;

    com_squareup_cardreader_NonX2CardReaderContextParent_mainDispatcher(NonX2CardReaderContextParent nonX2CardReaderContextParent) {
      this.nonX2CardReaderContextParent = nonX2CardReaderContextParent;
    }

    @Override
    public CoroutineDispatcher get() {
      return Preconditions.checkNotNullFromComponent(nonX2CardReaderContextParent.mainDispatcher());
    }
  }

  /**
   * Only the V2 state machine reads the BLE dispatcher.
   */
  private static final class com_squareup_cardreader_NonX2CardReaderContextParent_bleDispatcher implements Provider<CoroutineDispatcher> {
    private final NonX2CardReaderContextParent nonX2CardReaderContextParent;

    com_squareup_cardreader_NonX2CardReaderContextParent_bleDispatcher(NonX2CardReaderContextParent nonX2CardReaderContextParent) {
      this.nonX2CardReaderContextParent = nonX2CardReaderContextParent;
    }

    @Override
    public CoroutineDispatcher get() {
      return Preconditions.checkNotNullFromComponent(nonX2CardReaderContextParent.bleDispatcher());
    }
  }

  /**
   * TMN timings go to the state machine, the BLE backend and the legacy payment feature.
   */
  private static final class com_squareup_cardreader_NonX2CardReaderContextParent_provideTmnTimings implements Provider<TmnTimings> {
    private final NonX2CardReaderContextParent nonX2CardReaderContextParent;

    com_squareup_cardreader_NonX2CardReaderContextParent_provideTmnTimings(NonX2CardReaderContextParent nonX2CardReaderContextParent) {
      this.nonX2CardReaderContextParent = nonX2CardReaderContextParent;
    }

    @Override
    public TmnTimings get() {
      return Preconditions.checkNotNullFromComponent(nonX2CardReaderContextParent.provideTmnTimings());
    }
  }

  /**
   * Only the V2 state machine receives the BLE lock.
   */
  private static final class com_squareup_cardreader_NonX2CardReaderContextParent_bleLock implements Provider<BleLock> {
    private final NonX2CardReaderContextParent nonX2CardReaderContextParent;

    com_squareup_cardreader_NonX2CardReaderContextParent_bleLock(NonX2CardReaderContextParent nonX2CardReaderContextParent) {
      this.nonX2CardReaderContextParent = nonX2CardReaderContextParent;
    }

    @Override
    public BleLock get() {
      return Preconditions.checkNotNullFromComponent(nonX2CardReaderContextParent.bleLock());
    }
  }

  /**
   * Consumed by the V2 backend listener, the payment delegate sender and the payment processor.
   */
  private static final class com_squareup_cardreader_NonX2CardReaderContextParent_realCardReaderListeners implements Provider<RealCardReaderListeners> {
    private final NonX2CardReaderContextParent nonX2CardReaderContextParent;

    com_squareup_cardreader_NonX2CardReaderContextParent_realCardReaderListeners(NonX2CardReaderContextParent nonX2CardReaderContextParent) {
      this.nonX2CardReaderContextParent = nonX2CardReaderContextParent;
    }

    @Override
    public RealCardReaderListeners get() {
      return Preconditions.checkNotNullFromComponent(nonX2CardReaderContextParent.realCardReaderListeners());
    }
  }

  /**
   * Consumed by the V2 backend listener and CardReaderSwig.
   */
  private static final class com_squareup_cardreader_NonX2CardReaderContextParent_bluetoothUtils implements Provider<BluetoothUtils> {
    private final NonX2CardReaderContextParent nonX2CardReaderContextParent;

    com_squareup_cardreader_NonX2CardReaderContextParent_bluetoothUtils(NonX2CardReaderContextParent nonX2CardReaderContextParent) {
      this.nonX2CardReaderContextParent = nonX2CardReaderContextParent;
    }

    @Override
    public BluetoothUtils get() {
      return Preconditions.checkNotNullFromComponent(nonX2CardReaderContextParent.bluetoothUtils());
    }
  }

  /**
   * Read-only hub view consumed by the V2 backend listener; the connector uses the mutable hub
   * instead.
   */
  private static final class com_squareup_cardreader_NonX2CardReaderContextParent_cardReaderHub implements Provider<CardReaderHub> {
    private final NonX2CardReaderContextParent nonX2CardReaderContextParent;

    com_squareup_cardreader_NonX2CardReaderContextParent_cardReaderHub(NonX2CardReaderContextParent nonX2CardReaderContextParent) {
      this.nonX2CardReaderContextParent = nonX2CardReaderContextParent;
    }

    @Override
    public CardReaderHub get() {
      return Preconditions.checkNotNullFromComponent(nonX2CardReaderContextParent.cardReaderHub());
    }
  }

  /**
   * Only the connector receives the mutable hub.
   */
  private static final class com_squareup_cardreader_NonX2CardReaderContextParent_mutableCardReaderHub implements Provider<MutableCardReaderHub> {
    private final NonX2CardReaderContextParent nonX2CardReaderContextParent;

    com_squareup_cardreader_NonX2CardReaderContextParent_mutableCardReaderHub(NonX2CardReaderContextParent nonX2CardReaderContextParent) {
      this.nonX2CardReaderContextParent = nonX2CardReaderContextParent;
    }

    @Override
    public MutableCardReaderHub get() {
      return Preconditions.checkNotNullFromComponent(nonX2CardReaderContextParent.mutableCardReaderHub());
    }
  }

  /**
   * Only the secure session feature receives the ticket.
   */
  private static final class com_squareup_cardreader_NonX2CardReaderContextParent_provideMinesweeperTicket implements Provider<MinesweeperTicket> {
    private final NonX2CardReaderContextParent nonX2CardReaderContextParent;

    com_squareup_cardreader_NonX2CardReaderContextParent_provideMinesweeperTicket(NonX2CardReaderContextParent nonX2CardReaderContextParent) {
      this.nonX2CardReaderContextParent = nonX2CardReaderContextParent;
    }

    @Override
    public MinesweeperTicket get() {
      return Preconditions.checkNotNullFromComponent(nonX2CardReaderContextParent.provideMinesweeperTicket());
    }
  }

  /**
   * Like the logging flag, returned without checkNotNullFromComponent; only the secure session
   * feature reads it.
   */
  private static final class com_squareup_cardreader_NonX2CardReaderContextParent_isReaderSdk implements Provider<Boolean> {
    private final NonX2CardReaderContextParent nonX2CardReaderContextParent;

    com_squareup_cardreader_NonX2CardReaderContextParent_isReaderSdk(NonX2CardReaderContextParent nonX2CardReaderContextParent) {
      this.nonX2CardReaderContextParent = nonX2CardReaderContextParent;
    }

    @Override
    public Boolean get() {
      return nonX2CardReaderContextParent.isReaderSdk();
    }
  }

  /**
   * Only the card reader secure touch feature receives the native binaries.
   */
  private static final class com_squareup_cardreader_NonX2CardReaderContextParent_provideNativeBinaries implements Provider<NativeBinaries> {
    private final NonX2CardReaderContextParent nonX2CardReaderContextParent;

    com_squareup_cardreader_NonX2CardReaderContextParent_provideNativeBinaries(NonX2CardReaderContextParent nonX2CardReaderContextParent) {
      this.nonX2CardReaderContextParent = nonX2CardReaderContextParent;
    }

    @Override
    public NativeBinaries get() {
      return Preconditions.checkNotNullFromComponent(nonX2CardReaderContextParent.provideNativeBinaries());
    }
  }

  /**
   * Only the legacy secure touch feature receives TouchReporting.
   */
  private static final class com_squareup_cardreader_NonX2CardReaderContextParent_touchReporting implements Provider<TouchReporting> {
    private final NonX2CardReaderContextParent nonX2CardReaderContextParent;

    com_squareup_cardreader_NonX2CardReaderContextParent_touchReporting(NonX2CardReaderContextParent nonX2CardReaderContextParent) {
      this.nonX2CardReaderContextParent = nonX2CardReaderContextParent;
    }

    @Override
    public TouchReporting get() {
      return Preconditions.checkNotNullFromComponent(nonX2CardReaderContextParent.touchReporting());
    }
  }

  /**
   * The scheduler goes only to the legacy secure touch feature.
   */
  private static final class com_squareup_cardreader_NonX2CardReaderContextParent_provideSquidInterfaceScheduler implements Provider<Scheduler> {
    private final NonX2CardReaderContextParent nonX2CardReaderContextParent;

    com_squareup_cardreader_NonX2CardReaderContextParent_provideSquidInterfaceScheduler(NonX2CardReaderContextParent nonX2CardReaderContextParent) {
      this.nonX2CardReaderContextParent = nonX2CardReaderContextParent;
    }

    @Override
    public Scheduler get() {
      return Preconditions.checkNotNullFromComponent(nonX2CardReaderContextParent.provideSquidInterfaceScheduler());
    }
  }

  /**
   * Only the payment processor receives the mag swipe filter.
   */
  private static final class com_squareup_cardreader_NonX2CardReaderContextParent_magSwipeFailureFilter implements Provider<MagSwipeFailureFilter> {
    private final NonX2CardReaderContextParent nonX2CardReaderContextParent;

    com_squareup_cardreader_NonX2CardReaderContextParent_magSwipeFailureFilter(NonX2CardReaderContextParent nonX2CardReaderContextParent) {
      this.nonX2CardReaderContextParent = nonX2CardReaderContextParent;
    }

    @Override
    public MagSwipeFailureFilter get() {
      return Preconditions.checkNotNullFromComponent(nonX2CardReaderContextParent.magSwipeFailureFilter());
    }
  }

  /**
   * Only the secure session revocation feature receives Minesweeper.
   */
  private static final class com_squareup_cardreader_NonX2CardReaderContextParent_provideMinesweeper implements Provider<Minesweeper> {
    private final NonX2CardReaderContextParent nonX2CardReaderContextParent;

    com_squareup_cardreader_NonX2CardReaderContextParent_provideMinesweeper(NonX2CardReaderContextParent nonX2CardReaderContextParent) {
      this.nonX2CardReaderContextParent = nonX2CardReaderContextParent;
    }

    @Override
    public Minesweeper get() {
      return Preconditions.checkNotNullFromComponent(nonX2CardReaderContextParent.provideMinesweeper());
    }
  }
}
