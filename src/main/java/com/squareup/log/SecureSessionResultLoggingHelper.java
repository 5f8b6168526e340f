/*
 * Turns card-reader secure-session result codes into readable log text, and getValueForCardReader
 * puts the reader's type in front of that text.
 */
package com.squareup.log;

import com.squareup.cardreader.CardReaderInfo;
import com.squareup.cardreader.lcr.CrSecureSessionResult;

import java.util.Locale;

public class SecureSessionResultLoggingHelper {
  public static String getValueForCardReader(CrSecureSessionResult secureSessionResult,
      CardReaderInfo cardReaderInfo) {
    // Produces text such as the reader type followed by "Secure Session Success", using the string
    // form of the reader type.
    return cardReaderInfo.getReaderType() + " " + getDescription(secureSessionResult);
  }

  public static String getDescription(CrSecureSessionResult type) {
    // The switch has no default, so a constant not listed here falls through to the generic
    // message naming that constant; a null type throws NullPointerException at the switch.
    switch (type) {
      case CR_SECURESESSION_FEATURE_RESULT_SUCCESS:
        return "Secure Session Success";
      case CR_SECURESESSION_FEATURE_RESULT_INVALID_PARAMETER:
        return "Secure Session Invalid Parameter";
      case CR_SECURESESSION_FEATURE_RESULT_NOT_INITIALIZED:
        return "Secure Session Not Initialized";
      case CR_SECURESESSION_FEATURE_RESULT_ALREADY_INITIALIZED:
        return "Secure Session Already Initialized";
      case CR_SECURESESSION_FEATURE_RESULT_NOT_TERMINATED:
        return "Secure Session Not Terminated";
      case CR_SECURESESSION_FEATURE_RESULT_ALREADY_TERMINATED:
        return "Secure Session Already Terminated";
      case CR_SECURESESSION_FEATURE_RESULT_SESSION_ERROR:
        return "Secure Session Error";
      case CR_SECURESESSION_FEATURE_RESULT_CALL_UNEXPECTED:
        return "Secure Session Call Unexpected";
      case CR_SECURESESSION_FEATURE_RESULT_GENERIC_ERROR:
        return "Secure Session Generic Error";
      case CR_SECURESESSION_FEATURE_RESULT_NO_READER:
        return "Secure Session No Reader";
      case CR_SECURESESSION_FEATURE_RESULT_SERVER_DENY_ERROR:
        return "Secure Session Denied By Server";
      case CR_SECURESESSION_FEATURE_RESULT_MODULE_GENERIC_ERROR:
        return "Secure Session Module Generic Error";
      case CR_SECURESESSION_FEATURE_RESULT_MAX_READERS_CONNECTED:
        return "Secure Session Maximum Number of Readers Connected";
    }

    return String.format(Locale.US, "Unknown secure session result type: %s", type);
  }
}
