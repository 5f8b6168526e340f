/*
 * Builds AudioBackendLegacy for injection from eight providers, calling
 * LegacyLcrAudioModule.provideAudioBackend on each get(). Six dependencies are resolved at that
 * moment. The sample-rate and session providers are passed through untouched, so the backend
 * receives them as Provider objects. The static create builds the factory, and the static
 * provideAudioBackend lets a caller supply ready values and still get the null check.
 */
package com.squareup.wavpool.swipe;

import com.squareup.cardreader.CardReaderPointer;
import com.squareup.squarewave.EventDataListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class LegacyLcrAudioModule_ProvideAudioBackendFactory implements Factory<AudioBackendLegacy> {
  /**
   * Passed on as a provider and never resolved here, so get() computes no sample rate itself.
   */
  private final Provider<Integer> sampleRateProvider;

  /**
   * Shares the Integer type with sampleRateProvider, so argument order alone keeps input and
   * output rates apart. Unlike the input rate, this one is unwrapped to a value on every get() and
   * reaches the module as outputAudioRate.
   */
  private final Provider<Integer> outputSampleRateProvider;

  private final Provider<AudioPlayer> audioPlayerProvider;

  private final Provider<ExecutorService> lcrExecutorProvider;

  /**
   * Passed through unresolved like the sample rate, so no CardReaderPointer has to exist when the
   * backend is built.
   */
  private final Provider<CardReaderPointer> sessionProvider;

  private final Provider<EventDataListener> eventDataListenerProvider;

  private final Provider<AudioBackendBridge> audioBackendBridgeProvider;

  private final Provider<CardReaderBridge> cardReaderBridgeProvider;

  public LegacyLcrAudioModule_ProvideAudioBackendFactory(
      Provider<Integer> sampleRateProvider,
      Provider<Integer> outputSampleRateProvider,
      Provider<AudioPlayer> audioPlayerProvider,
      Provider<ExecutorService> lcrExecutorProvider,
      Provider<CardReaderPointer> sessionProvider,
      Provider<EventDataListener> eventDataListenerProvider,
      Provider<AudioBackendBridge> audioBackendBridgeProvider,
      Provider<CardReaderBridge> cardReaderBridgeProvider) {
    this.sampleRateProvider = sampleRateProvider;
    this.outputSampleRateProvider = outputSampleRateProvider;
    this.audioPlayerProvider = audioPlayerProvider;
    this.lcrExecutorProvider = lcrExecutorProvider;
    this.sessionProvider = sessionProvider;
    this.eventDataListenerProvider = eventDataListenerProvider;
    this.audioBackendBridgeProvider = audioBackendBridgeProvider;
    this.cardReaderBridgeProvider = cardReaderBridgeProvider;
  }

  @Override
  public AudioBackendLegacy get() {
    // Argument order mirrors the module method. The first and fifth arguments stay providers,
    // while the other six are unwrapped with get() on this call, so a new backend receives their
    // current values.
    return provideAudioBackend(
        sampleRateProvider,
        outputSampleRateProvider.get(),
        audioPlayerProvider.get(),
        lcrExecutorProvider.get(),
        sessionProvider,
        eventDataListenerProvider.get(),
        audioBackendBridgeProvider.get(),
        cardReaderBridgeProvider.get());
  }

  public static LegacyLcrAudioModule_ProvideAudioBackendFactory create(
      Provider<Integer> sampleRateProvider,
      Provider<Integer> outputSampleRateProvider,
      Provider<AudioPlayer> audioPlayerProvider,
      Provider<ExecutorService> lcrExecutorProvider,
      Provider<CardReaderPointer> sessionProvider,
      Provider<EventDataListener> eventDataListenerProvider,
      Provider<AudioBackendBridge> audioBackendBridgeProvider,
      Provider<CardReaderBridge> cardReaderBridgeProvider) {
    return new LegacyLcrAudioModule_ProvideAudioBackendFactory(sampleRateProvider, outputSampleRateProvider, audioPlayerProvider, lcrExecutorProvider, sessionProvider, eventDataListenerProvider, audioBackendBridgeProvider, cardReaderBridgeProvider);
  }

  /**
   * Proxies {@link LegacyLcrAudioModule#provideAudioBackend(Provider, Integer, AudioPlayer, ExecutorService, Provider, EventDataListener, AudioBackendBridge, CardReaderBridge)}.
   */
  public static AudioBackendLegacy provideAudioBackend(
      Provider<Integer> sampleRate,
      Integer outputAudioRate,
      AudioPlayer audioPlayer,
      ExecutorService lcrExecutor,
      Provider<CardReaderPointer> session,
      EventDataListener eventDataListener,
      AudioBackendBridge audioBackendBridge,
      CardReaderBridge cardReaderBridge) {
    // Rejects a null backend with NullPointerException, so get() never returns null.
    return Preconditions.checkNotNullFromProvides(
        LegacyLcrAudioModule.provideAudioBackend(sampleRate, outputAudioRate, audioPlayer, lcrExecutor, session, eventDataListener, audioBackendBridge, cardReaderBridge));
  }
}
