/*
 * Card-number validation rules that accept any guessed brand. The PAN alone is checked by length
 * and by the brand's Luhn rule, then turned into a partial MANUAL card that
 * validateAndContinueBuildingCard later completes with CVV, expiration and postal code. Square
 * gift cards are recognised first and skip those later checks. The remaining methods give
 * PanEditor and the CVV and expiration editors their per-field checks, keyboard type, glyphs and
 * the typing state of the number.
 */
package com.squareup.register.widgets.card;

import android.text.InputType;

import com.squareup.Card;
import com.squareup.CardBrandGuesser;
import com.squareup.Pan;
import com.squareup.giftcard.GiftCards;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.text.CardPostalScrubber;
import com.squareup.util.ProtoGlyphs;
import com.squareup.util.Strings;

/**
 * With this strategy, card number is validated using spec-defined rules but issuing brand is not restricted to a subset of brands. Card is returned upon validation, with intent to complete building later in card entry flow.
 */
public class CardPanValidationStrategy implements PanValidationStrategy {
  /**
   * Returns null when the number is not a valid length for its brand or fails a required Luhn
   * check; the built card has no expiration or CVV yet.
   */
  @Override public Card validateAndBuildCard(Pan pan, GiftCards giftCards) {
    Card.Brand brand;
    if (giftCards.isSquareGiftCard(pan)) {
      brand = Card.Brand.SQUARE_GIFT_CARD_V2;
    } else {
      brand = getBrand(pan);
    }

    if (!brand.isValidNumberLength(pan.length()) || !brand.validateLuhnIfRequired(pan)) {
      return null;
    }

    return new Card.Builder()
        .pan(pan)
        .brand(brand)
        .inputType(Card.InputType.MANUAL)
        .build();
  }

  @Override public Card.Brand getBrand(Pan pan) {
    return CardBrandGuesser.guessBrand(pan);
  }

  @Override public GlyphTypeface.Glyph getDefaultGlyph(CurrencyCode currency) {
    return ProtoGlyphs.unbrandedCard(currency);
  }

  @Override public Card validateAndContinueBuildingCard(
      Card cardFromPanEditor,
      GiftCards giftCards,
      String cvv,
      String postalCode,
      String expirationRaw,
      boolean postalCodeGone
  ) {
    // Gift cards are finished here without looking at cvv, postalCode or expirationRaw.
    if (cardFromPanEditor.getBrand() == Card.Brand.SQUARE_GIFT_CARD_V2) {
      return new Card.Builder()
          .pan(cardFromPanEditor.getPan())
          .brand(Card.Brand.SQUARE_GIFT_CARD_V2)
          .expirationMonth("12")
          .expirationYear("99")  // Placeholder expiration date
          .inputType(Card.InputType.MANUAL)
          .build();
    }
    Card.Brand brand = cardFromPanEditor.getBrand();
    boolean cvvIsValid = cvvValid(cvv, brand);
    boolean postalIsValid = postalValid(postalCodeGone, postalCode);
    boolean haveExpiration = expirationValid(expirationRaw);

    // All three checks run before the substring calls below, so expirationRaw is known to hold
    // exactly four characters there.
    if (!cvvIsValid || !postalIsValid || !haveExpiration) {
      return null;
    }

    // expirationRaw is the month then the year as digits: 0427 gives month 04 and year 27.
    Card.Builder builder = new Card.Builder()
        .pan(cardFromPanEditor.getPan())
        .brand(brand)
        .expirationMonth(expirationRaw.substring(0, 2))
        .expirationYear(expirationRaw.substring(2, 4))
        .inputType(Card.InputType.MANUAL)
        .verification(cvv);
    // A blank postal code, as when postalCodeGone lets it pass, is left off the card.
    if (!Strings.isBlank(postalCode)) builder.postalCode(postalCode);

    return builder.build();
  }

  @Override public GlyphTypeface.Glyph getGlyph(Card.Brand brand, CurrencyCode currencyCode) {
    return ProtoGlyphs.card(brand, currencyCode);
  }

  @Override public boolean postalValid(boolean postalCodeGone, String postalCode) {
    return postalCodeGone || CardPostalScrubber.isValid(postalCode);
  }

  /**
   * Only the length is compared with the brand's CVV length.
   */
  @Override public boolean cvvValid(String cvv, Card.Brand brand) {
    return cvv.length() == brand.cvvLength();
  }

  @Override public boolean expirationValid(String rawExpiration) {
    return rawExpiration.length() == 4;
  }

  @Override public boolean panCharacterValid(char c) {
    return Character.isDigit(c);
  }

  @Override public CardNumberState determineCardNumberState(
      Pan inputPan,
      Card.Brand brand,
      boolean onFocusChange
  ) {
    // A number whose first character is the pad character is reported VALID without any length or
    // Luhn check.
    if (inputPan.length() > 0 && inputPan.charAt(0) == PanEditor.OBFUSCATION_PAD_CHAR) {
      return CardNumberState.VALID;
    }

    int length = inputPan.length();

    boolean isMaxLength = brand.isMaximumNumberLength(length);
    boolean isValidLength = brand.isValidNumberLength(length);

    // PanEditor passes onFocusChange true on each text change and false when Next is pressed, so a
    // shorter valid length is judged right away on Next.
    if (length == 0) {
      return CardNumberState.EMPTY;
    } else if (isValidLength && (!onFocusChange || isMaxLength)) {
      // when onFocusChange is set, only the brand's maximum length counts as complete;
      // shorter valid lengths stay partial.
      return brand.validateLuhnIfRequired(inputPan) ?
          CardNumberState.VALID : CardNumberState.INVALID;
    }

    return CardNumberState.PARTIAL;
  }

  @Override public boolean isMaximumLength(Card.Brand brand, int length) {
    return brand.isMaximumNumberLength(length);
  }

  @Override public int getInputType() {
    return InputType.TYPE_CLASS_NUMBER;
  }

  @Override public boolean validateOnlyPan() {
    return false;
  }

  /**
   * PanEditor hands this flag to its ScrubbingTextWatcher through setStrategy.
   */
  @Override public boolean getRestartImeAfterScrubChange() {
    return true;
  }
}
