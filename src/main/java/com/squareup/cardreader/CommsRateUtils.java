package com.squareup.cardreader;

import com.squareup.cardreader.lcr.CrCommsRate;

/** Helpers for the reader's comms rates. */
public final class CommsRateUtils {
  private static final String PREFIX = "CR_COMMS_RATE_";

  private CommsRateUtils() {
  }

  /** The rate's name without the native prefix, e.g. FAST; "null" for no rate. */
  public static String getShortName(CrCommsRate commsRate) {
    if (commsRate == null) return "null";
    String name = commsRate.name();
    return name.startsWith(PREFIX) ? name.substring(PREFIX.length()) : name;
  }
}
