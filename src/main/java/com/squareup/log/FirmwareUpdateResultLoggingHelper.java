package com.squareup.log;

import com.squareup.cardreader.lcr.CrsFirmwareUpdateResult;

/** Turns firmware update results into readable text for logs. */
public class FirmwareUpdateResultLoggingHelper {
  public static String getDescription(CrsFirmwareUpdateResult result) {
    switch (result) {
      case CRS_FWUP_RESULT_SUCCESS:
        return "Firmware Update Success";
      case CRS_FWUP_RESULT_ERROR_UNKNOWN:
      default:
        return "Firmware Update Unknown Error";
    }
  }
}
