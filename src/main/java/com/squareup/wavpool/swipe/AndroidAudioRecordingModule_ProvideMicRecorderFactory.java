/*
 * Dagger factory that builds a MicRecorder by resolving its dependencies from providers and
 * delegating to AndroidAudioRecordingModule.provideMicRecorder. Each get() call builds a new
 * recorder. The sample-rate and audio-filter providers are forwarded unresolved, while the other
 * six dependencies are fetched at that moment. The static provideMicRecorder adds a null check on
 * the module's result.
 */
package com.squareup.wavpool.swipe;

import android.telephony.TelephonyManager;

import com.squareup.badbus.BadEventSink;
import com.squareup.crashnado.Crashnado;
import com.squareup.squarewave.AudioFilter;
import com.squareup.thread.executor.MainThread;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidAudioRecordingModule_ProvideMicRecorderFactory implements Factory<MicRecorder> {
  private final Provider<Crashnado> crashnadoProvider;

  /**
   * Kept as a provider and handed to MicRecorder as it is, so the rate is not fixed when the
   * factory is created.
   */
  private final Provider<Integer> sampleRateProvider;

  private final Provider<AndroidDeviceParams> deviceParamsProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<TelephonyManager> telephonyManagerProvider;

  private final Provider<BadEventSink> busProvider;

  /**
   * Forwarded as a provider, like sampleRateProvider, and never resolved by this factory.
   */
  private final Provider<AudioFilter> audioFilterProvider;

  private final Provider<HeadsetConnectionListener> headsetListenerProvider;

  public AndroidAudioRecordingModule_ProvideMicRecorderFactory(
      Provider<Crashnado> crashnadoProvider, Provider<Integer> sampleRateProvider,
      Provider<AndroidDeviceParams> deviceParamsProvider, Provider<MainThread> mainThreadProvider,
      Provider<TelephonyManager> telephonyManagerProvider, Provider<BadEventSink> busProvider,
      Provider<AudioFilter> audioFilterProvider,
      Provider<HeadsetConnectionListener> headsetListenerProvider) {
    this.crashnadoProvider = crashnadoProvider;
    this.sampleRateProvider = sampleRateProvider;
    this.deviceParamsProvider = deviceParamsProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.telephonyManagerProvider = telephonyManagerProvider;
    this.busProvider = busProvider;
    this.audioFilterProvider = audioFilterProvider;
    this.headsetListenerProvider = headsetListenerProvider;
  }

  /**
   * Resolves six providers now and passes the sample-rate and filter providers through; nothing is
   * cached, so each call yields a new MicRecorder.
   */
  @Override
  public MicRecorder get() {
    return provideMicRecorder(crashnadoProvider.get(), sampleRateProvider, deviceParamsProvider.get(), mainThreadProvider.get(), telephonyManagerProvider.get(), busProvider.get(), audioFilterProvider, headsetListenerProvider.get());
  }

  /**
   * Static creation entry point; it only stores the providers and resolves nothing yet.
   */
  public static AndroidAudioRecordingModule_ProvideMicRecorderFactory create(Provider<Crashnado> crashnadoProvider,
      Provider<Integer> sampleRateProvider, Provider<AndroidDeviceParams> deviceParamsProvider,
      Provider<MainThread> mainThreadProvider, Provider<TelephonyManager> telephonyManagerProvider,
      Provider<BadEventSink> busProvider, Provider<AudioFilter> audioFilterProvider,
      Provider<HeadsetConnectionListener> headsetListenerProvider) {
    return new AndroidAudioRecordingModule_ProvideMicRecorderFactory(crashnadoProvider, sampleRateProvider, deviceParamsProvider, mainThreadProvider, telephonyManagerProvider, busProvider, audioFilterProvider, headsetListenerProvider);
  }

  /**
   * checkNotNullFromProvides throws if the module method returns null, because this binding is not
   * marked nullable.
   */
  public static MicRecorder provideMicRecorder(Crashnado crashnado,
      Provider<Integer> sampleRateProvider, AndroidDeviceParams deviceParams, MainThread mainThread,
      TelephonyManager telephonyManager, BadEventSink bus,
      Provider<AudioFilter> audioFilterProvider, HeadsetConnectionListener headsetListener) {
    return Preconditions.checkNotNullFromProvides(AndroidAudioRecordingModule.provideMicRecorder(crashnado, sampleRateProvider, deviceParams, mainThread, telephonyManager, bus, audioFilterProvider, headsetListener));
  }
}
