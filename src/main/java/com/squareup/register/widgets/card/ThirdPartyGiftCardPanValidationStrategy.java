/*
 * Validation policy for gift card numbers that accepts letters and digits and skips the cvv,
 * expiration and postal checks. getBrand reports SQUARE_GIFT_CARD_V2 only when the brand guesser
 * returns it, and UNKNOWN otherwise. validateAndBuildCard makes a manual-entry card from the pan.
 * validateAndContinueBuildingCard then rebuilds that card with the fixed gift card expiration.
 * Each returns null when its pan checks fail.
 */
package com.squareup.register.widgets.card;

import android.text.InputType;

import com.squareup.Card;
import com.squareup.CardBrandGuesser;
import com.squareup.Pan;
import com.squareup.giftcard.GiftCards;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.util.ProtoGlyphs;

import static com.squareup.Card.Brand.SQUARE_GIFT_CARD_V2;
import static com.squareup.Card.Brand.UNKNOWN;
import static com.squareup.Card.InputType.MANUAL;
import static com.squareup.register.widgets.card.CardNumberState.EMPTY;
import static com.squareup.register.widgets.card.CardNumberState.VALID;

public class ThirdPartyGiftCardPanValidationStrategy implements PanValidationStrategy {

  /**
   * A pan is treated as full only at this exact length.
   */
  private final int MAX_THIRD_PARTY_GIFT_CARD_LENGTH = 255;
  private final boolean restartImeAfterScrubChange;

  ThirdPartyGiftCardPanValidationStrategy(boolean restartImeAfterScrubChange) {
    this.restartImeAfterScrubChange = restartImeAfterScrubChange;
  }

  @Override public Card validateAndBuildCard(Pan pan, GiftCards giftCards) {
    Card.Brand cardBrand = getBrand(pan);
    // && binds tighter than ||, so the card is built when the guessed brand's length and Luhn
    // checks both pass, or when GiftCards accepts the pan by itself.
    if (cardBrand.isValidNumberLength(pan.length()) && cardBrand.validateLuhnIfRequired(pan) || giftCards.isValidThirdPartyGiftCardPan(pan)) {
      // A pan that GiftCards accepts is branded SQUARE_GIFT_CARD_V2 even if the guesser returned
      // UNKNOWN; otherwise the guessed brand is kept.
      return new Card.Builder()
          .pan(pan)
          .brand(giftCards.isValidThirdPartyGiftCardPan(pan) ? SQUARE_GIFT_CARD_V2 : cardBrand)
          .inputType(MANUAL)
          .build();
    }
    return null;
  }

  @Override public Card.Brand getBrand(Pan pan) {
    Card.Brand brand = CardBrandGuesser.guessBrand(pan);
    // Every guessed brand other than SQUARE_GIFT_CARD_V2 becomes UNKNOWN, so credit card brands
    // are never reported by this strategy.
    return brand == SQUARE_GIFT_CARD_V2 ? SQUARE_GIFT_CARD_V2 : UNKNOWN;
  }

  @Override public GlyphTypeface.Glyph getDefaultGlyph(CurrencyCode currencyCode) {
    return ProtoGlyphs.card(SQUARE_GIFT_CARD_V2, currencyCode);
  }

  @Override
  public Card validateAndContinueBuildingCard(Card cardFromPanEditor, GiftCards giftCards,
      String cvv, String postal, String expiration, boolean postalViewGone) {

    // The card passes by brand or by a fresh check of its pan. The cvv, postal and expiration
    // arguments are dropped, and month 12 / year 99 takes the place of the expiration.
    if(cardFromPanEditor.getBrand() == SQUARE_GIFT_CARD_V2
        || giftCards.isValidThirdPartyGiftCardPan(cardFromPanEditor.getPan())) {
      return new Card.Builder()
          .pan(cardFromPanEditor.getPan())
          .brand(cardFromPanEditor.getBrand())
          .expirationMonth(GIFT_CARD_EXPIRATION_MONTH)
          .expirationYear(GIFT_CARD_EXPIRATION_YEAR)
          .inputType(MANUAL)
          .build();
    }
    return null;
  }

  @Override public GlyphTypeface.Glyph getGlyph(Card.Brand brand, CurrencyCode currencyCode) {
    // Always the gift card glyph, whatever brand is passed.
    return ProtoGlyphs.card(SQUARE_GIFT_CARD_V2, currencyCode);
  }

  @Override public boolean panCharacterValid(char panCharacter) {
    // Letters pass as well as digits; Character.isAlphabetic also accepts letters outside the
    // Latin alphabet.
    return Character.isDigit(panCharacter) || Character.isAlphabetic(panCharacter);
  }

  @Override public boolean getRestartImeAfterScrubChange() {
    return restartImeAfterScrubChange;
  }

  @Override public CardNumberState determineCardNumberState(Pan pan, Card.Brand brand,
      boolean maxLengthOnly) {
    // Only emptiness matters: any non-empty pan is VALID, and brand and maxLengthOnly are ignored.
    return pan.length() == 0 ? EMPTY : VALID;
  }

  @Override public boolean cvvValid(String cvv, Card.Brand cardBrand) {
    return true;
  }

  @Override public boolean expirationValid(String expiration) {
    return true;
  }

  @Override public int getInputType() {
    // Only the cap-characters flag is returned, asking the keyboard for uppercase letters.
    return InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS;
  }

  @Override
  public boolean isMaximumLength(Card.Brand cardBrand, int panLength) {
    // Equality rather than >=, so this is true only at exactly 255 characters.
    return panLength == MAX_THIRD_PARTY_GIFT_CARD_LENGTH;
  }

  @Override public boolean postalValid(boolean postalViewGone, String postalCode) {
    return true;
  }

  @Override public boolean validateOnlyPan() {
    // True because the cvv, expiration and postal checks in this strategy all return true, leaving
    // only the pan to validate.
    return true;
  }
}
