package com.squareup.register.widgets.card;

import com.squareup.Card;
import com.squareup.Pan;
import com.squareup.giftcard.GiftCards;

/**
 * The card editors' strategy until they are given their own: a card number of any length counts
 * once it has digits. The brand is still guessed from the digits, for the glyph and the CVV
 * length, but neither the brand's lengths nor its Luhn check hold the number back.
 */
public class PermissiveCardPanValidationStrategy extends CardPanValidationStrategy {
  @Override public CardNumberState determineCardNumberState(Pan pan, Card.Brand brand,
      boolean maxLengthOnly) {
    if (pan.length() > 0 && pan.charAt(0) == PanEditor.OBFUSCATION_PAD_CHAR) {
      return CardNumberState.VALID;
    }
    if (pan.length() == 0) return CardNumberState.EMPTY;
    if (maxLengthOnly && !brand.isMaximumNumberLength(pan.length())) {
      return CardNumberState.PARTIAL;
    }
    return CardNumberState.VALID;
  }

  @Override public Card validateAndBuildCard(Pan pan, GiftCards giftCards) {
    if (pan.length() == 0) return null;
    return new Card.Builder()
        .pan(pan)
        .brand(giftCards.isSquareGiftCard(pan) ? Card.Brand.SQUARE_GIFT_CARD_V2 : getBrand(pan))
        .inputType(Card.InputType.MANUAL)
        .build();
  }
}
