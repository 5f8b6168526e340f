/*
 * Declares the rules a card entry form applies to pan, cvv, expiration and postal input, and the
 * keyboard input type and glyphs to show. A card is built in two steps: validateAndBuildCard works
 * from the pan alone, and validateAndContinueBuildingCard combines that card with the remaining
 * fields.
 */
package com.squareup.register.widgets.card;

import com.squareup.Card;
import com.squareup.Pan;
import com.squareup.giftcard.GiftCards;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.protos.common.CurrencyCode;

public interface PanValidationStrategy {

  /**
   * Fixed expiration, month 12 of year 99, that ThirdPartyGiftCardPanValidationStrategy puts on
   * gift cards in place of any typed expiration.
   */
  String GIFT_CARD_EXPIRATION_YEAR = "99";
  String GIFT_CARD_EXPIRATION_MONTH = "12";

  boolean panCharacterValid(char panCharacter);
  boolean isMaximumLength(Card.Brand cardBrand, int panLength);
  boolean validateOnlyPan();
  boolean cvvValid(String cvv, Card.Brand cardBrand);
  boolean expirationValid(String expiration);
  boolean postalValid(boolean postalViewGone, String postalCode);
  CardNumberState determineCardNumberState(Pan pan, Card.Brand brand, boolean maxLengthOnly);
  /**
   * In the shown implementation, the result is null when the pan is not accepted.
   */
  Card validateAndBuildCard(Pan pan, GiftCards giftCards);
  Card validateAndContinueBuildingCard(Card cardFromPanEditor, GiftCards giftCards, String cvv, String postal,
      String expiration, boolean postalViewGone);
  Card.Brand getBrand(Pan pan);
  int getInputType();
  boolean getRestartImeAfterScrubChange();
  GlyphTypeface.Glyph getGlyph(Card.Brand brand, CurrencyCode currencyCode);
  GlyphTypeface.Glyph getDefaultGlyph(CurrencyCode currencyCode);
}
