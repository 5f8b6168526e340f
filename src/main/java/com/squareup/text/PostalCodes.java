package com.squareup.text;

import java.util.regex.Pattern;

/** Checks of the shape of postal codes. */
public final class PostalCodes {
  /** Five digits, optionally followed by a dash and four more (ZIP+4). */
  private static final Pattern US_ZIP_CODE = Pattern.compile("\\d{5}(-\\d{4})?");

  /**
   * Letter, digit, letter, an optional space, then digit, letter, digit; the letters D, F, I, O,
   * Q and U never appear, nor W or Z first.
   */
  private static final Pattern CA_POSTAL_CODE = Pattern.compile(
      "[ABCEGHJ-NPRSTVXY]\\d[ABCEGHJ-NPRSTV-Z] ?\\d[ABCEGHJ-NPRSTV-Z]\\d",
      Pattern.CASE_INSENSITIVE);

  private PostalCodes() {
    throw new AssertionError();
  }

  public static boolean isUsZipCode(CharSequence code) {
    return code != null && US_ZIP_CODE.matcher(code.toString().trim()).matches();
  }

  public static boolean isCaPostalCode(CharSequence code) {
    return code != null && CA_POSTAL_CODE.matcher(code.toString().trim()).matches();
  }
}
