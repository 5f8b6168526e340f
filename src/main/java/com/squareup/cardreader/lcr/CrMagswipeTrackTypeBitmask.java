/*
 * Names the single bits of a track mask, with each constant carrying its bit value: 1, 2 and 4.
 */
package com.squareup.cardreader.lcr;

/**
 * Bits of the mask of magstripe tracks a swipe read; a swipe can set several.
 */
public enum CrMagswipeTrackTypeBitmask {
  CR_MAGSWIPE_TRACK_TYPE_BITMASK_ONE(1 << 0),
  CR_MAGSWIPE_TRACK_TYPE_BITMASK_TWO(1 << 1),
  CR_MAGSWIPE_TRACK_TYPE_BITMASK_THREE(1 << 2);

  public final int swigValue() {
    return swigValue;
  }

  public static CrMagswipeTrackTypeBitmask swigToEnum(int swigValue) {
    // Matches single bits only, so a mask of tracks one and two (value 3) throws; a combined mask
    // has to be tested bit by bit against swigValue().
    for (CrMagswipeTrackTypeBitmask swigEnum : CrMagswipeTrackTypeBitmask.class.getEnumConstants())
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + CrMagswipeTrackTypeBitmask.class + " with value " + swigValue);
  }

  private CrMagswipeTrackTypeBitmask(int swigValue) {
    this.swigValue = swigValue;
  }

  private final int swigValue;
}
