/*
 * Builds a payment message for a tender paid by something other than a card. It hands the shared
 * payment fields to CreatePaymentMessage and adds a tip amount. It also adds an OtherTender built
 * from the tender type's type and name plus a free-text note.
 */
package com.squareup.server.payment;

import com.squareup.server.account.status.OtherTenderType;

import java.util.List;

public class OtherTenderMessage extends CreatePaymentMessage {
  public final long tip_amount_cents;
  public final OtherTender other_tender;

  public OtherTenderMessage(long amountCents, long taxCents,
      List<AdjustmentMessage> adjustments, List<ItemizationMessage> lineItems, String description,
      String uuid, String timestamp, String currencyCode, boolean noSale,
      OtherTenderType otherTender, String otherTenderNote, List<ItemModel> itemsModel,
      long tip_amount_cents) {
    super(amountCents, taxCents, adjustments, lineItems, description, uuid, timestamp,
        currencyCode, noSale, itemsModel);
    this.tip_amount_cents = tip_amount_cents;
    // otherTender is dereferenced here, so passing null throws NullPointerException; the note may
    // be null.
    other_tender = new OtherTender(otherTender.tender_type, otherTender.tender_name, otherTenderNote);
  }

}
