/*
 * Pulls the trailing run of up to four word characters from a Bluetooth device name.
 */
package com.squareup.cdx.blepairing;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LastFourDigits {

  /**
   * Example: "Reader ABCDEF" yields "CDEF", while a name ending in punctuation yields an empty
   * match at the end.
   */
  private static Pattern lastDigitsPattern = Pattern.compile("\\w{0,4}$");

  public static String getLastDigitsAsSerialNumber(String unparsedBluetoothName) {
    if (unparsedBluetoothName == null || unparsedBluetoothName.isEmpty()) return "";

    Matcher matcher = lastDigitsPattern.matcher(unparsedBluetoothName);

    if (matcher.find()) {
      return matcher.group(0);
    } else {
      return "";
    }
  }
}
