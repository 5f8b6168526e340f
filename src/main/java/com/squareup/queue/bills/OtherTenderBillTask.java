/*
 * Queues a bill paid with a merchant-defined other tender. It passes the amounts and line data to
 * LocalBillTask with tender type OTHER, and keeps the OtherTenderType and note. Both are used
 * twice: to build the OtherTenderHistory entry and to fill the OtherTender inside the
 * Tender.Method for the bill.
 */
package com.squareup.queue.bills;

import com.squareup.billhistory.model.OtherTenderHistory;
import com.squareup.protos.client.bills.Cart;
import com.squareup.protos.client.bills.OtherTender;
import com.squareup.protos.client.bills.Tender;
import com.squareup.protos.common.Money;
import com.squareup.queue.TransactionTasksComponent;
import com.squareup.server.account.status.OtherTenderType;
import com.squareup.server.payment.AdjustmentMessage;
import com.squareup.server.payment.ItemizationMessage;

import java.util.Date;
import java.util.List;

import mortar.MortarScope;

@Deprecated
public class OtherTenderBillTask extends LocalBillTask {
  private static final long serialVersionUID = 0L;

  /**
   * Source of both the display name and the numeric tender type. It is dereferenced in
   * asTenderHistory and getSingleTenderMethod, so it must be non-null by the time either runs.
   */
  private final OtherTenderType otherTenderType;
  /**
   * Free-text note copied unchanged into both the history entry and the OtherTender proto.
   */
  private final String tenderNote;

  private OtherTenderBillTask(OtherTenderType otherTenderType, String tenderNote, String billUuid,
      String tenderUuid, long time, Money total, Money tip,
      List<AdjustmentMessage> adjustmentMessages, List<ItemizationMessage> itemizationMessages,
      String merchantToken, Cart cart, String ticketId, String cashDrawerShiftId,
      String employeeToken) {
    // The super call takes itemizations before adjustments, the reverse of this constructor's
    // parameter order. Keep that mapping when editing either signature.
    super(Tender.Type.OTHER, billUuid, tenderUuid, time, total, tip, itemizationMessages,
        adjustmentMessages, merchantToken, cart, ticketId, cashDrawerShiftId, employeeToken);
    this.otherTenderType = otherTenderType;
    this.tenderNote = tenderNote;
  }

  /**
   * Unlike the no-sale case, the history carries the tip and the tender's name and type alongside
   * the bill UUID and total.
   */
  @Override protected OtherTenderHistory asTenderHistory(Date instant) {
    return new OtherTenderHistory.Builder()
        .id(getBillUuid())
        .amount(getTotal())
        .timestamp(instant)
        .name(otherTenderType.tender_name)
        .note(tenderNote)
        .tip(getTip())
        .tenderType(otherTenderType.tender_type)
        .build();
  }

  /**
   * The stored tender_type is looked up in the proto enum with fromValue. It is the same value the
   * history entry records as tenderType, so both views describe one tender kind.
   */
  @Override protected Tender.Method getSingleTenderMethod() {
    return new Tender.Method.Builder()
        .other_tender(new OtherTender.Builder()
            .other_tender_type(OtherTender.OtherTenderType.fromValue(otherTenderType.tender_type))
            .tender_note(tenderNote)
            .build())
        .build();
  }

  public OtherTenderType getOtherTenderType() {
    return otherTenderType;
  }

  public String getTenderNote() {
    return tenderNote;
  }

  @Override
  public void injectTask(TransactionTasksComponent transactionTasksComponent,
      MortarScope transactionScope) {
    transactionTasksComponent.inject(this);
  }
}
