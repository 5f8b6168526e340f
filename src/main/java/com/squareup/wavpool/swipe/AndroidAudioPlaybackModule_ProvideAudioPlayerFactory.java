/*
 * Binds AudioPlayer from five providers. On each get() four of them are resolved, and audioRunning
 * is passed through as a provider so the player can read it on demand. The static create and
 * provideAudioPlayer methods let the same construction run without a factory instance, and a null
 * from the module method becomes an exception.
 */
package com.squareup.wavpool.swipe;

import com.squareup.cardreader.CardReaderListeners;
import com.squareup.thread.executor.MainThread;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidAudioPlaybackModule_ProvideAudioPlayerFactory
    implements Factory<AudioPlayer> {
  private final Provider<Integer> outputSampleRateProvider;
  private final Provider<Boolean> audioRunningProvider;
  private final Provider<AudioTrackFinisher> audioTrackFinisherProvider;
  private final Provider<CardReaderListeners> cardReaderListenersProvider;
  private final Provider<MainThread> mainThreadProvider;

  public AndroidAudioPlaybackModule_ProvideAudioPlayerFactory(
      Provider<Integer> outputSampleRateProvider,
      Provider<Boolean> audioRunningProvider,
      Provider<AudioTrackFinisher> audioTrackFinisherProvider,
      Provider<CardReaderListeners> cardReaderListenersProvider,
      Provider<MainThread> mainThreadProvider) {
    this.outputSampleRateProvider = outputSampleRateProvider;
    this.audioRunningProvider = audioRunningProvider;
    this.audioTrackFinisherProvider = audioTrackFinisherProvider;
    this.cardReaderListenersProvider = cardReaderListenersProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public AudioPlayer get() {
    return provideAudioPlayer(
        outputSampleRateProvider.get(),
        audioRunningProvider,
        audioTrackFinisherProvider.get(),
        cardReaderListenersProvider.get(),
        mainThreadProvider.get());
  }

  public static AndroidAudioPlaybackModule_ProvideAudioPlayerFactory create(
      Provider<Integer> outputSampleRateProvider,
      Provider<Boolean> audioRunningProvider,
      Provider<AudioTrackFinisher> audioTrackFinisherProvider,
      Provider<CardReaderListeners> cardReaderListenersProvider,
      Provider<MainThread> mainThreadProvider) {
    return new AndroidAudioPlaybackModule_ProvideAudioPlayerFactory(
        outputSampleRateProvider,
        audioRunningProvider,
        audioTrackFinisherProvider,
        cardReaderListenersProvider,
        mainThreadProvider);
  }

  public static AudioPlayer provideAudioPlayer(
      Integer outputSampleRate,
      Provider<Boolean> audioRunning,
      AudioTrackFinisher audioTrackFinisher,
      CardReaderListeners cardReaderListeners,
      MainThread mainThread) {
    // Rejects a null AudioPlayer with a NullPointerException before it reaches the graph.
    return Preconditions.checkNotNullFromProvides(
        AndroidAudioPlaybackModule.provideAudioPlayer(
            outputSampleRate,
            audioRunning,
            audioTrackFinisher,
            cardReaderListeners,
            mainThread));
  }
}
