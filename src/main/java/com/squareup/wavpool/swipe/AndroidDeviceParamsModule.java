/*
 * Chooses per-device audio parameters from android.os.Build fields and offers them to Dagger as
 * the input sample rate, output sample rate and volume. getDefaultDeviceParams matches the model,
 * device or product name against fixed lists, the manufacturer against a few names, and emulator
 * markers. It packs the results into an AndroidDeviceParams that the other provider methods read
 * from. A fresh AndroidDeviceParams is built on every request.
 */
package com.squareup.wavpool.swipe;

import android.os.Build;

import com.squareup.squarewave.wav.InputSampleRate;
import com.squareup.squarewave.wav.OutputSampleRate;

import dagger.Module;
import dagger.Provides;

/**
 * Provides device specific parameters.
 */
@Module
public abstract class AndroidDeviceParamsModule {
  public static final int STANDARD_OUTPUT_SAMPLE_RATE = 44100;
  /**
   * Output rate used when the manufacturer is LGE, compared ignoring case.
   */
  public static final int LG_OUTPUT_SAMPLE_RATE = 48000;

  public static final float STANDARD_VOLUME = 1.0f;
  /**
   * Output level for samsung and oneplus devices; every other device gets STANDARD_VOLUME.
   */
  public static final float REDUCED_VOLUME = 0.85f;

  @Provides public static AndroidDeviceParams provideAndroidDeviceParams() {
    return getDefaultDeviceParams();
  }

  /**
   * The raw input rate, which may be -1, goes through InputSampleRateFinder.find before it is
   * handed out.
   */
  @Provides @InputSampleRate static int provideInputSampleRate(AndroidDeviceParams deviceParams) {
    return InputSampleRateFinder.find(deviceParams.inputSampleRate);
  }

  @Provides @OutputSampleRate static int provideOutputSampleRate(AndroidDeviceParams androidDeviceParams) {
    return androidDeviceParams.outputSampleRate;
  }

  @Provides static float provideAudioVolume(AndroidDeviceParams androidDeviceParams) {
    return androidDeviceParams.volume;
  }

  public static AndroidDeviceParams getDefaultDeviceParams() {
    // Devices that are recorded at a fixed 44.1kHz input sample rate.
    final boolean oneOfBroken =
        oneOf("streak", "Desire HD", "HTC Desire S", "ADR6300", "htc_glacier", "PG86100",
            "PC36100", "PG06100", "T-Mobile G2", "Nexus One", "ADR6400L", "LS670", "thunderc",
            "MB860", "Droid", "DROID2", "DROID PRO", "DROIDX", "DROID X2", "MB855",
            "SCH-I510", "SPH-D700", "SGH-T959V", "SGH-T989", "SPH-P100",
            "Nexus S",
            "SPH-M920");

    // Devices that are recorded at a 22.05kHz input sample rate.
    final boolean oneOfVerySlow = oneOf("XT910", "XT912", "DROID RAZR", "SGH-T959");

    final boolean isEmulator = isEmulator();

    int inputSampleRate;
    // The checks run in order: the fixed-rate list wins over the slow list, and the emulator check
    // applies only to models on neither list.
    if (oneOfBroken) {
      inputSampleRate = 44100;
    } else if (oneOfVerySlow) {
      inputSampleRate = 22050;
    } else if (isEmulator) {
      inputSampleRate = 44100;
    } else {
      // Use "standard" device input sample rate.
      inputSampleRate = -1;
    }

    // LG requires output sampling rate at 48Khz.
    int outputSampleRate = STANDARD_OUTPUT_SAMPLE_RATE;
    // Only the manufacturer string decides the output rate; for example, LGE or lge gives 48000,
    // and anything else gives 44100.
    if (Build.MANUFACTURER.equalsIgnoreCase("LGE")) {
      outputSampleRate = LG_OUTPUT_SAMPLE_RATE;
    }

    boolean invertedAudio = false;
    // This condition is true for every manufacturer except motorola, because any non-motorola name
    // already satisfies the second test.
    if (Build.MANUFACTURER.equalsIgnoreCase("LGE") || !Build.MANUFACTURER.equalsIgnoreCase(
        "motorola")) {
      invertedAudio = true;
    }

    // Samsung and OnePlus devices get a reduced output level.
    float reducedVolume;
    if (Build.MANUFACTURER.equalsIgnoreCase("samsung") || Build.MANUFACTURER.equalsIgnoreCase("oneplus")) {
      reducedVolume = REDUCED_VOLUME;
    } else {
      reducedVolume = STANDARD_VOLUME;
    }
    return new AndroidDeviceParams(inputSampleRate, outputSampleRate, invertedAudio, reducedVolume);
  }

  /**
   * True for a generic brand on goldfish hardware, or for any device name that starts with
   * emulator; && binds tighter than ||.
   */
  public static boolean isEmulator() {
    return Build.BRAND.contains("generic") && Build.HARDWARE.contains("goldfish")
        || Build.DEVICE.startsWith("emulator");
  }

  /**
   * Returns true if this device's Build.MODEL, Build.DEVICE or Build.PRODUCT matches any of
   * {@code candidates}
   */
  private static boolean oneOf(String... candidates) {
    //noinspection ForLoopReplaceableByForEach
    for (int c = 0; c < candidates.length; c++) {
      // Each candidate must equal one of the three Build fields exactly, case included.
      String candidate = candidates[c];
      if (candidate.equals(Build.MODEL)
          || candidate.equals(Build.DEVICE)
          || candidate.equals(Build.PRODUCT)) {
        return true;
      }
    }
    return false;
  }
}
