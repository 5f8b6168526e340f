/*
 * Builds GetBillsRequest instrument searches that look up bills by the card used to pay. The card
 * data comes either from a Card object through the injected CardConverter or, in the static
 * method, from raw reader bytes with an entry method the caller chooses. Both paths wrap the card
 * data in a PaymentInstrument and differ only in how the card data and entry method are obtained.
 */
package com.squareup.activity;

import com.squareup.Card;
import com.squareup.cardreader.CardReaderInfo;
import com.squareup.payment.CardConverter;
import com.squareup.payment.CardConverterUtils;
import com.squareup.protos.client.bills.CardData;
import com.squareup.protos.client.bills.CardTender;
import com.squareup.protos.client.bills.GetBillsRequest;
import com.squareup.protos.client.bills.PaymentInstrument;

import javax.inject.Inject;

/**
 * Converts a {@link Card} to a {@link GetBillsRequest.InstrumentSearch} for use with the
 * {@link GetBillsRequest} proto.
 */
public class ActivitySearchInstrumentConverter {
  private final CardConverter cardConverter;

  @Inject ActivitySearchInstrumentConverter(CardConverter cardConverter) {
    this.cardConverter = cardConverter;
  }

  GetBillsRequest.InstrumentSearch instrumentSearchForCard(Card card) {
    final CardData cardData = cardConverter.getCardData(card);

    return new GetBillsRequest.InstrumentSearch.Builder()
        .entry_method(entryMethodForCard(card))
        .payment_instrument(new PaymentInstrument.Builder().card_data(cardData).build())
        .build();
  }

  /**
   * Builds an instrument search from the encrypted card bytes read by the given reader, using the
   * given entry method.
   */
  public static GetBillsRequest.InstrumentSearch instrumentSearchForBytes(
      final CardReaderInfo readerInfo,
      final byte[] bytes,
      CardTender.Card.EntryMethod entryMethod) {
    // Needs no CardConverter instance, which is why this method can be static.
    final CardData cardData = CardConverterUtils.createCardDataFromBytes(readerInfo.getReaderType(),
        bytes);

    return new GetBillsRequest.InstrumentSearch.Builder()
        .entry_method(entryMethod)
        .payment_instrument(new PaymentInstrument.Builder().card_data(cardData).build())
        .build();
  }

  private CardTender.Card.EntryMethod entryMethodForCard(Card card) {
    // Any card not marked manual is searched as SWIPED.
    return card.isManual() ? CardTender.Card.EntryMethod.KEYED : CardTender.Card.EntryMethod.SWIPED;
  }
}
