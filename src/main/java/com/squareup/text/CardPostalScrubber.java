package com.squareup.text;

/** Checks of the postal code entered with a card (for the card's address verification). */
public final class CardPostalScrubber {
  private static final int MIN_LENGTH = 3;
  private static final int MAX_LENGTH = 10;

  private CardPostalScrubber() {
    throw new AssertionError();
  }

  /**
   * Whether {@code postalCode} can be a card's postal code anywhere: 3 to 10 letters and digits,
   * with at most single spaces or dashes between them.
   */
  public static boolean isValid(String postalCode) {
    if (postalCode == null) return false;
    String code = postalCode.trim();
    if (!code.matches("[A-Za-z0-9]+([ -][A-Za-z0-9]+)*")) return false;
    int alphanumerics = code.replaceAll("[ -]", "").length();
    return alphanumerics >= MIN_LENGTH && alphanumerics <= MAX_LENGTH;
  }
}
