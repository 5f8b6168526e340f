/*
 * Picks the card tender entry method for a payment. It returns null when there is no bill payment,
 * EMV while an EMV tender is in flight, and otherwise keyed for a manual card or swiped.
 */
package com.squareup.ui.crm.cards;

import com.squareup.Card;
import com.squareup.payment.BillPayment;
import com.squareup.protos.client.bills.CardTender;

public class AddCardHelpers {
  public static CardTender.Card.EntryMethod getEntryMethod(Card card, BillPayment billPayment) {
    if (billPayment == null) return null;
    if (billPayment.hasEmvTenderInFlight()) {
      return CardTender.Card.EntryMethod.EMV;
    } else if (card.isManual()) {
      return CardTender.Card.EntryMethod.KEYED;
    } else {
      return CardTender.Card.EntryMethod.SWIPED;
    }
  }
}
