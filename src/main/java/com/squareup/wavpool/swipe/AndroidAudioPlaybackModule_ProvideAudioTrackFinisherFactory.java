/*
 * Binds AudioTrackFinisher by resolving the main thread on each get() while keeping the sample
 * rate as a provider. It delegates to AndroidAudioPlaybackModule.provideAudioTrackFinisher, and a
 * null result is rejected.
 */
package com.squareup.wavpool.swipe;

import com.squareup.thread.executor.MainThread;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidAudioPlaybackModule_ProvideAudioTrackFinisherFactory
    implements Factory<AudioTrackFinisher> {
  private final Provider<MainThread> mainThreadProvider;

  private final Provider<Integer> sampleRateProvider;

  public AndroidAudioPlaybackModule_ProvideAudioTrackFinisherFactory(
      Provider<MainThread> mainThreadProvider, Provider<Integer> sampleRateProvider) {
    this.mainThreadProvider = mainThreadProvider;
    this.sampleRateProvider = sampleRateProvider;
  }

  @Override
  public AudioTrackFinisher get() {
    // The sample-rate provider is passed on unresolved, so the rate is read only when the finisher
    // calls get() on it, not when this binding is built.
    return provideAudioTrackFinisher(mainThreadProvider.get(), sampleRateProvider);
  }

  public static AndroidAudioPlaybackModule_ProvideAudioTrackFinisherFactory create(
      Provider<MainThread> mainThreadProvider, Provider<Integer> sampleRateProvider) {
    return new AndroidAudioPlaybackModule_ProvideAudioTrackFinisherFactory(
        mainThreadProvider, sampleRateProvider);
  }

  public static AudioTrackFinisher provideAudioTrackFinisher(
      MainThread mainThread, Provider<Integer> sampleRateProvider) {
    return Preconditions.checkNotNullFromProvides(
        AndroidAudioPlaybackModule.provideAudioTrackFinisher(mainThread, sampleRateProvider));
  }
}
