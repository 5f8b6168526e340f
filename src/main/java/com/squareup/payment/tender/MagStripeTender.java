package com.squareup.payment.tender;

import com.squareup.Card;
import com.squareup.card.CardBrands;
import com.squareup.payment.CardConverter;
import com.squareup.protos.client.bills.CardTender;
import com.squareup.protos.client.bills.PaymentInstrument;
import com.squareup.protos.client.bills.Tender;

/**
 * A card tender whose card was swiped through a reader or keyed in by hand. The card, with its
 * track data or keyed number, is known before authorization.
 */
public class MagStripeTender extends BaseCardTender {
  private final Card card;
  private final CardConverter cardConverter;

  protected MagStripeTender(MagStripeTenderBuilder builder) {
    super(builder);
    this.card = builder.getCard();
    this.cardConverter = builder.cardConverter;
  }

  @Override public Card getCard() {
    return card;
  }

  /** Keyed cards are sent as KEYED, every reader swipe as SWIPED. */
  public CardTender.Card.EntryMethod getEntryMethod() {
    return card.isManual() ? CardTender.Card.EntryMethod.KEYED
        : CardTender.Card.EntryMethod.SWIPED;
  }

  @Override Tender.Method getMethod() {
    return new Tender.Method.Builder().card_tender(new CardTender.Builder()
        .card(new CardTender.Card.Builder()
            .entry_method(getEntryMethod())
            .brand(CardBrands.toBillsBrand(card.getBrand()))
            .pan_suffix(card.getUnmaskedDigits())
            .build())
        .emv(appendEmvSection().build())
        .build())
        .build();
  }

  /** The card's data in the form its input (keyed, or the reader that swiped it) gives. */
  @Override public PaymentInstrument getPaymentInstrument() {
    return new PaymentInstrument.Builder().card_data(cardConverter.getCardData(card)).build();
  }
}
