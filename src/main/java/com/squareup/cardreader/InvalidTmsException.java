package com.squareup.cardreader;

import com.squareup.CountryCode;
import com.squareup.logging.RemoteLog;

/**
 * A reader reported a terminal-management country the app doesn't serve. Only logged: the buyer
 * sees the invalid-TMS screen.
 */
public class InvalidTmsException extends RuntimeException {
  public InvalidTmsException(CountryCode tmsCountryCode) {
    super("Reader has an invalid TMS country code: " + tmsCountryCode);
  }

  public static void remoteLog(CountryCode tmsCountryCode) {
    RemoteLog.w(new InvalidTmsException(tmsCountryCode));
  }
}
