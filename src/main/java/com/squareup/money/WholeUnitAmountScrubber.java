package com.squareup.money;

import com.squareup.text.SelectableTextScrubber;
import com.squareup.util.Characters;
import com.squareup.util.Strings;

/**
 * Displays amounts without a decimal point or decimal part.
 *
 * Put digits in from the right, like money.
 *
 * Supports empty string in place of zero.
 *
 * Supports an unselectable suffix (see {@link #nonSelectableSuffix()}).
 */
public abstract class WholeUnitAmountScrubber implements SelectableTextScrubber {
  public enum ZeroState {
    /**
     * The entire text box can be cleared, showing a hint.
     */
    BLANKABLE,
    /**
     * The text box can never be made completely blank, must always show a
     * functional amount.
     */
    NOT_BLANKABLE,
    /**
     * The text box may be completely blank while the value is zero, but not while
     * positive.
     */
    BLANK_ON_ZERO,
    /**
     * Zero is never displayed; the text box is blank instead.
     */
    NEVER_ZERO;
  }

  /**
   * @param decimalPartLength between 0 and 5 (inclusive)
   * @return 999999 for length 0 and 999999999 for length 3
   */
  public static long maxValueFor(int decimalPartLength) {
    // The number of digits allowed is 6 plus decimalPartLength, e.g. length 2 gives eight nines.
    // Lengths 4 and 5 exceed int range, hence the long literals.
    switch (decimalPartLength) {
      case 0:
        return 999999;
      case 1:
        return 9999999;
      case 2:
        return 99999999;
      case 3:
        return 999999999;
      case 4:
        return 9999999999L;
      case 5:
        return 99999999999L;
      default:
        throw new IllegalArgumentException(
            "Decimal part length must be between 0 and 5 (inclusive) but was "
                + decimalPartLength);
    }
  }

  private final long maxValue;
  private final ZeroState zeroState;

  /**
   * maxValue is compared with the parsed digits of the field. Larger input is clamped, not
   * rejected.
   */
  public WholeUnitAmountScrubber(long maxValue, ZeroState zeroState) {
    this.maxValue = maxValue;
    this.zeroState = zeroState;
  }

  /** Override to provide the actual text to display in the field. */
  protected abstract String formatAmount(long proposedAmount);

  /**
   * Characters in this suffix may not be selected.  Calculates selection
   * indices as though the suffix were not present.
   *
   * The empty string is the default, and indicates there is no
   * unselectable suffix.  Subclasses can override to return another
   * value.
   */
  protected String nonSelectableSuffix() {
    return "";
  }


  @Override public SelectableText scrub(SelectableText previous, SelectableText proposed) {

    if (Strings.isEmpty(previous.text) && Strings.isEmpty(proposed.text)) {
      // Short circuit empty text to avoid negative selection indices in our
      // calculations.
      return new SelectableText("");
    }

    // The cursor is tracked as a count of digits to its right. That keeps it beside the same
    // digits after reformatting adds or moves separators.
    int digitsToRight = 0;
    if (previous.text.equals(proposed.text)) {
      // Proposed text is identical to previous text, so only the selection
      // changed.  Use the proposed selection end.
      digitsToRight = countDigitsToRight(proposed.text, proposed.selectionEnd);
    } else {
      // The text changed.  Use the previous selection end.
      digitsToRight = countDigitsToRight(previous.text, previous.selectionEnd);
    }

    // The suffix is cut before stripping non-digits so digits inside the suffix are never read as
    // amount.
    String numericText = removeNonAmountCharacters(proposed.text);

    if (zeroState == ZeroState.NOT_BLANKABLE && Strings.isEmpty(numericText)) {
      // Characters were removed.  Show a zero.
      numericText = "0";
    }

    long newValue = parseLong(numericText);
    // With maxValue 999999, typing a seventh digit gives 9999999, which displays as 999999.
    if (newValue > maxValue) {
      newValue = maxValue;
    }

    if (zeroState != ZeroState.NOT_BLANKABLE && newValue == 0) {
      if (zeroState == ZeroState.NEVER_ZERO) {
        // Never display an allowed zero, instead show blank.
        return new SelectableText("");
      }

      // Down to zero?  Detect whether we were previously at 0 or blank.
      String numericPrevious = removeNonAmountCharacters(previous.text);
      long oldValue = parseLong(numericPrevious);

      // Clear the entire text box if moving from an old nonzero value or if
      // digits were removed while already at zero.
      if (zeroState == ZeroState.BLANK_ON_ZERO && oldValue > 0) {
        return new SelectableText("");
      }
      // For example, deleting from "0" to "" while BLANKABLE blanks the field instead of reshowing
      // "0".
      if (oldValue == 0 && numericText.length() < numericPrevious.length()) {
        return new SelectableText("");
      }
    }

    String newText = formatAmount(newValue);

    if (proposed.selectionStart != proposed.selectionEnd) {
      // Not calculating deselection positions. Just put the cursor at the end.
      return new SelectableText(newText);
    }

    // When digitsToRight is -1 (initial focus), the first digit met satisfies the check, so the
    // cursor lands after the last digit, before any suffix.
    int selection = findSelectionIndex(newText, digitsToRight);
    return new SelectableText(newText, selection, selection);
  }

  private String removeNonAmountCharacters(String proposedText) {
    String unselectableSuffix = nonSelectableSuffix();
    if (unselectableSuffix != null
        && proposedText != null
        && proposedText.endsWith(unselectableSuffix)) {
      proposedText = proposedText.substring(0, proposedText.length() - unselectableSuffix.length());
    }
    return Strings.removeNonDigits(proposedText);
  }

  /** Returns the number of digits to the right of (not including) the given position. */
  int countDigitsToRight(String previousText, int selectionEnd) {
    if (selectionEnd == -1) {
      // Nothing was selected. I.E., this is the initial focus event.
      return -1;
    }
    // Don't count the suffix if there is one.
    boolean hasSuffix = previousText.endsWith(nonSelectableSuffix());
    // The suffix is excluded only when the text still ends with it; otherwise every character is
    // scanned.
    int suffixLength = hasSuffix ? nonSelectableSuffix().length() : 0;

    int count = 0;
    for (int i = selectionEnd; i < previousText.length() - suffixLength; i++) {
      if (Characters.isLatinDigit(previousText.charAt(i))) {
        count++;
      }
    }

    return count;
  }

  /**
   * Finds the index of the nth from the end digit.
   *
   * @return the index, or -1 if no digits are found.
   */
  int findSelectionIndex(String newText, int digitsToRight) {
    // For "$1,234" with digitsToRight 2 this returns 4, between "2" and "3". If digitsToRight
    // exceeds the digit count, the result is the index of the leftmost digit.
    int digitsSeen = 0;

    // Don't calculate selection over the non-selectable suffix.
    int lastChar =  newText.length() - nonSelectableSuffix().length() - 1;

    int selection = -1;
    for (int i = lastChar; i >= 0; i--) {
      if (Characters.isLatinDigit(newText.charAt(i))) {
        if (digitsSeen >= digitsToRight) {
          return i + 1;
        }
        digitsSeen++;
        selection = i;
      }
    }
    return selection;
  }

  private long parseLong(String text) {
    // Empty text parses as zero.
    try {
      return Strings.isEmpty(text) ? 0 : Long.parseLong(text);
    } catch (NumberFormatException e) {
      // Digits beyond long range saturate, so the caller clamps them to maxValue.
      return Long.MAX_VALUE;
    }
  }
}
