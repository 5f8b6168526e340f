package com.squareup.text;

import com.squareup.Card;
import com.squareup.register.widgets.card.PanValidationStrategy;

/**
 * Keeps the characters of a card number that the {@linkplain #setStrategy strategy} allows, stops
 * at the longest number the current {@linkplain #setBrand brand} can have, and groups the
 * characters with spaces the way the brand's cards print them (American Express 4-6-5, the others
 * in fours).
 */
public class CardNumberScrubber implements Scrubber {
  private Card.Brand brand = Card.Brand.UNKNOWN;
  private PanValidationStrategy strategy;

  public void setBrand(Card.Brand brand) {
    this.brand = brand == null ? Card.Brand.UNKNOWN : brand;
  }

  public void setStrategy(PanValidationStrategy strategy) {
    this.strategy = strategy;
  }

  @Override public String scrub(String proposed) {
    StringBuilder digits = new StringBuilder();
    for (int i = 0, length = proposed.length(); i < length; i++) {
      char c = proposed.charAt(i);
      boolean valid = strategy != null ? strategy.panCharacterValid(c) : Character.isDigit(c);
      if (!valid) continue;
      digits.append(c);
      boolean atMaximum = strategy != null
          ? strategy.isMaximumLength(brand, digits.length())
          : brand.isMaximumNumberLength(digits.length());
      if (atMaximum) break;
    }
    return group(digits);
  }

  private String group(CharSequence digits) {
    StringBuilder grouped = new StringBuilder();
    for (int i = 0; i < digits.length(); i++) {
      if (i > 0 && startsGroup(i)) grouped.append(' ');
      grouped.append(digits.charAt(i));
    }
    return grouped.toString();
  }

  private boolean startsGroup(int index) {
    if (brand == Card.Brand.AMERICAN_EXPRESS) return index == 4 || index == 10;
    return index % 4 == 0;
  }
}
