/*
 * Dagger factory for the output sample rate: each get() resolves AndroidDeviceParams and returns
 * its outputSampleRate through AndroidDeviceParamsModule.provideOutputSampleRate.
 */
package com.squareup.wavpool.swipe;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AndroidDeviceParamsModule_ProvideOutputSampleRateFactory
    implements Factory<Integer> {
  private final Provider<AndroidDeviceParams> androidDeviceParamsProvider;

  public AndroidDeviceParamsModule_ProvideOutputSampleRateFactory(
      Provider<AndroidDeviceParams> androidDeviceParamsProvider) {
    this.androidDeviceParamsProvider = androidDeviceParamsProvider;
  }

  @Override
  public Integer get() {
    // The int result is boxed to Integer for Factory<Integer>.
    return provideOutputSampleRate(androidDeviceParamsProvider.get());
  }

  /**
   * Static creation entry point; it only stores the provider.
   */
  public static AndroidDeviceParamsModule_ProvideOutputSampleRateFactory create(
      Provider<AndroidDeviceParams> androidDeviceParamsProvider) {
    return new AndroidDeviceParamsModule_ProvideOutputSampleRateFactory(
        androidDeviceParamsProvider);
  }

  public static int provideOutputSampleRate(AndroidDeviceParams androidDeviceParams) {
    return AndroidDeviceParamsModule.provideOutputSampleRate(androidDeviceParams);
  }
}
