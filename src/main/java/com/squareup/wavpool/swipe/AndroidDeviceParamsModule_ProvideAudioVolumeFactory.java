/*
 * Dagger factory for the volume float: each get() fetches AndroidDeviceParams from its provider
 * and returns its volume through AndroidDeviceParamsModule.provideAudioVolume.
 */
package com.squareup.wavpool.swipe;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AndroidDeviceParamsModule_ProvideAudioVolumeFactory implements Factory<Float> {
  private final Provider<AndroidDeviceParams> androidDeviceParamsProvider;

  public AndroidDeviceParamsModule_ProvideAudioVolumeFactory(
      Provider<AndroidDeviceParams> androidDeviceParamsProvider) {
    this.androidDeviceParamsProvider = androidDeviceParamsProvider;
  }

  @Override
  public Float get() {
    // The primitive float is boxed to Float to satisfy Factory<Float>, and nothing is cached
    // between calls.
    return provideAudioVolume(androidDeviceParamsProvider.get());
  }

  public static AndroidDeviceParamsModule_ProvideAudioVolumeFactory create(
      Provider<AndroidDeviceParams> androidDeviceParamsProvider) {
    return new AndroidDeviceParamsModule_ProvideAudioVolumeFactory(androidDeviceParamsProvider);
  }

  public static float provideAudioVolume(AndroidDeviceParams androidDeviceParams) {
    return AndroidDeviceParamsModule.provideAudioVolume(androidDeviceParams);
  }
}
