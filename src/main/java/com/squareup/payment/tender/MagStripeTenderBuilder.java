package com.squareup.payment.tender;

import com.squareup.Card;
import com.squareup.payment.CardConverter;
import com.squareup.settings.server.SwipeChipCardsSettings;
import com.squareup.util.Preconditions;

/**
 * Builds a {@link MagStripeTender} for a swiped or keyed card, as a credit card or as a gift card.
 */
public abstract class MagStripeTenderBuilder extends BaseCardTender.Builder {
  final CardConverter cardConverter;
  protected final SwipeChipCardsSettings swipeChipCardsSettings;
  private Card card;

  MagStripeTenderBuilder(TenderFactory tenderFactory,
      SwipeChipCardsSettings swipeChipCardsSettings, String clientId) {
    super(tenderFactory, clientId);
    this.cardConverter = tenderFactory.cardConverter;
    this.swipeChipCardsSettings = swipeChipCardsSettings;
  }

  public MagStripeTenderBuilder setCard(Card card) {
    this.card = card;
    return this;
  }

  public Card getCard() {
    return card;
  }

  public boolean hasCard() {
    return card != null;
  }

  /** A tender can only be built once a card was set. */
  @Override public MagStripeTender build() {
    Preconditions.nonNull(card, "card");
    return new MagStripeTender(this);
  }

  /** A swiped or keyed credit or debit card; it gets a new client id. */
  public static class CreditCardTenderBuilder extends MagStripeTenderBuilder {
    CreditCardTenderBuilder(TenderFactory tenderFactory,
        SwipeChipCardsSettings swipeChipCardsSettings) {
      super(tenderFactory, swipeChipCardsSettings, null);
    }
  }

  /**
   * A swiped or keyed gift card. A client id given here (from a gift card read earlier) is kept, so
   * the tender matches what was sent before.
   */
  public static class GiftCardTenderBuilder extends MagStripeTenderBuilder {
    GiftCardTenderBuilder(TenderFactory tenderFactory,
        SwipeChipCardsSettings swipeChipCardsSettings, String clientId) {
      super(tenderFactory, swipeChipCardsSettings, clientId);
    }
  }
}
