/*
 * Binds AudioGraphInitializer by resolving both providers on each get() call and delegating to
 * AndroidAudioPlaybackModule.provideAudioGraphInitiailizer, which rejects a null result.
 */
package com.squareup.wavpool.swipe;

import com.squareup.cardreader.CardReaderPauseAndResumer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidAudioPlaybackModule_ProvideAudioGraphInitiailizerFactory
    implements Factory<AudioGraphInitializer> {
  private final Provider<CardReaderPauseAndResumer> cardReaderPauseAndResumerProvider;

  private final Provider<AudioStartAndStopper> audioStartAndStopperProvider;

  public AndroidAudioPlaybackModule_ProvideAudioGraphInitiailizerFactory(
      Provider<CardReaderPauseAndResumer> cardReaderPauseAndResumerProvider,
      Provider<AudioStartAndStopper> audioStartAndStopperProvider) {
    this.cardReaderPauseAndResumerProvider = cardReaderPauseAndResumerProvider;
    this.audioStartAndStopperProvider = audioStartAndStopperProvider;
  }

  @Override
  public AudioGraphInitializer get() {
    // Both dependencies are resolved here rather than kept as providers, so each get() obtains
    // fresh values from them and the module builds a new initializer.
    return provideAudioGraphInitiailizer(
        cardReaderPauseAndResumerProvider.get(), audioStartAndStopperProvider.get());
  }

  public static AndroidAudioPlaybackModule_ProvideAudioGraphInitiailizerFactory create(
      Provider<CardReaderPauseAndResumer> cardReaderPauseAndResumerProvider,
      Provider<AudioStartAndStopper> audioStartAndStopperProvider) {
    return new AndroidAudioPlaybackModule_ProvideAudioGraphInitiailizerFactory(
        cardReaderPauseAndResumerProvider, audioStartAndStopperProvider);
  }

  public static AudioGraphInitializer provideAudioGraphInitiailizer(
      CardReaderPauseAndResumer cardReaderPauseAndResumer,
      AudioStartAndStopper audioStartAndStopper) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers of get() never receive null.
    return Preconditions.checkNotNullFromProvides(
        AndroidAudioPlaybackModule.provideAudioGraphInitiailizer(
            cardReaderPauseAndResumer, audioStartAndStopper));
  }
}
