/*
 * Supplies RealVolumeControl instances through Dagger. Each get() builds a new one from the
 * AudioManager and the Float volume adjustment returned by the two providers. The static create
 * method builds the factory from those providers, and newInstance constructs the control directly.
 * The Float is unboxed to float on the way in, so a null adjustment throws NullPointerException.
 */
package com.squareup.wavpool.swipe;

import android.media.AudioManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealVolumeControl_Factory implements Factory<RealVolumeControl> {
  private final Provider<AudioManager> audioManagerProvider;

  private final Provider<Float> volumeAdjustmentProvider;

  public RealVolumeControl_Factory(Provider<AudioManager> audioManagerProvider,
      Provider<Float> volumeAdjustmentProvider) {
    this.audioManagerProvider = audioManagerProvider;
    this.volumeAdjustmentProvider = volumeAdjustmentProvider;
  }

  @Override
  public RealVolumeControl get() {
    // Both providers are queried on every call, and no instance is reused between calls.
    return newInstance(audioManagerProvider.get(), volumeAdjustmentProvider.get());
  }

  public static RealVolumeControl_Factory create(
      Provider<AudioManager> audioManagerProvider, Provider<Float> volumeAdjustmentProvider) {
    return new RealVolumeControl_Factory(audioManagerProvider, volumeAdjustmentProvider);
  }

  public static RealVolumeControl newInstance(
      AudioManager audioManager, float volumeAdjustment) {
    return new RealVolumeControl(audioManager, volumeAdjustment);
  }
}
