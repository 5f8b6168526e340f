package com.squareup;

/**
 * Guesses a card's brand from the leading digits of its number, by the networks' published
 * number ranges.
 */
public final class CardBrandGuesser {
  private CardBrandGuesser() {
  }

  public static Card.Brand guessBrand(CharSequence pan) {
    if (pan == null || pan.length() == 0) return Card.Brand.UNKNOWN;
    int two = prefix(pan, 2);
    int three = prefix(pan, 3);
    int four = prefix(pan, 4);
    int six = prefix(pan, 6);

    if (pan.charAt(0) == '4') return Card.Brand.VISA;
    if (two == 34 || two == 37) return Card.Brand.AMERICAN_EXPRESS;
    if ((two >= 51 && two <= 55) || (four >= 2221 && four <= 2720)) return Card.Brand.MASTER_CARD;
    if (four == 6011 || (three >= 644 && three <= 649) || two == 65
        || (six >= 622126 && six <= 622925)) {
      return Card.Brand.DISCOVER;
    }
    if ((three >= 300 && three <= 305) || two == 36 || two == 38 || two == 39 || three == 309) {
      return Card.Brand.DISCOVER_DINERS;
    }
    if (four >= 3528 && four <= 3589) return Card.Brand.JCB;
    if (two == 62 || two == 81) return Card.Brand.UNION_PAY;
    return Card.Brand.UNKNOWN;
  }

  /** The number the first {@code length} digits make, or -1 when there are fewer digits. */
  private static int prefix(CharSequence pan, int length) {
    if (pan.length() < length) return -1;
    int value = 0;
    for (int i = 0; i < length; i++) {
      char c = pan.charAt(i);
      if (c < '0' || c > '9') return -1;
      value = value * 10 + (c - '0');
    }
    return value;
  }
}
