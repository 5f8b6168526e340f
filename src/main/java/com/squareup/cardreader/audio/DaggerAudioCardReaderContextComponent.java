/*
 * Builds the object graph for one audio-connected card reader and hands out its CardReaderContext.
 * The builder takes a CardReaderModule, whose instance supplies only the reader id, and a
 * NonX2CardReaderContextParent, whose getters feed shared services in through small adapter
 * providers. The constructor runs initialize and then initialize2, which fill the provider fields
 * in dependency order. Nothing is built until cardReaderContext() first calls get(), and many
 * providers are wrapped in DoubleCheck so that their value is made once per component. Cycles
 * among the reader feature, the swig, the initializer and the local reader are closed with
 * DelegateFactory placeholders, and every placeholder gets its delegate before the constructor
 * returns.
 */
package com.squareup.cardreader.audio;

import android.app.Application;
import android.media.AudioManager;
import android.telephony.TelephonyManager;
import android.view.accessibility.AccessibilityManager;

import com.squareup.android.util.ClockModule;
import com.squareup.android.util.ClockModule_ProvideClockFactory;
import com.squareup.badbus.BadBus;
import com.squareup.badbus.BadEventSink;
import com.squareup.cardreader.BluetoothUtils;
import com.squareup.cardreader.CardReaderConstants;
import com.squareup.cardreader.CardReaderContext;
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
import com.squareup.cardreader.CardReaderPauseAndResumer;
import com.squareup.cardreader.CardReaderPointer;
import com.squareup.cardreader.CardReaderSwig;
import com.squareup.cardreader.CardReaderSwig_Factory;
import com.squareup.cardreader.EventLogFeatureLegacy;
import com.squareup.cardreader.FirmwareUpdateFeatureLegacy_Factory;
import com.squareup.cardreader.FirmwareUpdater;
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
import com.squareup.cardreader.LcrModule_Real_ProvideAudioBackendNativeFactory;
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
import com.squareup.cardreader.NonX2CardReaderContextParent;
import com.squareup.cardreader.PaymentFeatureDelegateSender;
import com.squareup.cardreader.PaymentFeatureDelegateSender_Factory;
import com.squareup.cardreader.PaymentFeatureLegacy;
import com.squareup.cardreader.PaymentFeatureV2;
import com.squareup.cardreader.PaymentProcessor;
import com.squareup.cardreader.PowerFeatureLegacy;
import com.squareup.cardreader.R6CardReaderAwakener;
import com.squareup.cardreader.R6CardReaderAwakener_Factory;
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
import com.squareup.cardreader.lcr.AudioBackendNativeInterface;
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
import com.squareup.cardreader.loader.LibraryLoader;
import com.squareup.crashnado.Crashnado;
import com.squareup.logging.SwipeEventLogger;
import com.squareup.ms.Minesweeper;
import com.squareup.ms.MinesweeperTicket;
import com.squareup.securetouch.TouchReporting;
import com.squareup.squarewave.ClassifyingDecoder;
import com.squareup.squarewave.EventDataForwarder;
import com.squareup.squarewave.SampleFeeder;
import com.squareup.squarewave.SignalDecoder;
import com.squareup.squarewave.gen2.Gen2SignalDecoder;
import com.squareup.squarewave.m1.SqLinkSignalDecoder;
import com.squareup.squarewave.o1.O1SignalDecoder;
import com.squareup.thread.executor.MainThread;
import com.squareup.tmn.TmnTimings;
import com.squareup.util.Res;
import com.squareup.wavpool.swipe.AndroidAudioModule_ProvideCardReaderAddressFactory;
import com.squareup.wavpool.swipe.AndroidAudioModule_ProvideCardReaderNameFactory;
import com.squareup.wavpool.swipe.AndroidAudioModule_ProvideConnectionTypeFactory;
import com.squareup.wavpool.swipe.AndroidAudioPlaybackModule_ProvideAudioGraphInitiailizerFactory;
import com.squareup.wavpool.swipe.AndroidAudioPlaybackModule_ProvideAudioPlayerFactory;
import com.squareup.wavpool.swipe.AndroidAudioPlaybackModule_ProvideAudioStartAndStopperFactory;
import com.squareup.wavpool.swipe.AndroidAudioPlaybackModule_ProvideAudioTrackFinisherFactory;
import com.squareup.wavpool.swipe.AndroidAudioPlaybackModule_ProvideCanPlayAudioFactory;
import com.squareup.wavpool.swipe.AndroidAudioRecordingModule_ProvideMicRecorderFactory;
import com.squareup.wavpool.swipe.AndroidDeviceParamsModule_ProvideAndroidDeviceParamsFactory;
import com.squareup.wavpool.swipe.AndroidDeviceParamsModule_ProvideAudioVolumeFactory;
import com.squareup.wavpool.swipe.AndroidDeviceParamsModule_ProvideInputSampleRateFactory;
import com.squareup.wavpool.swipe.AndroidDeviceParamsModule_ProvideOutputSampleRateFactory;
import com.squareup.wavpool.swipe.AndroidHeadsetConnectionListener;
import com.squareup.wavpool.swipe.AndroidHeadsetConnectionListener_Factory;
import com.squareup.wavpool.swipe.AsyncDecoderModule_ProvideDecoderExecutorFactory;
import com.squareup.wavpool.swipe.AudioBackendBridge;
import com.squareup.wavpool.swipe.AudioBackendLegacy;
import com.squareup.wavpool.swipe.AudioGraphInitializer;
import com.squareup.wavpool.swipe.AudioModule_ProvideEventDataForwarderFactory;
import com.squareup.wavpool.swipe.AudioModule_ProvideSampleFeederFactory;
import com.squareup.wavpool.swipe.AudioModule_ProvideSquarewaveDecoderFactory;
import com.squareup.wavpool.swipe.AudioPlayer;
import com.squareup.wavpool.swipe.AudioStartAndStopper;
import com.squareup.wavpool.swipe.AudioTrackFinisher;
import com.squareup.wavpool.swipe.CardReaderBridge;
import com.squareup.wavpool.swipe.DecoderModule_ProvideClassifyingDecoderFactory;
import com.squareup.wavpool.swipe.DecoderModule_ProvideFastSqLinkSignalDecoderFactory;
import com.squareup.wavpool.swipe.DecoderModule_ProvideGen2SignalDecoderFactory;
import com.squareup.wavpool.swipe.DecoderModule_ProvideO1SignalDecoderFactory;
import com.squareup.wavpool.swipe.DecoderModule_ProvideR4FastSignalDecoderFactory;
import com.squareup.wavpool.swipe.DecoderModule_ProvideR4SlowSignalDecoderFactory;
import com.squareup.wavpool.swipe.DecoderModule_ProvideSlowSqLinkSignalDecoderFactory;
import com.squareup.wavpool.swipe.HeadsetConnectionState;
import com.squareup.wavpool.swipe.LegacyLcrAudioModule_ProvideAudioBackendFactory;
import com.squareup.wavpool.swipe.LegacyLcrAudioModule_ProvideReaderTypeProviderFactory;
import com.squareup.wavpool.swipe.LegacyLcrAudioModule_Real_ProvideAudioBackendInterfaceFactory;
import com.squareup.wavpool.swipe.LegacyLcrAudioModule_Real_ProvideCardReaderInterfaceFactory;
import com.squareup.wavpool.swipe.MicRecorder;
import com.squareup.wavpool.swipe.ReaderTypeProvider;
import com.squareup.wavpool.swipe.SquarewaveDecoder;
import com.squareup.wavpool.swipe.SwipeBus;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

/**
 * Each field holds the Provider for one binding. Fields are written only during construction, and
 * afterwards only get() is called on them, so the whole graph hangs off these references for the
 * life of the component.
 */
public final class DaggerAudioCardReaderContextComponent implements AudioCardReaderContextComponent {
  private Provider<NativeBinaries> provideNativeBinariesProvider;

  private Provider<Res> provideResProvider;

  private Provider<BluetoothUtils> bluetoothUtilsProvider;

  private Provider<TimerApiLegacy> provideTimerApiProvider;

  private Provider<TimerNativeInterface> provideTimerNativeProvider;

  private Provider<Scheduler> provideSquidInterfaceSchedulerProvider;

  private Provider<O1SignalDecoder> provideO1SignalDecoderProvider;

  /**
   * Not wrapped in DoubleCheck, so each get() derives the input sample rate again from a fresh
   * device-params lookup. The output rate and volume providers work the same way.
   */
  private Provider<Integer> provideInputSampleRateProvider;

  private Provider<Integer> provideOutputSampleRateProvider;

  private Provider<ReaderTypeProvider> provideReaderTypeProvider;

  /**
   * Reads the parent's flag on each get(), with no caching and no null check. The same holds for
   * isReaderSdkProvider and runningProvider.
   */
  private Provider<Boolean> nativeLoggingEnabledProvider;

  private Provider<Boolean> isReaderSdkProvider;

  private Provider<MinesweeperTicket> provideMinesweeperTicketProvider;

  private Provider<Gen2SignalDecoder> provideGen2SignalDecoderProvider;

  private Provider<AndroidHeadsetConnectionListener> androidHeadsetConnectionListenerProvider;

  private Provider<PowerFeatureNativeInterface> providePowerFeatureNativeProvider;

  private Provider<SystemFeatureNativeInterface> provideSystemFeatureNativeProvider;

  private Provider<MicRecorder> provideMicRecorderProvider;

  private Provider<UserInteractionFeatureNativeInterface>
      provideUserInteractionnFeatureNativeProvider;

  /**
   * Two fields share the SqLinkSignalDecoder type. Only the field and factory names tell the fast
   * variant from the slow one at provideSlowSqLinkSignalDecoderProvider, so keep them paired with
   * the matching R4 provider when editing.
   */
  private Provider<SqLinkSignalDecoder> provideFastSqLinkSignalDecoderProvider;

  private Provider<Float> provideAudioVolumeProvider;

  private Provider<LogNativeInterface> provideLogNativeProvider;

  private Provider<AudioBackendNativeInterface> provideAudioBackendNativeProvider;

  private Provider<CardreaderNativeInterface> provideCardreaderNativeProvider;

  private Provider<CardReaderInfo> provideCardReaderInfoProvider;

  private Provider<CardReaderId> provideCardReaderIdProvider;

  private Provider<CardReaderPointer> provideCardReaderPointerProvider;

  private Provider<CardReaderInfo.ConnectionType> provideConnectionTypeProvider;

  private Provider<CardReaderPauseAndResumer> cardReaderPauseAndResumerProvider;

  private Provider<SwipeEventLogger> swipeEventLoggerProvider;

  private Provider<CardReaderListeners> cardReaderListenersProvider;

  /**
   * Starts as an empty DelegateFactory and gets its real delegate near the end of initialize. The
   * card reader listener provider captures it first.
   */
  private Provider<CardReaderInitializer> provideCardReaderInitializerProvider;

  private Provider<UserInteractionFeatureLegacy> provideUserInteractionFeatureProvider;

  private Provider<PowerFeatureLegacy> providePowerFeatureProvider;

  private Provider<MainThread> mainThreadProvider;

  private Provider<ExecutorService> lcrExecutorProvider;

  private Provider<RealCardReaderListeners> realCardReaderListenersProvider;

  private Provider<MagSwipeFailureFilter> magSwipeFailureFilterProvider;

  private Provider<PaymentProcessor> providePaymentProcessorProvider;

  private Provider<PaymentFeatureDelegateSender> paymentFeatureDelegateSenderProvider;

  private Provider<PaymentFeatureLegacy> providePaymentFeatureProvider;

  /**
   * Also a DelegateFactory placeholder. The firmware updater, the swig and the initializer capture
   * it before its delegate, which itself needs the initializer, the firmware updater and the
   * payment processor, is set last.
   */
  private Provider<LocalCardReader> provideLocalCardReaderProvider;

  private Provider<SystemFeatureLegacy> provideSystemFeatureProvider;

  private Provider<TamperFeatureLegacy> provideTamperFeatureProvider;

  private Provider<Minesweeper> provideMinesweeperProvider;

  private Provider<AudioGraphInitializer> provideAudioGraphInitiailizerProvider;

  private Provider<Application> applicationProvider;

  private Provider<SampleFeeder> provideSampleFeederProvider;

  /**
   * DelegateFactory placeholder for the reader feature. The pointer provider is built from it
   * before the feature's own inputs exist.
   */
  private Provider<CardReaderFeatureLegacy> cardReaderFeatureLegacyProvider;

  private Provider<Crashnado> crashnadoProvider;

  private Provider<EventDataForwarder> provideEventDataForwarderProvider;

  private Provider<AudioBackendBridge> provideAudioBackendInterfaceProvider;

  private Provider<CardReaderBridge> provideCardReaderInterfaceProvider;

  private Provider<AudioBackendLegacy> provideAudioBackendProvider;

  private Provider<CardReaderLogBridge> provideCardReaderLoggerInterfaceProvider;

  private Provider<CardReaderConstants> provideCardReaderConstantsProvider;

  private Provider<SqLinkSignalDecoder> provideSlowSqLinkSignalDecoderProvider;

  private Provider<SignalDecoder> provideR4FastSignalDecoderProvider;

  private Provider<SignalDecoder> provideR4SlowSignalDecoderProvider;

  private Provider<ClassifyingDecoder> provideClassifyingDecoderProvider;

  /**
   * Address and name are both Provider<String>. Dagger tells them apart by binding, but in this
   * class only the field name does, so passing one where the other belongs would still compile.
   */
  private Provider<String> provideCardReaderAddressProvider;

  private Provider<String> provideCardReaderNameProvider;

  private Provider<BadEventSink> badEventSinkProvider;

  private Provider<SquarewaveDecoder> provideSquarewaveDecoderProvider;

  private Provider<TouchReporting> touchReportingProvider;

  private Provider<SecureTouchFeatureNativeInterface> provideSecureTouchFeatureNativeInterfaceProvider;

  private Provider<CoredumpFeatureNativeInterface> provideCoredumpFeatureNativeProvider;

  /**
   * Raw Provider with no type argument. Values read from it flow unchecked into the swig factory,
   * and the method-level unchecked suppression covers that.
   */
  private Provider provideCoreDumpFeatureProvider;

  private Provider<PaymentFeatureNativeInterface> providePaymentFeatureNativeProvider;

  private Provider<TmnTimings> provideTmnTimingsProvider;

  private Provider<PaymentFeatureV2> providePaymentFeatureDelegateProvider;

  private Provider<EventLogFeatureLegacy> provideEventLogFeatureProvider;

  private Provider<EventlogFeatureNativeInterface> provideEventlogFeatureNativeProvider;

  private Provider<FirmwareUpdateFeatureNativeInterface> provideFirmwareUpdateFeatureNativeProvider;

  /**
   * Also raw-typed, like the core dump provider. It is consumed only by the swig factory.
   */
  private Provider firmwareUpdateFeatureLegacyProvider;

  private Provider<SecureSessionFeatureLegacy> provideSecureSessionFeatureProvider;

  private Provider<SecureSessionFeatureNativeInterface> provideSecureSessionFeatureNativeProvider;

  private Provider<SecureSessionRevocationState> provideSecureSessionRevocationStateProvider;

  private Provider<SecureTouchFeatureLegacy> provideSecureTouchFeatureLegacyProvider;

  private Provider<SecureTouchFeatureInterface> provideSecureTouchCardReaderFeatureProvider;

  private Provider<TamperFeatureNativeInterface> provideTamperFeatureNativeProvider;

  private Provider<BadBus> badBusProvider;

  private Provider<AudioManager> audioManagerProvider;

  private Provider<TelephonyManager> telephoneManagerProvider;

  private Provider<HeadsetConnectionState> provideHeadsetConnectionStateProvider;

  private Provider<SwipeBus> swipeBusProvider;

  private Provider<FirmwareUpdater> provideFirmwareUpdaterProvider;

  private Provider<AudioStartAndStopper> provideAudioStartAndStopperProvider;

  private Provider<AudioTrackFinisher> provideAudioTrackFinisherProvider;

  private Provider<AudioPlayer> provideAudioPlayerProvider;

  /**
   * Not cached. Each get() asks the module again using current values from the headset state,
   * reader info, running flag and accessibility manager providers, so the answer can change over
   * the component's life.
   */
  private Provider<Boolean> provideCanPlayAudioProvider;

  private Provider<AccessibilityManager> accessibilityManagerProvider;

  /**
   * Backed by the parent's running() on every get(). It feeds both the can-play-audio check and
   * the audio start/stop object.
   */
  private Provider<Boolean> runningProvider;

  private Provider<LibraryLoader> libraryLoaderProvider;

  private Provider<R6CardReaderAwakener> r6CardReaderAwakenerProvider;

  /**
   * The only value exposed through the component interface. Cached, so all callers of
   * cardReaderContext() share one context.
   */
  private Provider<CardReaderContext> provideCardReaderContextProvider;

  private Provider<CardReaderFactory> cardReaderFactoryProvider;

  /**
   * DelegateFactory placeholder. The firmware updater, the payment processor and the R6 awakener
   * capture it before the swig's own factory, which needs those listeners and features, is
   * installed.
   */
  private Provider<CardReaderSwig> cardReaderSwigProvider;

  private Provider<CardReaderDispatch.FirmwareUpdateListener> provideFirmwareUpdateListenerProvider;

  private Provider<CardReaderDispatch.PaymentListener> providePaymentListenerProvider;

  private Provider<CardReaderDispatch.NfcPaymentListener> provideNfcListenerProvider;

  private Provider<CardReaderDispatch.CompletedPaymentListener> providePaymentCompletionListenerProvider;

  private Provider<SecureSessionRevocationFeature> provideSecureSessionRevocationFeatureProvider;

  private Provider<CardReaderDispatch.CardReaderListener> provideCardReaderListenerProvider;

  private final DaggerAudioCardReaderContextComponent audioCardReaderContextComponent = this;

  /**
   * Private; callers reach this through Builder.build(), which has already rejected a missing
   * module or parent.
   */
  private DaggerAudioCardReaderContextComponent(
      CardReaderModule cardReaderModuleParam,
      NonX2CardReaderContextParent nonX2CardReaderContextParentParam) {
    // Must run first. initialize2 reads fields such as crashnadoProvider,
    // provideSampleFeederProvider, provideAudioBackendProvider and cardReaderSwigProvider that
    // only this call assigns, so swapping the two calls would hand null providers to the factories
    // there.
    initialize(cardReaderModuleParam, nonX2CardReaderContextParentParam);
    // Holds the audio recording, decoding and playback control bindings plus the final context. It
    // takes the module parameter only to match initialize's signature and does not use it.
    initialize2(cardReaderModuleParam, nonX2CardReaderContextParentParam);
  }

  /**
   * The suppression covers the raw (Provider) casts passed to factories and the raw-typed fields
   * assigned here.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final CardReaderModule cardReaderModuleParam,
      final NonX2CardReaderContextParent nonX2CardReaderContextParentParam) {
    // The only use of the module instance. Cached, so reader info, the payment delegate sender,
    // the squarewave decoder and the context all see one CardReaderId.
    this.provideCardReaderIdProvider = DoubleCheck.provider(CardReaderModule_ProvideCardReaderIdFactory.create(cardReaderModuleParam));

    // Connection type, address and name come from static module methods, which is why create()
    // takes no module. Each is computed once and then cached.
    this.provideConnectionTypeProvider = DoubleCheck.provider(AndroidAudioModule_ProvideConnectionTypeFactory.create());

    this.provideCardReaderAddressProvider = DoubleCheck.provider(AndroidAudioModule_ProvideCardReaderAddressFactory.create());

    this.provideCardReaderNameProvider = DoubleCheck.provider(AndroidAudioModule_ProvideCardReaderNameFactory.create());

    // Combines the id, connection type, address and name into one cached CardReaderInfo. Payment,
    // secure session, firmware, playback and context bindings all receive this same instance.
    this.provideCardReaderInfoProvider = DoubleCheck.provider(CardReaderModule_ProvideCardReaderInfoFactory.create(provideCardReaderIdProvider, provideConnectionTypeProvider, provideCardReaderAddressProvider, provideCardReaderNameProvider));

    // These adapters only store the parent. The parent's getter is not called until some consumer
    // calls get(), which happens when the first cached object that needs it is built.
    this.mainThreadProvider = new MainThreadProvider(nonX2CardReaderContextParentParam);
    this.cardReaderListenersProvider = new CardReaderListenersProvider(nonX2CardReaderContextParentParam);
    this.cardReaderFactoryProvider = new CardReaderFactoryProvider(nonX2CardReaderContextParentParam);
    this.lcrExecutorProvider = new LcrExecutorProvider(nonX2CardReaderContextParentParam);
    this.nativeLoggingEnabledProvider = new NativeLoggingEnabledProvider(nonX2CardReaderContextParentParam);
    this.crashnadoProvider = new CrashnadoProvider(nonX2CardReaderContextParentParam);
    // Each device-params factory here is a separate uncached instance. Input rate, output rate,
    // the mic recorder and the volume therefore each read device parameters independently rather
    // than sharing one result.
    this.provideInputSampleRateProvider = AndroidDeviceParamsModule_ProvideInputSampleRateFactory.create(AndroidDeviceParamsModule_ProvideAndroidDeviceParamsFactory.create());

    this.provideOutputSampleRateProvider = AndroidDeviceParamsModule_ProvideOutputSampleRateFactory.create(AndroidDeviceParamsModule_ProvideAndroidDeviceParamsFactory.create());

    this.provideHeadsetConnectionStateProvider = new HeadsetConnectionStateProvider(nonX2CardReaderContextParentParam);
    this.runningProvider = new RunningProvider(nonX2CardReaderContextParentParam);
    this.accessibilityManagerProvider = new AccessibilityManagerProvider(nonX2CardReaderContextParentParam);
    // Left uncached on purpose of its inputs: each get() recomputes from whatever headset state,
    // running flag and accessibility manager the parent returns at that moment.
    this.provideCanPlayAudioProvider = AndroidAudioPlaybackModule_ProvideCanPlayAudioFactory.create(provideHeadsetConnectionStateProvider, provideCardReaderInfoProvider, runningProvider, accessibilityManagerProvider);

    // The track finisher and the audio player below share the same main-thread provider. The
    // finisher is built once and is only consumed by the player.
    this.provideAudioTrackFinisherProvider = DoubleCheck.provider(AndroidAudioPlaybackModule_ProvideAudioTrackFinisherFactory.create(mainThreadProvider, provideInputSampleRateProvider));

    // Cached player that receives the output rate, the can-play-audio provider, the track finisher
    // and the listener set. The audio backend is its only consumer in this graph.
    this.provideAudioPlayerProvider = DoubleCheck.provider(AndroidAudioPlaybackModule_ProvideAudioPlayerFactory.create(provideOutputSampleRateProvider, provideCanPlayAudioProvider, provideAudioTrackFinisherProvider, cardReaderListenersProvider, mainThreadProvider));

    // Must exist before line-by-line wiring continues. The feature needs the audio backend, the
    // backend needs the reader pointer, and the pointer needs the feature, so the pointer is built
    // against this placeholder. Any get() on it before setDelegate throws IllegalStateException.
    this.cardReaderFeatureLegacyProvider = new DelegateFactory<>();
    // Not cached. Every get() calls the pointer factory again with the feature provider, which
    // resolves to the single cached feature once its delegate is set.
    this.provideCardReaderPointerProvider = LcrModule_Real_ProvideCardReaderPointerFactory.create(cardReaderFeatureLegacyProvider);

    this.swipeEventLoggerProvider = new SwipeEventLoggerProvider(nonX2CardReaderContextParentParam);
    // Cached once and shared between the audio backend and the squarewave decoder, both fed from
    // the parent's swipe event logger.
    this.provideEventDataForwarderProvider = DoubleCheck.provider(AudioModule_ProvideEventDataForwarderFactory.create(swipeEventLoggerProvider));

    // Each native interface is created once. The bridge provider on the next step wraps it, so the
    // backend never reaches the native object directly through this graph.
    this.provideAudioBackendNativeProvider = DoubleCheck.provider(LcrModule_Real_ProvideAudioBackendNativeFactory.create());

    this.provideAudioBackendInterfaceProvider = DoubleCheck.provider(LegacyLcrAudioModule_Real_ProvideAudioBackendInterfaceFactory.create(provideAudioBackendNativeProvider));

    // The same native reader interface instance is shared by the audio bridge and by
    // CardReaderFeatureLegacy.
    this.provideCardreaderNativeProvider = DoubleCheck.provider(LcrModule_Real_ProvideCardreaderNativeFactory.create());

    this.provideCardReaderInterfaceProvider = DoubleCheck.provider(LegacyLcrAudioModule_Real_ProvideCardReaderInterfaceFactory.create(provideCardreaderNativeProvider));

    // Central cached audio backend built from both sample rates, the player, the LCR executor, the
    // reader pointer, the event forwarder and the two bridges. CardReaderFeatureLegacy, the sample
    // feeder, both SqLink decoders, the squarewave decoder and the start/stop object all receive
    // this one instance.
    this.provideAudioBackendProvider = DoubleCheck.provider(LegacyLcrAudioModule_ProvideAudioBackendFactory.create(provideInputSampleRateProvider, provideOutputSampleRateProvider, provideAudioPlayerProvider, lcrExecutorProvider, provideCardReaderPointerProvider, (Provider) provideEventDataForwarderProvider, provideAudioBackendInterfaceProvider, provideCardReaderInterfaceProvider));

    this.provideTimerNativeProvider = DoubleCheck.provider(LcrModule_Real_ProvideTimerNativeFactory.create());

    // The timer API pairs the native timer with the LCR executor, which is the same executor used
    // by the reader feature, the audio backend and the swig.
    this.provideTimerApiProvider = DoubleCheck.provider(LcrModule_Real_ProvideTimerApiFactory.create(lcrExecutorProvider, provideTimerNativeProvider));

    this.provideLogNativeProvider = DoubleCheck.provider(LcrModule_Real_ProvideLogNativeFactory.create());

    // The logger bridge wraps the cached native log interface and is handed only to the reader
    // feature.
    this.provideCardReaderLoggerInterfaceProvider = DoubleCheck.provider(LcrModule_Real_ProvideCardReaderLoggerInterfaceFactory.create(provideLogNativeProvider));

    // One constants instance is shared by the reader feature, the firmware update feature and the
    // R6 awakener.
    this.provideCardReaderConstantsProvider = DoubleCheck.provider((Provider) NativeCardReaderConstants_Factory.create());

    // Closes the feature, backend and pointer cycle. It must run before anything calls get() on
    // the pointer, and since construction never calls get(), placing it after all of the feature's
    // inputs is enough. setDelegate also throws if a delegate is already set, so it runs once.
    DelegateFactory.setDelegate(cardReaderFeatureLegacyProvider, DoubleCheck.provider(CardReaderFeatureLegacy_Factory.create(nativeLoggingEnabledProvider, crashnadoProvider, (Provider) provideAudioBackendProvider, provideTimerApiProvider, lcrExecutorProvider, provideCardReaderLoggerInterfaceProvider, provideCardReaderConstantsProvider, provideCardreaderNativeProvider)));

    this.provideCoredumpFeatureNativeProvider = DoubleCheck.provider(LcrModule_Real_ProvideCoredumpFeatureNativeFactory.create());

    // Every LCR feature below is built from the shared pointer provider plus its own cached native
    // interface, so all features talk to the same underlying reader.
    this.provideCoreDumpFeatureProvider = DoubleCheck.provider(LcrModule_ProvideCoreDumpFeatureFactory.create(provideCardReaderPointerProvider, provideCoredumpFeatureNativeProvider));

    // One payment native interface feeds both the payment delegate and the payment feature.
    this.providePaymentFeatureNativeProvider = DoubleCheck.provider(LcrModule_Real_ProvidePaymentFeatureNativeFactory.create());

    this.provideTmnTimingsProvider = new TmnTimingsProvider(nonX2CardReaderContextParentParam);
    this.realCardReaderListenersProvider = new RealCardReaderListenersProvider(nonX2CardReaderContextParentParam);
    // The sender ties the parent's real listeners to this reader's id. It is cached so the payment
    // delegate holds a single sender.
    this.paymentFeatureDelegateSenderProvider = DoubleCheck.provider(PaymentFeatureDelegateSender_Factory.create(realCardReaderListenersProvider, provideCardReaderIdProvider));

    this.providePaymentFeatureDelegateProvider = DoubleCheck.provider(LcrModule_ProvidePaymentFeatureDelegateFactory.create(paymentFeatureDelegateSenderProvider, providePaymentFeatureNativeProvider));

    // Payment feature inputs include the TMN timings and the delegate built just above, alongside
    // the shared pointer, info, listeners and main thread.
    this.providePaymentFeatureProvider = DoubleCheck.provider(LcrModule_ProvidePaymentFeatureFactory.create(provideCardReaderPointerProvider, provideCardReaderInfoProvider, cardReaderListenersProvider, mainThreadProvider, providePaymentFeatureNativeProvider, provideTmnTimingsProvider, providePaymentFeatureDelegateProvider));

    this.provideEventlogFeatureNativeProvider = DoubleCheck.provider(LcrModule_Real_ProvideEventlogFeatureNativeFactory.create());

    this.provideEventLogFeatureProvider = DoubleCheck.provider(LcrModule_ProvideEventLogFeatureFactory.create(provideCardReaderPointerProvider, provideEventlogFeatureNativeProvider));

    this.provideFirmwareUpdateFeatureNativeProvider = DoubleCheck.provider(LcrModule_Real_ProvideFirmwareUpdateFeatureNativeFactory.create());

    // Uses the same constants instance that the reader feature received when its delegate was set.
    this.firmwareUpdateFeatureLegacyProvider = DoubleCheck.provider(FirmwareUpdateFeatureLegacy_Factory.create(provideCardReaderPointerProvider, provideCardReaderConstantsProvider, provideFirmwareUpdateFeatureNativeProvider));

    this.providePowerFeatureNativeProvider = DoubleCheck.provider(LcrModule_Real_ProvidePowerFeatureNativeFactory.create());

    this.providePowerFeatureProvider = DoubleCheck.provider(LcrModule_ProvidePowerFeatureFactory.create(provideCardReaderPointerProvider, providePowerFeatureNativeProvider));

    this.applicationProvider = new ApplicationProvider(nonX2CardReaderContextParentParam);
    this.provideMinesweeperTicketProvider = new MinesweeperTicketProvider(nonX2CardReaderContextParentParam);
    this.provideSecureSessionFeatureNativeProvider = DoubleCheck.provider(LcrModule_Real_ProvideSecureSessionFeatureNativeFactory.create());

    // Cached so that the secure session feature and the revocation feature share one revocation
    // state object.
    this.provideSecureSessionRevocationStateProvider = DoubleCheck.provider(LcrModule_ProvideSecureSessionRevocationStateFactory.create());

    this.isReaderSdkProvider = new IsReaderSdkProvider(nonX2CardReaderContextParentParam);
    // Receives the reader-SDK flag from the parent uncached, along with the application, the
    // minesweeper ticket and the shared revocation state.
    this.provideSecureSessionFeatureProvider = DoubleCheck.provider(LcrModule_ProvideSecureSessionFeatureFactory.create(applicationProvider, provideCardReaderPointerProvider, provideCardReaderInfoProvider, provideMinesweeperTicketProvider, provideSecureSessionFeatureNativeProvider, provideSecureSessionRevocationStateProvider, isReaderSdkProvider));

    this.provideNativeBinariesProvider = new NativeBinariesProvider(nonX2CardReaderContextParentParam);
    this.provideSecureTouchFeatureNativeInterfaceProvider = DoubleCheck.provider(LcrModule_Real_ProvideSecureTouchFeatureNativeInterfaceFactory.create());

    this.touchReportingProvider = new TouchReportingProvider(nonX2CardReaderContextParentParam);
    this.provideSquidInterfaceSchedulerProvider = new SquidInterfaceSchedulerProvider(nonX2CardReaderContextParentParam);
    // Secure touch legacy runs work on the LCR executor and the parent's scheduler, and reports
    // touches through the parent's TouchReporting.
    this.provideSecureTouchFeatureLegacyProvider = DoubleCheck.provider(LcrModule_ProvideSecureTouchFeatureLegacyFactory.create(provideCardReaderPointerProvider, provideSecureTouchFeatureNativeInterfaceProvider, touchReportingProvider, lcrExecutorProvider, provideSquidInterfaceSchedulerProvider));

    // Wraps the secure touch legacy feature together with the parent's native binaries into the
    // interface the swig consumes.
    this.provideSecureTouchCardReaderFeatureProvider = DoubleCheck.provider(LcrModule_ProvideSecureTouchCardReaderFeatureFactory.create(provideNativeBinariesProvider, provideSecureTouchFeatureLegacyProvider));

    this.provideSystemFeatureNativeProvider = DoubleCheck.provider(LcrModule_Real_ProvideSystemFeatureNativeFactory.create());

    this.provideSystemFeatureProvider = DoubleCheck.provider(LcrModule_ProvideSystemFeatureFactory.create(provideCardReaderPointerProvider, provideSystemFeatureNativeProvider));

    this.provideTamperFeatureNativeProvider = DoubleCheck.provider(LcrModule_Real_ProvideTamperFeatureNativeFactory.create());

    this.provideTamperFeatureProvider = DoubleCheck.provider(LcrModule_ProvideTamperFeatureFactory.create(provideCardReaderPointerProvider, provideTamperFeatureNativeProvider));

    this.provideUserInteractionnFeatureNativeProvider = DoubleCheck.provider(LcrModule_Real_ProvideUserInteractionnFeatureNativeFactory.create());

    this.provideUserInteractionFeatureProvider = DoubleCheck.provider(LcrModule_ProvideUserInteractionFeatureFactory.create(provideCardReaderPointerProvider, provideUserInteractionnFeatureNativeProvider));
    // Placeholder because the card reader listener, built next, needs the initializer, while the
    // initializer needs the swig, which in turn needs that listener.
    this.provideCardReaderInitializerProvider = new DelegateFactory<>();

    this.provideCardReaderListenerProvider = DoubleCheck.provider(CardReaderModule_AllExceptDipper_ProvideCardReaderListenerFactory.create(provideCardReaderInitializerProvider));
    // Both placeholders are created before the firmware updater and the payment processor, which
    // capture them, and their delegates are set only after those consumers exist.
    this.cardReaderSwigProvider = new DelegateFactory<>();
    this.provideLocalCardReaderProvider = new DelegateFactory<>();

    // Receives swig and local reader placeholders. This works because DoubleCheck defers building
    // the updater until its first get(), and by then both delegates are set.
    this.provideFirmwareUpdaterProvider = DoubleCheck.provider(CardReaderModule_ProvideFirmwareUpdaterFactory.create(cardReaderListenersProvider, (Provider) cardReaderSwigProvider, (Provider) provideLocalCardReaderProvider, provideCardReaderInfoProvider, mainThreadProvider));

    // Listener wrapper around the one cached firmware updater, so update events and the updater
    // share state.
    this.provideFirmwareUpdateListenerProvider = DoubleCheck.provider(CardReaderModule_ProvideFirmwareUpdateListenerFactory.create(provideFirmwareUpdaterProvider));

    this.magSwipeFailureFilterProvider = new MagSwipeFailureFilterProvider(nonX2CardReaderContextParentParam);
    // Also depends on the firmware updater. A swipe failure goes through the parent's
    // MagSwipeFailureFilter before the processor acts on it.
    this.providePaymentProcessorProvider = DoubleCheck.provider(CardReaderModule_ProvidePaymentProcessorFactory.create(realCardReaderListenersProvider, (Provider) cardReaderSwigProvider, provideCardReaderInfoProvider, magSwipeFailureFilterProvider, provideFirmwareUpdaterProvider));

    // The payment, NFC and completed-payment listeners are all built from the same cached
    // processor, so the three dispatch paths share its state.
    this.providePaymentListenerProvider = DoubleCheck.provider(CardReaderModule_ProvidePaymentListenerFactory.create(providePaymentProcessorProvider));

    this.provideNfcListenerProvider = DoubleCheck.provider(CardReaderModule_ProvideNfcListenerFactory.create(providePaymentProcessorProvider));

    this.providePaymentCompletionListenerProvider = DoubleCheck.provider(CardReaderModule_ProvidePaymentCompletionListenerFactory.create(providePaymentProcessorProvider));

    this.provideMinesweeperProvider = new MinesweeperProvider(nonX2CardReaderContextParentParam);
    // Res is derived from the application the parent provides and is cached for the revocation
    // feature.
    this.provideResProvider = DoubleCheck.provider(LcrModule_ProvideResFactory.create(applicationProvider));

    // Gets the same cached revocation state instance as the secure session feature, so a
    // revocation recorded by one is visible to the other.
    this.provideSecureSessionRevocationFeatureProvider = DoubleCheck.provider(LcrModule_ProvideSecureSessionRevocationFeatureFactory.create(provideMinesweeperProvider, provideResProvider, provideSecureSessionRevocationStateProvider));

    this.bluetoothUtilsProvider = new BluetoothUtilsProvider(nonX2CardReaderContextParentParam);
    // Gathers every feature, every dispatch listener, the local reader placeholder, the reader
    // factory and the Bluetooth utilities into one cached swig. The three setDelegate calls may
    // run in any order, since no get() happens during construction, but all three must run before
    // the constructor returns.
    DelegateFactory.setDelegate(cardReaderSwigProvider, DoubleCheck.provider(CardReaderSwig_Factory.create(mainThreadProvider, lcrExecutorProvider, cardReaderFeatureLegacyProvider, provideCoreDumpFeatureProvider, providePaymentFeatureProvider, provideEventLogFeatureProvider, firmwareUpdateFeatureLegacyProvider, providePowerFeatureProvider, provideSecureSessionFeatureProvider, provideSecureTouchCardReaderFeatureProvider, provideSystemFeatureProvider, provideTamperFeatureProvider, provideUserInteractionFeatureProvider, provideCardReaderListenerProvider, provideFirmwareUpdateListenerProvider, providePaymentListenerProvider, provideNfcListenerProvider, providePaymentCompletionListenerProvider, provideSecureSessionRevocationFeatureProvider, (Provider) provideLocalCardReaderProvider, cardReaderFactoryProvider, bluetoothUtilsProvider, cardReaderListenersProvider)));

    // Completes the initializer placeholder that the card reader listener captured earlier. The
    // initializer itself sees the swig and local reader through their placeholders.
    DelegateFactory.setDelegate(provideCardReaderInitializerProvider, DoubleCheck.provider(CardReaderModule_ProvideCardReaderInitializerFactory.create(mainThreadProvider, cardReaderListenersProvider, cardReaderFactoryProvider, (Provider) cardReaderSwigProvider, provideCardReaderInfoProvider, provideFirmwareUpdaterProvider, (Provider) provideLocalCardReaderProvider)));

    // Set last. The local reader needs the initializer, the firmware updater and the payment
    // processor, all of which now resolve.
    DelegateFactory.setDelegate(provideLocalCardReaderProvider, DoubleCheck.provider(LocalCardReaderModule_ProvideLocalCardReaderFactory.create(provideCardReaderInfoProvider, provideCardReaderInitializerProvider, provideFirmwareUpdaterProvider, providePaymentProcessorProvider)));

    this.cardReaderPauseAndResumerProvider = new CardReaderPauseAndResumerProvider(nonX2CardReaderContextParentParam);
    this.badBusProvider = new BadBusProvider(nonX2CardReaderContextParentParam);
    this.audioManagerProvider = new AudioManagerProvider(nonX2CardReaderContextParentParam);
    this.telephoneManagerProvider = new TelephoneManagerProvider(nonX2CardReaderContextParentParam);
    this.badEventSinkProvider = new BadEventSinkProvider(nonX2CardReaderContextParentParam);
    this.swipeBusProvider = new SwipeBusProvider(nonX2CardReaderContextParentParam);
    // The sample feeder is cached and built from the shared audio backend. The squarewave decoder
    // is its only consumer.
    this.provideSampleFeederProvider = DoubleCheck.provider(AudioModule_ProvideSampleFeederFactory.create((Provider) provideAudioBackendProvider));

    // Fast and slow SqLink decoders are not cached, so each get() asks the decoder module again
    // with the shared audio backend.
    this.provideFastSqLinkSignalDecoderProvider = DecoderModule_ProvideFastSqLinkSignalDecoderFactory.create((Provider) provideAudioBackendProvider);

    this.provideSlowSqLinkSignalDecoderProvider = DecoderModule_ProvideSlowSqLinkSignalDecoderFactory.create((Provider) provideAudioBackendProvider);

    this.provideO1SignalDecoderProvider = DoubleCheck.provider(DecoderModule_ProvideO1SignalDecoderFactory.create());

    // The R4 fast and slow decoders wrap the matching SqLink provider. They are uncached as well,
    // so any caching comes from the classifying decoder that consumes them.
    this.provideR4FastSignalDecoderProvider = DecoderModule_ProvideR4FastSignalDecoderFactory.create(provideFastSqLinkSignalDecoderProvider);

    this.provideR4SlowSignalDecoderProvider = DecoderModule_ProvideR4SlowSignalDecoderFactory.create(provideSlowSqLinkSignalDecoderProvider);

    this.provideGen2SignalDecoderProvider = DoubleCheck.provider(DecoderModule_ProvideGen2SignalDecoderFactory.create());

    // Combines the O1, R4 fast, R4 slow and Gen2 decoders into one cached ClassifyingDecoder,
    // handed to the squarewave decoder.
    this.provideClassifyingDecoderProvider = DoubleCheck.provider(DecoderModule_ProvideClassifyingDecoderFactory.create(provideO1SignalDecoderProvider, provideR4FastSignalDecoderProvider, provideR4SlowSignalDecoderProvider, provideGen2SignalDecoderProvider));

    // Uncached reader type provider derived from the shared CardReaderInfo on each get().
    this.provideReaderTypeProvider = LegacyLcrAudioModule_ProvideReaderTypeProviderFactory.create(provideCardReaderInfoProvider);

    // Uncached, so each get() builds a new headset connection listener from the application. The
    // squarewave decoder and the mic recorder each receive this provider.
    this.androidHeadsetConnectionListenerProvider = AndroidHeadsetConnectionListener_Factory.create(applicationProvider);
  }

  @SuppressWarnings("unchecked")
  private void initialize2(final CardReaderModule cardReaderModuleParam,
      final NonX2CardReaderContextParent nonX2CardReaderContextParentParam) {
    // The decoder executor factory is created inline and not cached here. The squarewave decoder
    // pulls together the sample feeder, the classifying decoder, the audio backend, event
    // forwarding, logging and the reader id, and reports through the bad event sink and swipe bus.
    this.provideSquarewaveDecoderProvider = DoubleCheck.provider(AudioModule_ProvideSquarewaveDecoderFactory.create(crashnadoProvider, badEventSinkProvider, swipeBusProvider, mainThreadProvider, provideSampleFeederProvider, (Provider) provideClassifyingDecoderProvider, AsyncDecoderModule_ProvideDecoderExecutorFactory.create(), (Provider) provideAudioBackendProvider, provideEventDataForwarderProvider, swipeEventLoggerProvider, provideCardReaderIdProvider, provideReaderTypeProvider, (Provider) androidHeadsetConnectionListenerProvider));

    // The mic recorder feeds the squarewave decoder, and also receives the telephony manager and
    // its own device-params lookup for the input rate.
    this.provideMicRecorderProvider = DoubleCheck.provider(AndroidAudioRecordingModule_ProvideMicRecorderFactory.create(crashnadoProvider, provideInputSampleRateProvider, AndroidDeviceParamsModule_ProvideAndroidDeviceParamsFactory.create(), mainThreadProvider, telephoneManagerProvider, badEventSinkProvider, (Provider) provideSquarewaveDecoderProvider, (Provider) androidHeadsetConnectionListenerProvider));

    this.libraryLoaderProvider = new LibraryLoaderProvider(nonX2CardReaderContextParentParam);
    // The awakener reaches the swig only through its placeholder, with a clock from a static
    // factory and the shared constants.
    this.r6CardReaderAwakenerProvider = DoubleCheck.provider(R6CardReaderAwakener_Factory.create((Provider) cardReaderSwigProvider, ClockModule_ProvideClockFactory.create(), provideCardReaderConstantsProvider));

    this.provideAudioVolumeProvider = AndroidDeviceParamsModule_ProvideAudioVolumeFactory.create(AndroidDeviceParamsModule_ProvideAndroidDeviceParamsFactory.create());

    // Start/stop control gathers the bad bus, running flag, audio manager, reader info, headset
    // state, mic recorder, library loader, audio backend, R6 awakener, volume and listeners. It is
    // cached, so all audio start and stop calls go through one object.
    this.provideAudioStartAndStopperProvider = DoubleCheck.provider(AndroidAudioPlaybackModule_ProvideAudioStartAndStopperFactory.create(badBusProvider, runningProvider, audioManagerProvider, provideCardReaderInfoProvider, provideHeadsetConnectionStateProvider, (Provider) provideMicRecorderProvider, libraryLoaderProvider, (Provider) provideAudioBackendProvider, r6CardReaderAwakenerProvider, provideAudioVolumeProvider, cardReaderListenersProvider));

    // The graph initializer couples the parent's pause-and-resume hook with the single start/stop
    // object.
    this.provideAudioGraphInitiailizerProvider = DoubleCheck.provider(AndroidAudioPlaybackModule_ProvideAudioGraphInitiailizerFactory.create(cardReaderPauseAndResumerProvider, provideAudioStartAndStopperProvider));

    // Built last because it needs the id, the local reader, the info, the swig and the audio graph
    // initializer. This is the root that the component's only accessor returns.
    this.provideCardReaderContextProvider = DoubleCheck.provider(CardReaderModule_ProvideCardReaderContextFactory.create(provideCardReaderIdProvider, (Provider) provideLocalCardReaderProvider, provideCardReaderInfoProvider, (Provider) cardReaderSwigProvider, (Provider) provideAudioGraphInitiailizerProvider));
  }

  @Override
  public CardReaderContext cardReaderContext() {
    // The first call triggers construction of everything reachable from the context. Later calls
    // return the same cached instance.
    return provideCardReaderContextProvider.get();
  }

  /**
   * The returned Builder starts empty; both the module and the parent must be set before build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Adapter that forwards to the parent on every get() without caching. Any sharing of the
   * returned object depends on the parent. checkNotNullFromComponent throws NullPointerException
   * if the parent returns null. The loader is consumed only by the audio start/stop binding.
   */
  private static final class LibraryLoaderProvider implements Provider<LibraryLoader> {
    private final NonX2CardReaderContextParent nonX2CardReaderContextParent;

    LibraryLoaderProvider(NonX2CardReaderContextParent nonX2CardReaderContextParent) {
      this.nonX2CardReaderContextParent = nonX2CardReaderContextParent;
    }

    @Override
    public LibraryLoader get() {
      return Preconditions.checkNotNullFromComponent(nonX2CardReaderContextParent.libraryLoader());
    }
  }

  /**
   * Forwards to the parent's swipe bus, which the squarewave decoder uses for its output.
   */
  private static final class SwipeBusProvider implements Provider<SwipeBus> {
    private final NonX2CardReaderContextParent nonX2CardReaderContextParent;

    SwipeBusProvider(NonX2CardReaderContextParent nonX2CardReaderContextParent) {
      this.nonX2CardReaderContextParent = nonX2CardReaderContextParent;
    }

    @Override
    public SwipeBus get() {
      return Preconditions.checkNotNullFromComponent(nonX2CardReaderContextParent.swipeBus());
    }
  }

  /**
   * The bad event sink from the parent goes to both the squarewave decoder and the mic recorder.
   */
  private static final class BadEventSinkProvider implements Provider<BadEventSink> {
    private final NonX2CardReaderContextParent nonX2CardReaderContextParent;

    BadEventSinkProvider(NonX2CardReaderContextParent nonX2CardReaderContextParent) {
      this.nonX2CardReaderContextParent = nonX2CardReaderContextParent;
    }

    @Override
    public BadEventSink get() {
      return Preconditions.checkNotNullFromComponent(nonX2CardReaderContextParent.badEventSink());
    }
  }

  /**
   * Supplies the parent's telephony manager. In this graph it reaches only the mic recorder.
   */
  private static final class TelephoneManagerProvider implements Provider<TelephonyManager> {
    private final NonX2CardReaderContextParent nonX2CardReaderContextParent;

    TelephoneManagerProvider(NonX2CardReaderContextParent nonX2CardReaderContextParent) {
      this.nonX2CardReaderContextParent = nonX2CardReaderContextParent;
    }

    @Override
    public TelephonyManager get() {
      return Preconditions.checkNotNullFromComponent(nonX2CardReaderContextParent.telephoneManager());
    }
  }

  /**
   * Supplies the parent's audio manager, used only by the audio start/stop binding.
   */
  private static final class AudioManagerProvider implements Provider<AudioManager> {
    private final NonX2CardReaderContextParent nonX2CardReaderContextParent;

    AudioManagerProvider(NonX2CardReaderContextParent nonX2CardReaderContextParent) {
      this.nonX2CardReaderContextParent = nonX2CardReaderContextParent;
    }

    @Override
    public AudioManager get() {
      return Preconditions.checkNotNullFromComponent(nonX2CardReaderContextParent.audioManager());
    }
  }

  /**
   * The bad bus from the parent is consumed only by the audio start/stop binding.
   */
  private static final class BadBusProvider implements Provider<BadBus> {
    private final NonX2CardReaderContextParent nonX2CardReaderContextParent;

    BadBusProvider(NonX2CardReaderContextParent nonX2CardReaderContextParent) {
      this.nonX2CardReaderContextParent = nonX2CardReaderContextParent;
    }

    @Override
    public BadBus get() {
      return Preconditions.checkNotNullFromComponent(nonX2CardReaderContextParent.badBus());
    }
  }

  /**
   * The pause-and-resume hook comes from the parent and reaches only the audio graph initializer.
   */
  private static final class CardReaderPauseAndResumerProvider implements Provider<CardReaderPauseAndResumer> {
    private final NonX2CardReaderContextParent nonX2CardReaderContextParent;

    CardReaderPauseAndResumerProvider(NonX2CardReaderContextParent nonX2CardReaderContextParent) {
      this.nonX2CardReaderContextParent = nonX2CardReaderContextParent;
    }

    @Override
    public CardReaderPauseAndResumer get() {
      return Preconditions.checkNotNullFromComponent(nonX2CardReaderContextParent.cardReaderPauseAndResumer());
    }
  }

  /**
   * Bluetooth utilities from the parent are handed only to the swig.
   */
  private static final class BluetoothUtilsProvider implements Provider<BluetoothUtils> {
    private final NonX2CardReaderContextParent nonX2CardReaderContextParent;

    BluetoothUtilsProvider(NonX2CardReaderContextParent nonX2CardReaderContextParent) {
      this.nonX2CardReaderContextParent = nonX2CardReaderContextParent;
    }

    @Override
    public BluetoothUtils get() {
      return Preconditions.checkNotNullFromComponent(nonX2CardReaderContextParent.bluetoothUtils());
    }
  }

  /**
   * The minesweeper from the parent is consumed by the secure session revocation feature.
   */
  private static final class MinesweeperProvider implements Provider<Minesweeper> {
    private final NonX2CardReaderContextParent nonX2CardReaderContextParent;

    MinesweeperProvider(NonX2CardReaderContextParent nonX2CardReaderContextParent) {
      this.nonX2CardReaderContextParent = nonX2CardReaderContextParent;
    }

    @Override
    public Minesweeper get() {
      return Preconditions.checkNotNullFromComponent(nonX2CardReaderContextParent.provideMinesweeper());
    }
  }

  /**
   * The parent's swipe failure filter reaches only the payment processor.
   */
  private static final class MagSwipeFailureFilterProvider implements Provider<MagSwipeFailureFilter> {
    private final NonX2CardReaderContextParent nonX2CardReaderContextParent;

    MagSwipeFailureFilterProvider(NonX2CardReaderContextParent nonX2CardReaderContextParent) {
      this.nonX2CardReaderContextParent = nonX2CardReaderContextParent;
    }

    @Override
    public MagSwipeFailureFilter get() {
      return Preconditions.checkNotNullFromComponent(nonX2CardReaderContextParent.magSwipeFailureFilter());
    }
  }

  /**
   * The scheduler from the parent is passed only to the secure touch legacy feature.
   */
  private static final class SquidInterfaceSchedulerProvider implements Provider<Scheduler> {
    private final NonX2CardReaderContextParent nonX2CardReaderContextParent;

    SquidInterfaceSchedulerProvider(NonX2CardReaderContextParent nonX2CardReaderContextParent) {
      this.nonX2CardReaderContextParent = nonX2CardReaderContextParent;
    }

    @Override
    public Scheduler get() {
      return Preconditions.checkNotNullFromComponent(nonX2CardReaderContextParent.provideSquidInterfaceScheduler());
    }
  }

  /**
   * Touch reporting from the parent feeds the secure touch legacy feature.
   */
  private static final class TouchReportingProvider implements Provider<TouchReporting> {
    private final NonX2CardReaderContextParent nonX2CardReaderContextParent;

    TouchReportingProvider(NonX2CardReaderContextParent nonX2CardReaderContextParent) {
      this.nonX2CardReaderContextParent = nonX2CardReaderContextParent;
    }

    @Override
    public TouchReporting get() {
      return Preconditions.checkNotNullFromComponent(nonX2CardReaderContextParent.touchReporting());
    }
  }

  /**
   * Native binaries from the parent go to the secure touch card reader feature.
   */
  private static final class NativeBinariesProvider implements Provider<NativeBinaries> {
    private final NonX2CardReaderContextParent nonX2CardReaderContextParent;

    NativeBinariesProvider(NonX2CardReaderContextParent nonX2CardReaderContextParent) {
      this.nonX2CardReaderContextParent = nonX2CardReaderContextParent;
    }

    @Override
    public NativeBinaries get() {
      return Preconditions.checkNotNullFromComponent(nonX2CardReaderContextParent.provideNativeBinaries());
    }
  }

  /**
   * Unlike most adapters, it returns the parent's value with no null check. The secure session
   * feature reads it.
   */
  private static final class IsReaderSdkProvider implements Provider<Boolean> {
    private final NonX2CardReaderContextParent nonX2CardReaderContextParent;

    IsReaderSdkProvider(NonX2CardReaderContextParent nonX2CardReaderContextParent) {
      this.nonX2CardReaderContextParent = nonX2CardReaderContextParent;
    }

    @Override
    public Boolean get() {
      return nonX2CardReaderContextParent.isReaderSdk();
    }
  }

  /**
   * The minesweeper ticket from the parent is handed only to the secure session feature.
   */
  private static final class MinesweeperTicketProvider implements Provider<MinesweeperTicket> {
    private final NonX2CardReaderContextParent nonX2CardReaderContextParent;

    MinesweeperTicketProvider(NonX2CardReaderContextParent nonX2CardReaderContextParent) {
      this.nonX2CardReaderContextParent = nonX2CardReaderContextParent;
    }

    @Override
    public MinesweeperTicket get() {
      return Preconditions.checkNotNullFromComponent(nonX2CardReaderContextParent.provideMinesweeperTicket());
    }
  }

  /**
   * The application from the parent feeds the secure session feature, Res and each new headset
   * connection listener.
   */
  private static final class ApplicationProvider implements Provider<Application> {
    private final NonX2CardReaderContextParent nonX2CardReaderContextParent;

    ApplicationProvider(NonX2CardReaderContextParent nonX2CardReaderContextParent) {
      this.nonX2CardReaderContextParent = nonX2CardReaderContextParent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNullFromComponent(nonX2CardReaderContextParent.application());
    }
  }

  /**
   * The real listeners from the parent reach the payment delegate sender and the payment
   * processor.
   */
  private static final class RealCardReaderListenersProvider implements Provider<RealCardReaderListeners> {
    private final NonX2CardReaderContextParent nonX2CardReaderContextParent;

    RealCardReaderListenersProvider(NonX2CardReaderContextParent nonX2CardReaderContextParent) {
      this.nonX2CardReaderContextParent = nonX2CardReaderContextParent;
    }

    @Override
    public RealCardReaderListeners get() {
      return Preconditions.checkNotNullFromComponent(nonX2CardReaderContextParent.realCardReaderListeners());
    }
  }

  /**
   * TMN timings from the parent are consumed only by the payment feature.
   */
  private static final class TmnTimingsProvider implements Provider<TmnTimings> {
    private final NonX2CardReaderContextParent nonX2CardReaderContextParent;

    TmnTimingsProvider(NonX2CardReaderContextParent nonX2CardReaderContextParent) {
      this.nonX2CardReaderContextParent = nonX2CardReaderContextParent;
    }

    @Override
    public TmnTimings get() {
      return Preconditions.checkNotNullFromComponent(nonX2CardReaderContextParent.provideTmnTimings());
    }
  }

  /**
   * The swipe event logger from the parent goes to the event data forwarder and to the squarewave
   * decoder.
   */
  private static final class SwipeEventLoggerProvider implements Provider<SwipeEventLogger> {
    private final NonX2CardReaderContextParent nonX2CardReaderContextParent;

    SwipeEventLoggerProvider(NonX2CardReaderContextParent nonX2CardReaderContextParent) {
      this.nonX2CardReaderContextParent = nonX2CardReaderContextParent;
    }

    @Override
    public SwipeEventLogger get() {
      return Preconditions.checkNotNullFromComponent(nonX2CardReaderContextParent.swipeEventLogger());
    }
  }

  /**
   * Supplies the accessibility manager that the uncached can-play-audio check reads on every
   * evaluation.
   */
  private static final class AccessibilityManagerProvider implements Provider<AccessibilityManager> {
    private final NonX2CardReaderContextParent nonX2CardReaderContextParent;

    AccessibilityManagerProvider(NonX2CardReaderContextParent nonX2CardReaderContextParent) {
      this.nonX2CardReaderContextParent = nonX2CardReaderContextParent;
    }

    @Override
    public AccessibilityManager get() {
      return Preconditions.checkNotNullFromComponent(nonX2CardReaderContextParent.accessibilityManager());
    }
  }

  /**
   * Returns the parent's running() result unchecked for null. Since neither this adapter nor
   * can-play-audio caches, each check sees the parent's current answer.
   */
  private static final class RunningProvider implements Provider<Boolean> {
    private final NonX2CardReaderContextParent nonX2CardReaderContextParent;

    RunningProvider(NonX2CardReaderContextParent nonX2CardReaderContextParent) {
      this.nonX2CardReaderContextParent = nonX2CardReaderContextParent;
    }

    @Override
    public Boolean get() {
      return nonX2CardReaderContextParent.running();
    }
  }

  /**
   * Headset state from the parent feeds both the can-play-audio check and the audio start/stop
   * binding.
   */
  private static final class HeadsetConnectionStateProvider implements Provider<HeadsetConnectionState> {
    private final NonX2CardReaderContextParent nonX2CardReaderContextParent;

    HeadsetConnectionStateProvider(NonX2CardReaderContextParent nonX2CardReaderContextParent) {
      this.nonX2CardReaderContextParent = nonX2CardReaderContextParent;
    }

    @Override
    public HeadsetConnectionState get() {
      return Preconditions.checkNotNullFromComponent(nonX2CardReaderContextParent.provideHeadsetConnectionState());
    }
  }

  /**
   * The crash handler from the parent goes to the reader feature, the squarewave decoder and the
   * mic recorder.
   */
  private static final class CrashnadoProvider implements Provider<Crashnado> {
    private final NonX2CardReaderContextParent nonX2CardReaderContextParent;

    CrashnadoProvider(NonX2CardReaderContextParent nonX2CardReaderContextParent) {
      this.nonX2CardReaderContextParent = nonX2CardReaderContextParent;
    }

    @Override
    public Crashnado get() {
      return Preconditions.checkNotNullFromComponent(nonX2CardReaderContextParent.crashnado());
    }
  }

  /**
   * No null check; the parent's flag is passed straight to the reader feature when that feature is
   * first built.
   */
  private static final class NativeLoggingEnabledProvider implements Provider<Boolean> {
    private final NonX2CardReaderContextParent nonX2CardReaderContextParent;

    NativeLoggingEnabledProvider(NonX2CardReaderContextParent nonX2CardReaderContextParent) {
      this.nonX2CardReaderContextParent = nonX2CardReaderContextParent;
    }

    @Override
    public Boolean get() {
      return nonX2CardReaderContextParent.nativeLoggingEnabled();
    }
  }

  /**
   * The parent's LCR executor is shared by the audio backend, the timer API, the reader feature,
   * the secure touch legacy feature and the swig.
   */
  private static final class LcrExecutorProvider implements Provider<ExecutorService> {
    private final NonX2CardReaderContextParent nonX2CardReaderContextParent;

    LcrExecutorProvider(NonX2CardReaderContextParent nonX2CardReaderContextParent) {
      this.nonX2CardReaderContextParent = nonX2CardReaderContextParent;
    }

    @Override
    public ExecutorService get() {
      return Preconditions.checkNotNullFromComponent(nonX2CardReaderContextParent.lcrExecutor());
    }
  }

  /**
   * The reader factory from the parent is consumed by the swig and the initializer.
   */
  private static final class CardReaderFactoryProvider implements Provider<CardReaderFactory> {
    private final NonX2CardReaderContextParent nonX2CardReaderContextParent;

    CardReaderFactoryProvider(NonX2CardReaderContextParent nonX2CardReaderContextParent) {
      this.nonX2CardReaderContextParent = nonX2CardReaderContextParent;
    }

    @Override
    public CardReaderFactory get() {
      return Preconditions.checkNotNullFromComponent(nonX2CardReaderContextParent.cardReaderFactory());
    }
  }

  /**
   * The listener set from the parent reaches the player, the payment feature, the firmware
   * updater, the swig, the initializer and the start/stop binding.
   */
  private static final class CardReaderListenersProvider implements Provider<CardReaderListeners> {
    private final NonX2CardReaderContextParent nonX2CardReaderContextParent;

    CardReaderListenersProvider(NonX2CardReaderContextParent nonX2CardReaderContextParent) {
      this.nonX2CardReaderContextParent = nonX2CardReaderContextParent;
    }

    @Override
    public CardReaderListeners get() {
      return Preconditions.checkNotNullFromComponent(nonX2CardReaderContextParent.cardReaderListeners());
    }
  }

  /**
   * The main thread from the parent reaches the track finisher, the player, the payment feature,
   * the firmware updater, the swig, the initializer, the squarewave decoder and the mic recorder.
   */
  private static final class MainThreadProvider implements Provider<MainThread> {
    private final NonX2CardReaderContextParent nonX2CardReaderContextParent;

    MainThreadProvider(NonX2CardReaderContextParent nonX2CardReaderContextParent) {
      this.nonX2CardReaderContextParent = nonX2CardReaderContextParent;
    }

    @Override
    public MainThread get() {
      return Preconditions.checkNotNullFromComponent(nonX2CardReaderContextParent.mainThread());
    }
  }

  /**
   * Holds the two required inputs until build(). Setters may be called in any order and repeated;
   * the last non-null value wins.
   */
  public static final class Builder {
    private CardReaderModule cardReaderModule;

    private Builder() {
    }
    public Builder cardReaderModule(CardReaderModule cardReaderModule) {
      // Rejects null immediately with NullPointerException, so an unset module can only come from
      // never calling this setter.
      this.cardReaderModule = Preconditions.checkNotNull(cardReaderModule);
      return this;
    }
    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder clockModule(ClockModule clockModule) {
      // Even though the module is ignored, passing null still throws NullPointerException here.
      Preconditions.checkNotNull(clockModule);
      return this;
    }
    /**
     * Required input; its getters back every adapter provider above.
     */
    private NonX2CardReaderContextParent nonX2CardReaderContextParent;

    public Builder nonX2CardReaderContextParent(NonX2CardReaderContextParent nonX2CardReaderContextParent) {
      // Same immediate null rejection as the module setter.
      this.nonX2CardReaderContextParent = Preconditions.checkNotNull(nonX2CardReaderContextParent);
      return this;
    }

    /**
     * Each checkBuilderRequirement throws IllegalStateException naming the missing class, so a
     * builder missing either input never produces a component.
     */
    public AudioCardReaderContextComponent build() {
      Preconditions.checkBuilderRequirement(cardReaderModule, CardReaderModule.class);
      Preconditions.checkBuilderRequirement(nonX2CardReaderContextParent, NonX2CardReaderContextParent.class);
      // Every call builds a separate component with its own cached objects, so two built
      // components share only what the parent itself returns.
      return new DaggerAudioCardReaderContextComponent(cardReaderModule, nonX2CardReaderContextParent);
    }
  }
}
