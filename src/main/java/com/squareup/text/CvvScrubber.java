/*
 * Filters CVV input down to digits and cuts it at the current brand's CVV length, reporting to an
 * optional listener whenever anything was removed. The brand is UNKNOWN until setBrand is called,
 * so the length limit follows that brand.
 */
package com.squareup.text;

import com.squareup.Card;

/**
 * Removes non digit characters and limits length to {@link Card.Brand#cvvLength()}
 * of the current {@linkplain #setBrand brand}.
 */
public class CvvScrubber implements Scrubber {
  private Card.Brand brand = Card.Brand.UNKNOWN;
  private OnInvalidContentListener onInvalidContentListener;

  public void setBrand(Card.Brand brand) {
    this.brand = brand;
  }

  @Override public String scrub(String firstPass) {
    StringBuilder scrubbed = new StringBuilder();

    boolean hadInvalidChars = false;
    for (int i = 0, length = firstPass.length(); i < length; i++) {
      char c = firstPass.charAt(i);
      if (Character.isDigit(c)) {
        scrubbed.append(c);
      } else {
        hadInvalidChars = true;
      }
      // The loop stops as soon as the limit is reached, so no later characters are looked at.
      if (scrubbed.length() == brand.cvvLength()) {
        break;
      }
    }

    // Shorter output than input also counts as invalid. For example, with a length of 3, "1234"
    // gives "123" and "12a" gives "12", and both notify the listener.
    if (hadInvalidChars || scrubbed.length() != firstPass.length()) {
      if (onInvalidContentListener != null) {
        onInvalidContentListener.onInvalidContent();
      }
    }

    return scrubbed.toString();
  }

  public void setOnInvalidContentListener(OnInvalidContentListener onInvalidContentListener) {
    this.onInvalidContentListener = onInvalidContentListener;
  }
}
