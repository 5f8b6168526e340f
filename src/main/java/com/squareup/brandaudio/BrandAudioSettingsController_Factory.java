/*
 * Supplies BrandAudioSettingsController instances for Dagger from a provider of the Android
 * AudioManager. get resolves the provider on each call and passes the result to newInstance, which
 * calls the constructor.
 */
package com.squareup.brandaudio;

import android.media.AudioManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrandAudioSettingsController_Factory implements Factory<BrandAudioSettingsController> {
  private final Provider<AudioManager> audioManagerProvider;

  public BrandAudioSettingsController_Factory(Provider<AudioManager> audioManagerProvider) {
    this.audioManagerProvider = audioManagerProvider;
  }

  @Override
  public BrandAudioSettingsController get() {
    // A new controller is built on each call.
    return newInstance(audioManagerProvider.get());
  }

  public static BrandAudioSettingsController_Factory create(
      Provider<AudioManager> audioManagerProvider) {
    return new BrandAudioSettingsController_Factory(audioManagerProvider);
  }

  public static BrandAudioSettingsController newInstance(AudioManager audioManager) {
    return new BrandAudioSettingsController(audioManager);
  }
}
