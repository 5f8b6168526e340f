/*
 * Returns up to four trailing letters, digits or underscores of a string, or "" for null. For
 * example, "AB-12CD9" gives "2CD9", and a string ending in ")" gives "".
 */
package com.squareup.ui.settings.paymentdevices.pairing;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LastFourDigits {
  private static Pattern lastDigitsPattern = Pattern.compile("\\w{0,4}$");

  public static String getLastDigitsAsSerialNumber(String serialNumber) {
    if (serialNumber == null) {
      return "";
    }

    Matcher matcher = lastDigitsPattern.matcher(serialNumber);
    return matcher.find() ? matcher.group(0) : "";
  }
}
