/*
 * Keeps the typed percentage as text in percentBuilder. Each key handler edits that text, calls
 * update() to refresh the backspace, submit and digit states, then reports the new text through
 * onPercentUpdated. Clearing and backspace pass isShowError as true; digit and separator entry
 * pass false. Input is held to at most two whole digits, the value "100", or a short decimal with
 * two decimal places at most.
 */
package com.squareup.padlock;

import android.os.Vibrator;

/** Provides defaults for building a keypad that enters a percentage. */
public abstract class PercentageKeypadListener extends BaseUpdatingKeypadListener {
  private static final String ONE_HUNDRED = "100";
  private static final char DECIMAL = '.';
  private static final char ZERO = '0';

  private final StringBuilder percentBuilder;
  /**
   * Written when the decimal key is pressed and searched for by decimalIndex, so a locale
   * separator such as ',' works like '.'.
   */
  private final char decimalSeparator;

  public PercentageKeypadListener(Padlock padlock, Vibrator vibrator) {
    this(padlock, vibrator, null, DECIMAL);
  }

  public PercentageKeypadListener(
      Padlock padlock,
      Vibrator vibrator,
      String maybePercentage,
      char decimalSeparator) {
    super(vibrator, padlock);

    this.decimalSeparator = decimalSeparator;

    // Null or empty input starts an empty buffer; any other text is used as it is, without
    // checking.
    if (maybePercentage == null || maybePercentage.isEmpty()) {
      this.percentBuilder = new StringBuilder(5);
    } else {
      this.percentBuilder = new StringBuilder(maybePercentage);
    }
  }

  @Override public void onCancelClicked() {
  }

  @Override public void onSkipClicked() {
  }

  @Override public void onDigitClicked(int digit) {
    int decimalIndex = decimalIndex();

    String currentPercentage = getPercentage();

    // A third whole digit, whatever it is, replaces the entry with "100": "45" then 7 gives "100",
    // and "100" then any digit stays "100".
    if (decimalIndex == -1 && currentPercentage.length() >= 2) {
      // Too large
      percentBuilder.setLength(0);
      percentBuilder.append(ONE_HUNDRED);
    } else if (decimalIndex != -1) {
      // There's already a decimal. Limit to two decimal digits of precision.
      String decimalPart = currentPercentage.substring(decimalIndex);
      // The substring includes the separator, so "12.3" gives ".3" (length 2) and the digit is
      // appended; "12.34" gives ".34" (length 3) and the digit is ignored, though update() still
      // runs.
      if (decimalPart.length() < 3) {
        percentBuilder.append(digit);
      }
    } else {
      // Don't append leading zeros for regular numbers.
      if (currentPercentage.length() == 1 && currentPercentage.charAt(0) == ZERO) {
        // "0" then 0 stays "0" and reports without calling update(); "0" then 5 replaces the zero,
        // giving "5".
        if (digit == 0) {
          onPercentUpdated(percentBuilder.toString(), false);
          return;
        }
        percentBuilder.setLength(0);
      }
      percentBuilder.append(digit);
    }
    update();

    onPercentUpdated(percentBuilder.toString(), false);
  }

  @Override protected boolean digitsEnabled() {
    return true;
  }

  @Override public void onClearLongpressed() {
    // Apart from this vibration, it behaves the same as onClearClicked.
    vibrate(50);
    percentBuilder.setLength(0);
    percentBuilder.append(ZERO);
    update();

    onPercentUpdated(percentBuilder.toString(), true);
  }

  @Override public void onClearClicked() {
    percentBuilder.setLength(0);
    percentBuilder.append(ZERO);

    update();

    onPercentUpdated(percentBuilder.toString(), true);
  }

  @Override public void onBackspaceClicked() {
    // On an empty buffer nothing changes and no callback fires.
    if (percentBuilder.length() <= 0) return;

    percentBuilder.setLength(percentBuilder.length() - 1);

    update();

    onPercentUpdated(percentBuilder.toString(), true);
  }

  @Override public void onDecimalClicked() {
    if (decimalIndex() != -1) return;

    // Don't let them make a number that's too large.
    if (percentBuilder.length() >= 3) return;

    if (percentBuilder.length() == 0) percentBuilder.append(ZERO);
    percentBuilder.append(decimalSeparator);

    update();

    onPercentUpdated(percentBuilder.toString(), false);
  }

  @Override public void onPinDigitEntered(float duration, float distance) {
  }

  /**
   * Returns the first position of decimalSeparator, or -1 when there is none.
   */
  protected int decimalIndex() {
    for (int i = 0; i < percentBuilder.length(); i++) {
      if (percentBuilder.charAt(i) == decimalSeparator) {
        return i;
      }
    }
    return -1;
  }

  /**
   * @return the entered percentage
   */
  protected String getPercentage() {
    return percentBuilder.toString();
  }

  @Override protected boolean submitEnabled() {
    // A cleared entry of "0" still counts as non-empty, so submit stays enabled.
    return percentBuilder.length() != 0;
  }

  @Override protected boolean backspaceEnabled() {
    return percentBuilder.length() != 0;
  }

  public void update() {
    updateBackspaceState();
    updateSubmitState();
    updateDigitsState();
  }

  /**
   * isShowError is true after clear, long-press clear and backspace, and false after digit or
   * separator entry.
   */
  public abstract void onPercentUpdated(String newAmount, boolean isShowError);
}
