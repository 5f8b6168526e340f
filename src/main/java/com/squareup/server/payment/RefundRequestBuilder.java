/*
 * Assembles a RefundRequest for one tender of a bill. It first checks that the card data carries a
 * reader type and that the amount is not negative. It then creates a refund in state NEW with a
 * fresh id pair, the amount, the linked bill and tender server tokens, the reason and the current
 * time. Finally it attaches the presented card's data and entry method.
 */
package com.squareup.server.payment;

import com.squareup.protos.client.IdPair;
import com.squareup.protos.client.bills.CardData;
import com.squareup.protos.client.bills.CardTender;
import com.squareup.protos.client.bills.Refund;
import com.squareup.protos.client.bills.RefundRequest;
import com.squareup.protos.common.Money;
import com.squareup.util.ISO8601Dates;
import com.squareup.util.Preconditions;

import java.util.UUID;

public class RefundRequestBuilder {
  /**
   * Static-only helper; the private constructor blocks instances.
   */
  private RefundRequestBuilder() {
  }

  public static RefundRequest of(String billServerToken, String tenderServerToken,
      Money refundAmount, String reason, CardData cardData, CardTender.Card.EntryMethod
      entryMethod) {
    Preconditions.checkState(cardData.reader_type != null, "RefundRequest reader type is null");
    // Zero passes; an amount of -100 fails with a message naming -100.
    Preconditions.checkState(refundAmount.amount >= 0,
        "RefundRequest refund amount is " + refundAmount.amount +
        " but should not be negative");
    return new RefundRequest.Builder()
        .refund(new Refund.Builder()
            .refund_id_pair(newRefundIdPair())
            .state(Refund.State.NEW)
            .write_only_amount(refundAmount)
            .write_only_linked_bill_server_token(billServerToken)
            .write_only_linked_tender_server_token(tenderServerToken)
            .reason(reason)
            .write_only_requested_at(ISO8601Dates.now())
            .build())
        .presented_card_details(new RefundRequest.PresentedCardDetails.Builder()
            .card_data(cardData)
            .entry_method(entryMethod)
            .build())
        .build();
  }

  private static IdPair newRefundIdPair() {
    // Leaves the first id null and fills the second with a random UUID string, so every call
    // produces a distinct refund id.
    return new IdPair(null, UUID.randomUUID().toString());
  }
}
