/*
 * Dagger factory for SquarewaveDecoder. It keeps one provider per dependency, and each get
 * resolves all thirteen at that moment and hands them to the static provideSquarewaveDecoder,
 * which calls AudioModule.provideSquarewaveDecoder and rejects a null result with
 * NullPointerException. Every get therefore builds a new decoder unless scoping is applied around
 * this factory. Argument order follows the module method's parameters, with cardReaderId before
 * readerTypeProvider; the module then swaps those two when calling the decoder's constructor.
 */
package com.squareup.wavpool.swipe;

import com.squareup.badbus.BadEventSink;
import com.squareup.cardreader.CardReaderId;
import com.squareup.crashnado.Crashnado;
import com.squareup.logging.SwipeEventLogger;
import com.squareup.squarewave.EventDataForwarder;
import com.squareup.squarewave.SampleFeeder;
import com.squareup.squarewave.SignalDecoder;
import com.squareup.squarewave.gum.SampleProcessor;
import com.squareup.thread.executor.MainThread;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

/**
 * Factory for SquarewaveDecoder; create and the constructor both take the providers in the same
 * order as the module method's parameters.
 */
public final class AudioModule_ProvideSquarewaveDecoderFactory implements Factory<SquarewaveDecoder> {
  /**
   * Each field holds a provider rather than a value, so dependencies are looked up afresh on every
   * get, not once at construction.
   */
  private final Provider<Crashnado> crashnadoProvider;
  private final Provider<BadEventSink> busProvider;
  private final Provider<SwipeBus> swipeBusProvider;
  private final Provider<MainThread> mainThreadProvider;
  private final Provider<SampleFeeder> sampleFeederProvider;
  private final Provider<SignalDecoder> decoderProvider;
  private final Provider<ExecutorService> decoderExecutorProvider;
  private final Provider<SampleProcessor> sampleProcessorProvider;
  private final Provider<EventDataForwarder> eventDataForwarderProvider;
  private final Provider<SwipeEventLogger> loggerProvider;
  private final Provider<CardReaderId> cardReaderIdProvider;
  /**
   * Despite its name this is a provider of ReaderTypeProvider, not itself the reader type source.
   */
  private final Provider<ReaderTypeProvider> readerTypeProvider;
  private final Provider<HeadsetConnectionListener> headsetListenerProvider;

  /**
   * Only stores the thirteen providers; no dependency is resolved here.
   */
  public AudioModule_ProvideSquarewaveDecoderFactory(Provider<Crashnado> crashnadoProvider, Provider<BadEventSink> busProvider, Provider<SwipeBus> swipeBusProvider, Provider<MainThread> mainThreadProvider, Provider<SampleFeeder> sampleFeederProvider, Provider<SignalDecoder> decoderProvider, Provider<ExecutorService> decoderExecutorProvider, Provider<SampleProcessor> sampleProcessorProvider, Provider<EventDataForwarder> eventDataForwarderProvider, Provider<SwipeEventLogger> loggerProvider, Provider<CardReaderId> cardReaderIdProvider, Provider<ReaderTypeProvider> readerTypeProvider, Provider<HeadsetConnectionListener> headsetListenerProvider) {  
    this.crashnadoProvider = crashnadoProvider;
    this.busProvider = busProvider;
    this.swipeBusProvider = swipeBusProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.sampleFeederProvider = sampleFeederProvider;
    this.decoderProvider = decoderProvider;
    this.decoderExecutorProvider = decoderExecutorProvider;
    this.sampleProcessorProvider = sampleProcessorProvider;
    this.eventDataForwarderProvider = eventDataForwarderProvider;
    this.loggerProvider = loggerProvider;
    this.cardReaderIdProvider = cardReaderIdProvider;
    this.readerTypeProvider = readerTypeProvider;
    this.headsetListenerProvider = headsetListenerProvider;
  }

  /**
   * Resolves every provider in parameter order and delegates; a provider that throws aborts the
   * build before any decoder exists.
   */
  @Override public SquarewaveDecoder get() {  
    return provideSquarewaveDecoder(crashnadoProvider.get(), busProvider.get(), swipeBusProvider.get(), mainThreadProvider.get(), sampleFeederProvider.get(), decoderProvider.get(), decoderExecutorProvider.get(), sampleProcessorProvider.get(), eventDataForwarderProvider.get(), loggerProvider.get(), cardReaderIdProvider.get(), readerTypeProvider.get(), headsetListenerProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, taking the providers in the same order.
   */
  public static AudioModule_ProvideSquarewaveDecoderFactory create(Provider<Crashnado> crashnadoProvider, Provider<BadEventSink> busProvider, Provider<SwipeBus> swipeBusProvider, Provider<MainThread> mainThreadProvider, Provider<SampleFeeder> sampleFeederProvider, Provider<SignalDecoder> decoderProvider, Provider<ExecutorService> decoderExecutorProvider, Provider<SampleProcessor> sampleProcessorProvider, Provider<EventDataForwarder> eventDataForwarderProvider, Provider<SwipeEventLogger> loggerProvider, Provider<CardReaderId> cardReaderIdProvider, Provider<ReaderTypeProvider> readerTypeProvider, Provider<HeadsetConnectionListener> headsetListenerProvider) {  
    return new AudioModule_ProvideSquarewaveDecoderFactory(crashnadoProvider, busProvider, swipeBusProvider, mainThreadProvider, sampleFeederProvider, decoderProvider, decoderExecutorProvider, sampleProcessorProvider, eventDataForwarderProvider, loggerProvider, cardReaderIdProvider, readerTypeProvider, headsetListenerProvider);
  }

  /**
   * Lets callers with resolved values build a decoder directly;
   * Preconditions.checkNotNullFromProvides throws NullPointerException if the module method
   * returns null.
   */
  public static SquarewaveDecoder provideSquarewaveDecoder(Crashnado crashnado, BadEventSink bus, SwipeBus swipeBus, MainThread mainThread, SampleFeeder sampleFeeder, SignalDecoder decoder, ExecutorService decoderExecutor, SampleProcessor sampleProcessor, EventDataForwarder eventDataForwarder, SwipeEventLogger logger, CardReaderId cardReaderId, ReaderTypeProvider readerTypeProvider, HeadsetConnectionListener headsetListener) {
    return Preconditions.checkNotNullFromProvides(
        AudioModule.provideSquarewaveDecoder(crashnado, bus, swipeBus, mainThread, sampleFeeder, decoder, decoderExecutor, sampleProcessor, eventDataForwarder, logger, cardReaderId, readerTypeProvider, headsetListener));
  }
}
