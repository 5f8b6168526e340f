package com.squareup.cardreader.lcr;

/**
 * The sound an e-money transaction asks the app to play.
 * Values are numbered from 0 in declaration order, as the native side numbers them.
 */
public enum CrsTmnAudio {
  TMN_AUDIO_NONE,
  TMN_AUDIO_SUCCESS,
  TMN_AUDIO_FAILURE,
  TMN_AUDIO_RETAP,
  TMN_AUDIO_INSUFFICIENT_BALANCE;

  public final int swigValue() {
    return swigValue;
  }

  public static CrsTmnAudio swigToEnum(int swigValue) {
    CrsTmnAudio[] swigValues = CrsTmnAudio.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (CrsTmnAudio swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + CrsTmnAudio.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private CrsTmnAudio() {
    this.swigValue = SwigNext.next++;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
