/*
 * Dagger factory for the input sample rate: get() resolves AndroidDeviceParams and delegates to
 * AndroidDeviceParamsModule.provideInputSampleRate, so InputSampleRateFinder.find runs on each
 * call.
 */
package com.squareup.wavpool.swipe;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AndroidDeviceParamsModule_ProvideInputSampleRateFactory implements Factory<Integer> {
  private final Provider<AndroidDeviceParams> deviceParamsProvider;

  public AndroidDeviceParamsModule_ProvideInputSampleRateFactory(
      Provider<AndroidDeviceParams> deviceParamsProvider) {
    this.deviceParamsProvider = deviceParamsProvider;
  }

  @Override
  public Integer get() {
    // The int result is boxed to Integer for Factory<Integer>.
    return provideInputSampleRate(deviceParamsProvider.get());
  }

  public static AndroidDeviceParamsModule_ProvideInputSampleRateFactory create(
      Provider<AndroidDeviceParams> deviceParamsProvider) {
    return new AndroidDeviceParamsModule_ProvideInputSampleRateFactory(deviceParamsProvider);
  }

  public static int provideInputSampleRate(AndroidDeviceParams deviceParams) {
    return AndroidDeviceParamsModule.provideInputSampleRate(deviceParams);
  }
}
