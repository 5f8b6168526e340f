package com.squareup.address;

import java.util.regex.Pattern;

public class PoBoxChecker {
  private static final Pattern PO_BOX = Pattern.compile(
      "\\bbox(?:\\b$|(((num)|(number))?[0-9]))" +
          "|((\\bp)([o0]|ost(al)?|office|b(ox)?)(b((.?x)|([o0].?))?|(num|number))?[0-9])" +
          "|((p(.?[o0])|(post(al)?)(office)?)b([o0])x)",
      Pattern.CASE_INSENSITIVE
  );

  // Checked against the address with spaces kept: "box" followed by a number at the end
  // of the line (e.g. "Box 1234"), optionally preceded by a word and whitespace.
  private static final Pattern PO_BOX_WITH_SPACES = Pattern.compile(
      "([^0-9]+\\s+)?" + // some non-digits followed by spaces, or nothing
          "box\\s*" + // box followed by any amount of spaces
          "[0-9]+$", // followed by numbers to the end of the string
      Pattern.CASE_INSENSITIVE
  );

  /**
   * A match vetoes PO_BOX_WITH_SPACES: "Garage 3 Box 5" ends like "Box 5" but is not reported.
   */
  private static final Pattern ALLOWED_BOX_PATTERN_SPACES = Pattern.compile(
      "[a-z]+\\s+[0-9]+\\s+" + // a word and a number, e.g. "garage 3"
          "box\\s+[0-9]+", // followed by "box", spaces and a number
  Pattern.CASE_INSENSITIVE
  );

  /**
   * @return Whether the string is likely to represent a P.O. Box address.
   * @throws NullPointerException if {@code addressLine} is null.
   */
  public static boolean isPoBox(String addressLine) {
    // Punctuation and spaces are stripped first, so "P.O. Box 12" is tested as "POBox12"; \b in
    // PO_BOX then holds only at the string's ends.
    return PO_BOX.matcher(addressLine.replaceAll("[^a-zA-Z0-9]", "")).find()
        || isPoBoxPreservingSpaces(addressLine);
  }

  /**
   * @return Whether any of the street, apartment, or city in {@code address} is likely a P.O. Box.
   * @throws NullPointerException if {@code address} is null.
   */
  public static boolean isPoBox(Address address) {
    // Each field must be non-null, or replaceAll throws NullPointerException.
    return isPoBox(address.getStreet()) || isPoBox(address.getApartment()) || isPoBox(address.getCity());
  }

  private static boolean isPoBoxPreservingSpaces(String addressLine) {
    // Spaces are kept here so "Box 1234" stays separable from a preceding word.
    String addressWithSpaces = addressLine.replaceAll("[^a-zA-Z0-9 ]", "");
    return PO_BOX_WITH_SPACES.matcher(addressWithSpaces).find() &&
        !ALLOWED_BOX_PATTERN_SPACES.matcher(addressWithSpaces).find();
  }
}
