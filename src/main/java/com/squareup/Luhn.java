package com.squareup;

/**
 * Implements the Luhn credit card number check algorithm.
 */
public class Luhn {

  /**
   * Computes the Luhn sum for the provided sequence of digits.
   *
   * @param digits the digits.
   *
   * @return the Luhn sum for this digits, or -1 if the digits are invalid.  See
   * validate(CharSequence) for the expected sequence.
   */
  public static int luhnSum(CharSequence digits) {
    int sum = 0;
    boolean ltr = false;

    for (int ix = digits.length() - 1; ix >= 0; ix--) {
      int digit = digits.charAt(ix);

      // Spaces are skipped without flipping ltr, so "4111 1111" and "41111111" give the same sum.
      if (digit != ' ') {
        if (digit < '0' || digit > '9') {
          // Java's -1 % 10 is -1, not 0, so validate() rejects invalid input through this value.
          // Empty input sums to 0 and validates as true.
          return -1;
        }

        digit -= '0';
        // ltr is false at the rightmost digit, so that digit is never doubled; doubling falls on
        // every second digit going left.
        if (ltr) {
          digit *= 2;
        }
        // A doubled digit is at most 18. 7 doubles to 14, and 14 % 10 + 1 gives 5, which is the
        // sum of its decimal digits.
        if (digit > 9) {
          digit = digit % 10 + 1;
        }
        sum += digit;
        ltr = !ltr;
      }
    }

    return sum;
  }

  /**
   * Validates a series of numeric digits with an included check digit.
   * <p>A digit sequence will be declared valid iff:
   * <ul>
   *   <li>{@code digits} consists only of numeric digits and spaces</li>
   *   <li>the numeric digits, inclusive of the check digit, solve for Luhn</li>
   * </ul>
   *
   * @param digits the potential digit sequence, including check digit.
   *
   * @return true iff {@code digits} passes Luhn check.
   */
  public static boolean validate(CharSequence digits) {
    return luhnSum(digits) % 10 == 0;
  }

  /**
   * Given a sequence of {@code digits}, returns a new sequence of digits with
   * the final one replaced by the appropriate check digit as computed by the
   * Luhn algorithm.
   *
   * <p>Spaces in the sequence are ignored when computing the check digit.
   *
   * @param digits the digit sequence to fix with a valid check digit.
   *
   * @return the digit sequence with check digit fixed.  The digits are equal to
   * the {@code digits} sequence with the final character replaced.
   *
   * @throws IllegalArgumentException if the last character in the sequence is
   * not a {@code 0}, or if the sequence contains anything but digits and spaces.
   */
  public static String fixCheckDigit(CharSequence digits) {
    // Empty input fails in charAt(-1) with an index exception, not IllegalArgumentException.
    if (digits.charAt(digits.length() - 1) != '0') {
      throw new IllegalArgumentException("Last digit was not a 0.");
    }
    return digits.subSequence(0, digits.length() - 1).toString() +
        generateCheckDigit(digits);
  }

  /**
   * Generates a check digit for the 0-terminated sequence {@code digits}.
   *
   * @param digits the input digits, terminated with a 0.
   *
   * @return the appropriate check digit.
   */
  private static char generateCheckDigit(CharSequence digits) {
    // The trailing 0 contributes nothing to the sum, so the check digit is
    // whatever brings the sum up to the next multiple of 10.

    int digitSum = luhnSum(digits);
    if (digitSum == -1) {
      throw new IllegalArgumentException("Sequence must only contain digits " +
          "and spaces.");
    }

    // A sum of 23 gives (10 - 3) % 10 = 7. A sum of 30 gives 0; the outer % 10 keeps this a single
    // digit rather than 10.
    return (char) ((10 - digitSum % 10) % 10 + '0');
  }
}
