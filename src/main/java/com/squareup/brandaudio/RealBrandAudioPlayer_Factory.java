/*
 * Supplies RealBrandAudioPlayer instances for Dagger from five providers: the Application, a
 * SerialExecutor for audio work, a ThreadEnforcer, the brand audio settings controller and a
 * MediaPlayerFactory. create wraps the providers, get resolves all five and hands them to
 * newInstance, and newInstance calls the constructor with ready values.
 */
package com.squareup.brandaudio;

import android.app.Application;

import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.thread.executor.SerialExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealBrandAudioPlayer_Factory implements Factory<RealBrandAudioPlayer> {
  /**
   * The Application is passed to the player as its context argument.
   */
  private final Provider<Application> contextProvider;

  private final Provider<SerialExecutor> audioExecutorProvider;

  private final Provider<ThreadEnforcer> threadEnforcerProvider;

  private final Provider<BrandAudioSettingsController> brandAudioSettingsControllerProvider;

  private final Provider<MediaPlayerFactory> mediaPlayerFactoryProvider;

  public RealBrandAudioPlayer_Factory(Provider<Application> contextProvider,
      Provider<SerialExecutor> audioExecutorProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider,
      Provider<BrandAudioSettingsController> brandAudioSettingsControllerProvider,
      Provider<MediaPlayerFactory> mediaPlayerFactoryProvider) {
    this.contextProvider = contextProvider;
    this.audioExecutorProvider = audioExecutorProvider;
    this.threadEnforcerProvider = threadEnforcerProvider;
    this.brandAudioSettingsControllerProvider = brandAudioSettingsControllerProvider;
    this.mediaPlayerFactoryProvider = mediaPlayerFactoryProvider;
  }

  @Override
  public RealBrandAudioPlayer get() {
    // Every provider is resolved again on each call, so each call builds a new player from
    // whatever the providers return then. The argument order must match newInstance and the
    // constructor.
    return newInstance(contextProvider.get(), audioExecutorProvider.get(), threadEnforcerProvider.get(), brandAudioSettingsControllerProvider.get(), mediaPlayerFactoryProvider.get());
  }

  public static RealBrandAudioPlayer_Factory create(Provider<Application> contextProvider,
      Provider<SerialExecutor> audioExecutorProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider,
      Provider<BrandAudioSettingsController> brandAudioSettingsControllerProvider,
      Provider<MediaPlayerFactory> mediaPlayerFactoryProvider) {
    // Providers are stored without being resolved. Nothing is obtained from them until get runs.
    return new RealBrandAudioPlayer_Factory(contextProvider, audioExecutorProvider, threadEnforcerProvider, brandAudioSettingsControllerProvider, mediaPlayerFactoryProvider);
  }

  public static RealBrandAudioPlayer newInstance(Application context,
      SerialExecutor audioExecutor, ThreadEnforcer threadEnforcer,
      BrandAudioSettingsController brandAudioSettingsController,
      MediaPlayerFactory mediaPlayerFactory) {
    // Use this to build a player directly from values, for example in tests, without going through
    // providers.
    return new RealBrandAudioPlayer(context, audioExecutor, threadEnforcer, brandAudioSettingsController, mediaPlayerFactory);
  }
}
