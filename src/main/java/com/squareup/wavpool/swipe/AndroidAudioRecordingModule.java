/*
 * Dagger bindings that build the MicRecorder from device parameters, sample rate and system
 * services, and offer it wherever a Recorder is requested. Device parameters come from the
 * included AndroidDeviceParamsModule.
 */
package com.squareup.wavpool.swipe;

import android.telephony.TelephonyManager;

import com.squareup.badbus.BadEventSink;
import com.squareup.crashnado.Crashnado;
import com.squareup.squarewave.AudioFilter;
import com.squareup.squarewave.wav.InputSampleRate;
import com.squareup.thread.executor.MainThread;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import javax.inject.Provider;

/** Audio recording dependencies. Includes devices params module */
@Module(includes = AndroidDeviceParamsModule.class)
public abstract class AndroidAudioRecordingModule {
  /**
   * The sample rate and audio filter arrive as providers, so MicRecorder can read them later
   * instead of fixing them at construction.
   */
  @Provides static MicRecorder provideMicRecorder(Crashnado crashnado,
      @InputSampleRate Provider<Integer> sampleRate, AndroidDeviceParams deviceParams,
      MainThread mainThread, TelephonyManager telephonyManager, BadEventSink bus,
      Provider<AudioFilter> audioFilterProvider, HeadsetConnectionListener headsetConnectionListener) {
    return new MicRecorder(crashnado, sampleRate, audioFilterProvider, deviceParams, mainThread,
        telephonyManager, bus, headsetConnectionListener);
  }

  /**
   * Any request for Recorder receives the MicRecorder built above.
   */
  @Binds abstract Recorder provideRecorder(MicRecorder micRecorder);
}
