/*
 * Builds the object graph behind a SquarewaveLibrary. Parts supplied by the module (messenger, R4
 * decoder, sample processor, logger, reader ID and reader type) and parts supplied by the parent
 * component (main thread, telephony manager, bad event sink, swipe bus, application) feed the
 * sample feeder and the signal decoders. Those feed the squarewave decoder, which in turn feeds
 * the mic recorder. Callers must use builder(), set both the module and the parent component, and
 * then call build(); squarewave() then pulls the recorder and the event forwarder out of the
 * finished graph. No provided object is built during initialize; each is built on the first get()
 * that needs it.
 */
package com.squareup.squarewave.library;

import android.app.Application;
import android.telephony.TelephonyManager;

import com.squareup.badbus.BadEventSink;
import com.squareup.cardreader.CardReaderId;
import com.squareup.cardreader.SingleCardreaderMessenger;
import com.squareup.crashnado.Crashnado;
import com.squareup.logging.SwipeEventLogger;
import com.squareup.squarewave.ClassifyingDecoder;
import com.squareup.squarewave.EventDataForwarder;
import com.squareup.squarewave.SampleFeeder;
import com.squareup.squarewave.SignalDecoder;
import com.squareup.squarewave.gen2.Gen2SignalDecoder;
import com.squareup.squarewave.gum.MessengerSampleProcessor;
import com.squareup.squarewave.gum.MessengerSampleProcessor_Factory;
import com.squareup.squarewave.gum.SampleProcessor;
import com.squareup.squarewave.m1.MessengerR4Decoder;
import com.squareup.squarewave.m1.MessengerR4Decoder_Factory;
import com.squareup.squarewave.m1.R4Decoder;
import com.squareup.squarewave.m1.SqLinkSignalDecoder;
import com.squareup.squarewave.o1.O1SignalDecoder;
import com.squareup.thread.executor.MainThread;
import com.squareup.wavpool.swipe.AndroidAudioRecordingModule_ProvideMicRecorderFactory;
import com.squareup.wavpool.swipe.AndroidDeviceParamsModule_ProvideAndroidDeviceParamsFactory;
import com.squareup.wavpool.swipe.AndroidDeviceParamsModule_ProvideInputSampleRateFactory;
import com.squareup.wavpool.swipe.AndroidHeadsetConnectionListener;
import com.squareup.wavpool.swipe.AndroidHeadsetConnectionListener_Factory;
import com.squareup.wavpool.swipe.AsyncDecoderModule_ProvideDecoderExecutorFactory;
import com.squareup.wavpool.swipe.AudioModule_ProvideEventDataForwarderFactory;
import com.squareup.wavpool.swipe.AudioModule_ProvideSampleFeederFactory;
import com.squareup.wavpool.swipe.AudioModule_ProvideSquarewaveDecoderFactory;
import com.squareup.wavpool.swipe.DecoderModule_ProvideClassifyingDecoderFactory;
import com.squareup.wavpool.swipe.DecoderModule_ProvideFastSqLinkSignalDecoderFactory;
import com.squareup.wavpool.swipe.DecoderModule_ProvideGen2SignalDecoderFactory;
import com.squareup.wavpool.swipe.DecoderModule_ProvideO1SignalDecoderFactory;
import com.squareup.wavpool.swipe.DecoderModule_ProvideR4FastSignalDecoderFactory;
import com.squareup.wavpool.swipe.DecoderModule_ProvideR4SlowSignalDecoderFactory;
import com.squareup.wavpool.swipe.DecoderModule_ProvideSlowSqLinkSignalDecoderFactory;
import com.squareup.wavpool.swipe.MicRecorder;
import com.squareup.wavpool.swipe.ReaderTypeProvider;
import com.squareup.wavpool.swipe.SquarewaveDecoder;
import com.squareup.wavpool.swipe.SwipeBus;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds one provider field per binding. Every field is written once in initialize and only read
 * after that.
 */
public final class DaggerSquarewaveLibraryComponent implements SquarewaveLibraryComponent {
  private Provider<Crashnado> provideCrashnadoProvider;

  private Provider<Integer> provideInputSampleRateProvider;

  private Provider<MainThread> mainThreadProvider;

  private Provider<TelephonyManager> telephonyManagerProvider;

  private Provider<BadEventSink> badEventSinkProvider;

  private Provider<SwipeBus> swipeBusProvider;

  private Provider<SingleCardreaderMessenger> provideMessengerProvider;

  private Provider<MessengerSampleProcessor> messengerSampleProcessorProvider;

  private Provider<SampleProcessor> provideSampleProcessorProvider;

  private Provider<SampleFeeder> provideSampleFeederProvider;

  private Provider<O1SignalDecoder> provideO1SignalDecoderProvider;

  private Provider<MessengerR4Decoder> messengerR4DecoderProvider;

  private Provider<R4Decoder> provideR4DecoderProvider;

  private Provider<SqLinkSignalDecoder> provideFastSqLinkSignalDecoderProvider;

  /**
   * Both R4 signal decoders are typed as plain SignalDecoder: the fast one wraps the fast SqLink
   * decoder and the slow one wraps the slow SqLink decoder.
   */
  private Provider<SignalDecoder> provideR4FastSignalDecoderProvider;

  private Provider<SqLinkSignalDecoder> provideSlowSqLinkSignalDecoderProvider;

  private Provider<SignalDecoder> provideR4SlowSignalDecoderProvider;

  private Provider<Gen2SignalDecoder> provideGen2SignalDecoderProvider;

  private Provider<ClassifyingDecoder> provideClassifyingDecoderProvider;

  private Provider<SwipeEventLogger> provideSwipeEventLoggerProvider;

  private Provider<EventDataForwarder> provideEventDataForwarderProvider;

  private Provider<CardReaderId> provideCardReaderIdProvider;

  private Provider<ReaderTypeProvider> provideReaderTypeProvider;

  private Provider<Application> applicationProvider;

  private Provider<AndroidHeadsetConnectionListener> androidHeadsetConnectionListenerProvider;

  private Provider<SquarewaveDecoder> provideSquarewaveDecoderProvider;

  private Provider<MicRecorder> provideMicRecorderProvider;

  private final DaggerSquarewaveLibraryComponent squarewaveLibraryComponent = this;

  /**
   * The constructor is private, so the only way in is Builder.build(), which has already rejected
   * a missing module or parent component.
   */
  private DaggerSquarewaveLibraryComponent(SquarewaveLibraryModule squarewaveLibraryModuleParam,
      SquarewaveLibraryComponent.ParentComponent parentComponentParam) {
  initialize(squarewaveLibraryModuleParam, parentComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The raw Provider casts below, covered by this suppression, let these providers be passed
   * whatever type argument the receiving factory declares.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(final SquarewaveLibraryModule squarewaveLibraryModuleParam,
      final ParentComponent parentComponentParam) {
    // Assignment order matters. Each create call reads the provider fields it is given at that
    // moment, so a field used before it is assigned would be passed as null. Keep every provider
    // below the providers it takes.
    this.provideCrashnadoProvider = SquarewaveLibraryModule_ProvideCrashnadoFactory.create(squarewaveLibraryModuleParam);
    this.provideInputSampleRateProvider = AndroidDeviceParamsModule_ProvideInputSampleRateFactory.create(AndroidDeviceParamsModule_ProvideAndroidDeviceParamsFactory.create());
    // These five providers, together with the application provider further down, call the parent
    // component again on every get(); see the provider classes at the end of this file.
    this.mainThreadProvider = new MainThreadProvider(parentComponentParam);
    this.telephonyManagerProvider = new TelephonyManagerProvider(parentComponentParam);
    this.badEventSinkProvider = new BadEventSinkProvider(parentComponentParam);
    this.swipeBusProvider = new SwipeBusProvider(parentComponentParam);
    // Both the sample processor chain and the R4 decoder chain draw on this messenger provider.
    // The component does not cache it, so whether the two chains share one messenger depends on
    // the module's provideMessenger.
    this.provideMessengerProvider = SquarewaveLibraryModule_ProvideMessengerFactory.create(squarewaveLibraryModuleParam);
    this.messengerSampleProcessorProvider = MessengerSampleProcessor_Factory.create(provideMessengerProvider);
    this.provideSampleProcessorProvider = SquarewaveLibraryModule_ProvideSampleProcessorFactory.create(squarewaveLibraryModuleParam, messengerSampleProcessorProvider);
    // DoubleCheck makes the sample feeder a single lazily built instance for the life of the
    // component. Unwrapped providers, such as the sample processor's, pass every get() straight
    // through to their factory.
    this.provideSampleFeederProvider = DoubleCheck.provider(AudioModule_ProvideSampleFeederFactory.create(provideSampleProcessorProvider));
    this.provideO1SignalDecoderProvider = DoubleCheck.provider(DecoderModule_ProvideO1SignalDecoderFactory.create());
    this.messengerR4DecoderProvider = MessengerR4Decoder_Factory.create(provideMessengerProvider);
    this.provideR4DecoderProvider = SquarewaveLibraryModule_ProvideR4DecoderFactory.create(squarewaveLibraryModuleParam, messengerR4DecoderProvider);
    // The fast and slow SqLink decoders both draw on the same R4 decoder provider, which the
    // component does not cache.
    this.provideFastSqLinkSignalDecoderProvider = DecoderModule_ProvideFastSqLinkSignalDecoderFactory.create(provideR4DecoderProvider);
    this.provideR4FastSignalDecoderProvider = DecoderModule_ProvideR4FastSignalDecoderFactory.create(provideFastSqLinkSignalDecoderProvider);
    this.provideSlowSqLinkSignalDecoderProvider = DecoderModule_ProvideSlowSqLinkSignalDecoderFactory.create(provideR4DecoderProvider);
    this.provideR4SlowSignalDecoderProvider = DecoderModule_ProvideR4SlowSignalDecoderFactory.create(provideSlowSqLinkSignalDecoderProvider);
    this.provideGen2SignalDecoderProvider = DoubleCheck.provider(DecoderModule_ProvideGen2SignalDecoderFactory.create());
    // The classifying decoder is cached and receives the O1, fast R4, slow R4 and Gen2 decoders as
    // providers. Here O1 and Gen2 are cached single instances, while the two R4 chains are not.
    this.provideClassifyingDecoderProvider = DoubleCheck.provider(DecoderModule_ProvideClassifyingDecoderFactory.create(provideO1SignalDecoderProvider, provideR4FastSignalDecoderProvider, provideR4SlowSignalDecoderProvider, (Provider) provideGen2SignalDecoderProvider));
    this.provideSwipeEventLoggerProvider = SquarewaveLibraryModule_ProvideSwipeEventLoggerFactory.create(squarewaveLibraryModuleParam);
    // The swipe event logger provider is uncached. It goes to the event data forwarder here and
    // also directly to the squarewave decoder below.
    this.provideEventDataForwarderProvider = DoubleCheck.provider(AudioModule_ProvideEventDataForwarderFactory.create(provideSwipeEventLoggerProvider));
    this.provideCardReaderIdProvider = SquarewaveLibraryModule_ProvideCardReaderIdFactory.create(squarewaveLibraryModuleParam);
    this.provideReaderTypeProvider = SquarewaveLibraryModule_ProvideReaderTypeProviderFactory.create(squarewaveLibraryModuleParam);
    this.applicationProvider = new ApplicationProvider(parentComponentParam);
    // The headset listener is built from the parent's application and is not cached here. It is
    // passed to both the squarewave decoder and the mic recorder.
    this.androidHeadsetConnectionListenerProvider = AndroidHeadsetConnectionListener_Factory.create(applicationProvider);
    // This is the central cached node. It combines crash reporting, the bad event sink, the swipe
    // bus, the main thread, sample feeding, classifying decoding, a decoder executor from a new
    // factory, the sample processor, event forwarding, logging, the reader ID and type, and the
    // headset listener.
    this.provideSquarewaveDecoderProvider = DoubleCheck.provider(AudioModule_ProvideSquarewaveDecoderFactory.create(provideCrashnadoProvider, badEventSinkProvider, swipeBusProvider, mainThreadProvider, provideSampleFeederProvider, (Provider) provideClassifyingDecoderProvider, AsyncDecoderModule_ProvideDecoderExecutorFactory.create(), provideSampleProcessorProvider, provideEventDataForwarderProvider, provideSwipeEventLoggerProvider, provideCardReaderIdProvider, provideReaderTypeProvider, (Provider) androidHeadsetConnectionListenerProvider));
    // The cached mic recorder is the root that squarewave() fetches. It takes the input sample
    // rate, device parameters, the main thread, the telephony manager, the bad event sink, the
    // cached squarewave decoder provider and the headset listener provider.
    this.provideMicRecorderProvider = DoubleCheck.provider(AndroidAudioRecordingModule_ProvideMicRecorderFactory.create(provideCrashnadoProvider, provideInputSampleRateProvider, AndroidDeviceParamsModule_ProvideAndroidDeviceParamsFactory.create(), mainThreadProvider, telephonyManagerProvider, badEventSinkProvider, (Provider) provideSquarewaveDecoderProvider, (Provider) androidHeadsetConnectionListenerProvider));
  }

  @Override
  public SquarewaveLibrary squarewave() {
    // Each call returns a new SquarewaveLibrary, but both arguments come from DoubleCheck
    // providers. Every library from one component therefore shares the same recorder and the same
    // event forwarder. The first call builds whatever part of the chain under them has not been
    // built yet.
    return new SquarewaveLibrary(provideMicRecorderProvider.get(), provideEventDataForwarderProvider.get());
  }

  /**
   * Collects the two required inputs. Each setter throws NullPointerException on null right away,
   * and build() throws IllegalStateException if either input was never set.
   */
  public static final class Builder {
    private SquarewaveLibraryModule squarewaveLibraryModule;

    private SquarewaveLibraryComponent.ParentComponent parentComponent;

    private Builder() {
    }

    public Builder squarewaveLibraryModule(SquarewaveLibraryModule squarewaveLibraryModule) {
      this.squarewaveLibraryModule = Preconditions.checkNotNull(squarewaveLibraryModule);
      return this;
    }

    public Builder parentComponent(SquarewaveLibraryComponent.ParentComponent parentComponent) {
      this.parentComponent = Preconditions.checkNotNull(parentComponent);
      return this;
    }

    public SquarewaveLibraryComponent build() {
      Preconditions.checkBuilderRequirement(squarewaveLibraryModule, SquarewaveLibraryModule.class);
      Preconditions.checkBuilderRequirement(parentComponent, SquarewaveLibraryComponent.ParentComponent.class);
      return new DaggerSquarewaveLibraryComponent(squarewaveLibraryModule, parentComponent);
    }
  }

  /**
   * Adapts the parent component's application() to a Provider. It calls the parent on every get()
   * without caching and throws NullPointerException if the parent returns null. The other four
   * provider classes below follow the same pattern for their own parent methods.
   */
  private static final class ApplicationProvider implements Provider<Application> {
    private final ParentComponent parentComponent;

    ApplicationProvider(ParentComponent parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNullFromComponent(parentComponent.application());
    }
  }

  private static final class BadEventSinkProvider implements Provider<BadEventSink> {
    private final ParentComponent parentComponent;

    BadEventSinkProvider(ParentComponent parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public BadEventSink get() {
      return Preconditions.checkNotNullFromComponent(parentComponent.badEventSink());
    }
  }

  private static final class MainThreadProvider implements Provider<MainThread> {
    private final ParentComponent parentComponent;

    MainThreadProvider(ParentComponent parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public MainThread get() {
      return Preconditions.checkNotNullFromComponent(parentComponent.mainThread());
    }
  }

  private static final class SwipeBusProvider implements Provider<SwipeBus> {
    private final ParentComponent parentComponent;

    SwipeBusProvider(ParentComponent parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public SwipeBus get() {
      return Preconditions.checkNotNullFromComponent(parentComponent.swipeBus());
    }
  }

  private static final class TelephonyManagerProvider implements Provider<TelephonyManager> {
    private final ParentComponent parentComponent;

    TelephonyManagerProvider(ParentComponent parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public TelephonyManager get() {
      return Preconditions.checkNotNullFromComponent(parentComponent.telephonyManager());
    }
  }
}
