/*
 * Turns a queued Capture payment into a BillHistory.Builder holding exactly one credit-card
 * tender, whose amount, card brand, digits, tip and time all come from the capture. The caller
 * chooses the bill id (or lets it default to the authorization id) and whether the bill is marked
 * pending.
 */
package com.squareup.activity;

import com.squareup.billhistory.Bills;
import com.squareup.billhistory.model.BillHistory;
import com.squareup.billhistory.model.BillHistoryId;
import com.squareup.billhistory.model.CreditCardTenderHistory;
import com.squareup.payment.OrderTaskHelper;
import com.squareup.queue.Capture;
import com.squareup.server.payment.AdjusterMessages;
import com.squareup.util.Res;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class BillHistoryHelper {
  /** Called for {@link com.squareup.queue.Capture} payments. */
  public static BillHistory.Builder asCaptureBuilder(Capture capture, Res res, boolean pending) {
    // The default bill id is derived from the capture's authorization id, so the bill and its only
    // tender share that id.
    return asCaptureBuilder(BillHistoryId.forPayment(capture.getAuthorizationId()), capture, res, pending);
  }

  public static BillHistory.Builder asCaptureBuilder(BillHistoryId billId, Capture capture, Res res,
      boolean pending) {
    final List tenders = new ArrayList<>();
    // capture.getTime() is treated as epoch milliseconds, since it goes to new Date(long). The
    // same instant is used for both the tender timestamp and the bill date.
    tenders.add(new CreditCardTenderHistory.Builder()
        .id(capture.getAuthorizationId())
        .billId(billId.getId())
        .amount(capture.getTotal())
        .timestamp(new Date(capture.getTime()))
        .brand(capture.getCardBrand())
        .cardSuffix(capture.getUnmaskedDigits())
        .tip(capture.getTip())
        .build());

    return new BillHistory.Builder(billId, tenders,
        OrderTaskHelper.orderSnapshotForTask(capture), capture.getTip(), new Date(capture.getTime()),
        Bills.createBillNote(AdjusterMessages.fromItemizationMessages(capture.getItemizations()), res),
        null,
        pending);
  }

  /**
   * Throws even if reached through reflection, so the helper can never be instantiated.
   */
  private BillHistoryHelper() {
    throw new AssertionError();
  }
}
