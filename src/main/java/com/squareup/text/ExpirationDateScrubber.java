package com.squareup.text;

/**
 * Formats a card's expiration date as MM/YY while it is typed: keeps at most four digits, puts a
 * leading zero before a first month digit above 1, and refuses a month that isn't 01 to 12. The
 * slash follows the month as it is typed, and goes with the month's last digit when deleting.
 */
public class ExpirationDateScrubber implements InsertingScrubber {
  private static final int MAX_DIGITS = 4;

  private OnInvalidContentListener onInvalidContentListener;

  public void setOnInvalidContentListener(OnInvalidContentListener onInvalidContentListener) {
    this.onInvalidContentListener = onInvalidContentListener;
  }

  @Override public String scrub(String current, String proposed) {
    boolean deleting = proposed.length() < current.length();
    StringBuilder digits = new StringBuilder();
    boolean invalid = false;
    for (int i = 0, length = proposed.length(); i < length; i++) {
      char c = proposed.charAt(i);
      if (!Character.isDigit(c)) {
        if (c != '/') invalid = true;
        continue;
      }
      if (digits.length() == MAX_DIGITS) {
        invalid = true;
        break;
      }
      if (digits.length() == 0 && c > '1') {
        digits.append('0');
      } else if (digits.length() == 1) {
        int month = (digits.charAt(0) - '0') * 10 + (c - '0');
        if (month < 1 || month > 12) {
          invalid = true;
          continue;
        }
      }
      digits.append(c);
    }
    if (invalid && onInvalidContentListener != null) {
      onInvalidContentListener.onInvalidContent();
    }

    if (digits.length() < 2) return digits.toString();
    if (digits.length() == 2) {
      // Deleting the slash after a complete month deletes the month's last digit with it.
      if (deleting && current.length() == 3 && proposed.length() == 2) {
        return digits.substring(0, 1);
      }
      return deleting ? digits.toString() : digits + "/";
    }
    return digits.substring(0, 2) + "/" + digits.substring(2);
  }
}
