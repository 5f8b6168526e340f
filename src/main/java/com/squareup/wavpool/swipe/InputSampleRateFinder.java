package com.squareup.wavpool.swipe;

import android.media.AudioFormat;
import android.media.AudioRecord;

import com.squareup.logging.RemoteLog;

import timber.log.Timber;

/** Find the highest sample rate that the device is able to support. */
public class InputSampleRateFinder {

  /** Sentinel value for when we weren't able to find a usable sample rate. */
  public static final int CANNOT_FIND_SAMPLE_RATE = -1;

  /** Sample rates to try, in order. */
  private static final int[] INPUT_SAMPLE_RATES = new int[] { 44100, 22050, 11025, 8000, };

  /**
   * Logs a warning if no valid sample rate was found, or if the sample rate was lower than normal.
   * <p/>
   * If {@code bestSampleRate} is positive, it is returned as is without scanning.
   */
  public static int find(int bestSampleRate) {
    // A positive rate is returned without touching AudioRecord. Zero or a negative value,
    // including CANNOT_FIND_SAMPLE_RATE, forces a fresh scan.
    if (bestSampleRate > 0) {
      return bestSampleRate;
    }

    int sampleRate = scanSampleRates();
    if (sampleRate == CANNOT_FIND_SAMPLE_RATE) {
      RemoteLog.w(new RuntimeException("getMinBufferSize() failed for all input sample rates."));
    } else if (sampleRate < INPUT_SAMPLE_RATES[0]) {
      RemoteLog.w(new RuntimeException(String.format("Using reduced input sample rate: %d", sampleRate)));
    }
    return sampleRate;
  }

  private static int scanSampleRates() {
    for (int sampleRate : INPUT_SAMPLE_RATES) {
      Timber.tag("InputSampleRateFinder").d("Trying input sample rate %d", sampleRate);
      // Starting at -1 means an exception from getMinBufferSize counts as unsupported, and the
      // loop moves on to the next rate. Error results from getMinBufferSize are not positive
      // either.
      int status = -1;
      try {
        status = AudioRecord.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_IN_MONO,
            AudioFormat.ENCODING_PCM_16BIT);
      } catch (Exception e) {
        RemoteLog.w(e, "Exception encountered while searching for supported input sample rate.");
      }
      // Parameters are supported if the status needed is not in error.
      if (status > 0) {
        return sampleRate;
      }
    }
    return CANNOT_FIND_SAMPLE_RATE;
  }
}
