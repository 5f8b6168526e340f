/*
 * Supplies RealSinglePlayBrandAudioPlayer instances for Dagger from providers of the Application,
 * a SerialExecutor for audio work and a MediaPlayerFactory. create wraps the providers, get
 * resolves all three and passes them to newInstance, and newInstance calls the constructor with
 * ready values.
 */
package com.squareup.brandaudio;

import android.app.Application;

import com.squareup.thread.executor.SerialExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealSinglePlayBrandAudioPlayer_Factory implements Factory<RealSinglePlayBrandAudioPlayer> {
  private final Provider<Application> contextProvider;

  private final Provider<SerialExecutor> audioExecutorProvider;

  private final Provider<MediaPlayerFactory> mediaPlayerFactoryProvider;

  public RealSinglePlayBrandAudioPlayer_Factory(Provider<Application> contextProvider,
      Provider<SerialExecutor> audioExecutorProvider,
      Provider<MediaPlayerFactory> mediaPlayerFactoryProvider) {
    this.contextProvider = contextProvider;
    this.audioExecutorProvider = audioExecutorProvider;
    this.mediaPlayerFactoryProvider = mediaPlayerFactoryProvider;
  }

  @Override
  public RealSinglePlayBrandAudioPlayer get() {
    // Each call resolves all three providers and builds a new player. The argument order is
    // context, then executor, then media player factory.
    return newInstance(contextProvider.get(), audioExecutorProvider.get(), mediaPlayerFactoryProvider.get());
  }

  public static RealSinglePlayBrandAudioPlayer_Factory create(
      Provider<Application> contextProvider, Provider<SerialExecutor> audioExecutorProvider,
      Provider<MediaPlayerFactory> mediaPlayerFactoryProvider) {
    return new RealSinglePlayBrandAudioPlayer_Factory(contextProvider, audioExecutorProvider, mediaPlayerFactoryProvider);
  }

  public static RealSinglePlayBrandAudioPlayer newInstance(Application context,
      SerialExecutor audioExecutor, MediaPlayerFactory mediaPlayerFactory) {
    // Use this to build a player directly from values without going through providers.
    return new RealSinglePlayBrandAudioPlayer(context, audioExecutor, mediaPlayerFactory);
  }
}
