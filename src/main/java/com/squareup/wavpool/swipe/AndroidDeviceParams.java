package com.squareup.wavpool.swipe;

/** The audio settings this device needs for the reader, from {@link AndroidDeviceParamsModule}. */
public final class AndroidDeviceParams {
  /** The recording rate, or -1 when the device has no fixed one and it is found by probing. */
  public final int inputSampleRate;
  public final int outputSampleRate;
  /** True where the device's microphone input is inverted. */
  public final boolean invertedAudio;
  /** The share of the maximum volume to play at. */
  public final float volume;
  /**
   * Devices without a fixed recording rate record from the voice recognition source, which skips
   * the automatic gain that distorts the reader's signal; the older fixed-rate devices use the
   * plain microphone.
   */
  public final boolean useVoiceRecognition;

  public AndroidDeviceParams(int inputSampleRate, int outputSampleRate, boolean invertedAudio,
      float volume) {
    this.inputSampleRate = inputSampleRate;
    this.outputSampleRate = outputSampleRate;
    this.invertedAudio = invertedAudio;
    this.volume = volume;
    this.useVoiceRecognition = inputSampleRate == -1;
  }

  @Override public String toString() {
    return "AndroidDeviceParams{in=" + inputSampleRate + ", out=" + outputSampleRate
        + ", inverted=" + invertedAudio + ", volume=" + volume + "}";
  }
}
