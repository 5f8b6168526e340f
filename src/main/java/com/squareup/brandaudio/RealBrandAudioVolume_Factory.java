/*
 * Supplies RealBrandAudioVolume instances for Dagger from a provider of the Android AudioManager.
 * get resolves the provider on each call and passes the result to newInstance, which calls the
 * constructor.
 */
package com.squareup.brandaudio;

import android.media.AudioManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealBrandAudioVolume_Factory implements Factory<RealBrandAudioVolume> {
  private final Provider<AudioManager> audioManagerProvider;

  public RealBrandAudioVolume_Factory(Provider<AudioManager> audioManagerProvider) {
    this.audioManagerProvider = audioManagerProvider;
  }

  @Override
  public RealBrandAudioVolume get() {
    // A new volume object is built on each call.
    return newInstance(audioManagerProvider.get());
  }

  public static RealBrandAudioVolume_Factory create(Provider<AudioManager> audioManagerProvider) {
    return new RealBrandAudioVolume_Factory(audioManagerProvider);
  }

  public static RealBrandAudioVolume newInstance(AudioManager audioManager) {
    return new RealBrandAudioVolume(audioManager);
  }
}
