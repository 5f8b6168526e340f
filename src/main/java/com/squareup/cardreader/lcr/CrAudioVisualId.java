package com.squareup.cardreader.lcr;

/**
 * Audio-visual cues the reader asks the app to play.
 * Values are numbered from 0 in declaration order, as the native side numbers them.
 */
public enum CrAudioVisualId {
  CR_AUDIO_VISUAL_MASTERCARD_SUCCESS;

  public final int swigValue() {
    return swigValue;
  }

  public static CrAudioVisualId swigToEnum(int swigValue) {
    CrAudioVisualId[] swigValues = CrAudioVisualId.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (CrAudioVisualId swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + CrAudioVisualId.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private CrAudioVisualId() {
    this.swigValue = SwigNext.next++;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
