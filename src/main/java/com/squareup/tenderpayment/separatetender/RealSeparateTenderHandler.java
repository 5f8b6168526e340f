package com.squareup.tenderpayment.separatetender;

import com.squareup.payment.BillPayment;
import com.squareup.payment.TenderInEdit;
import com.squareup.payment.Transaction;
import com.squareup.payment.tender.SmartCardTenderBuilder;
import com.squareup.payment.tender.TenderFactory;
import com.squareup.protos.common.Money;
import com.squareup.x2.MaybeX2SellerScreenRunner;
import javax.inject.Inject;

/**
 * The split's amount is held by the tender in edit, which the split bill payment reads as its
 * tender amount; a card tender in edit also picks up a tip prepared for it. The buyer display
 * (X2) is asked to collect that amount.
 */
public class RealSeparateTenderHandler implements SeparateTenderHandler {
  private final Transaction transaction;
  private final TenderFactory tenderFactory;
  private final TenderInEdit tenderInEdit;
  private final MaybeX2SellerScreenRunner x2SellerScreenRunner;

  @Inject public RealSeparateTenderHandler(Transaction transaction, TenderFactory tenderFactory,
      TenderInEdit tenderInEdit, MaybeX2SellerScreenRunner x2SellerScreenRunner) {
    this.transaction = transaction;
    this.tenderFactory = tenderFactory;
    this.tenderInEdit = tenderInEdit;
    this.x2SellerScreenRunner = x2SellerScreenRunner;
  }

  @Override public void createSplitTender(Money amount) {
    if (!transaction.hasSplitTenderBillPayment()) {
      transaction.startSplitTenderBillPayment();
    }
    // The split's count, which the tender screen shows ("payment 1 of 2"): the tenders taken and
    // the parts of this amount that pay what remains.
    BillPayment payment = transaction.requireBillPayment();
    long remaining = payment.getRemainingAmountDue().amount;
    transaction.setNumSplitsTotal(payment.getCapturedTenders().size()
        + (amount.amount > 0 ? (remaining + amount.amount - 1) / amount.amount : 1));
    if (tenderInEdit.isEditingTender()) {
      tenderInEdit.clearBaseTender();
    }
    SmartCardTenderBuilder builder = tenderFactory.createSmartCard();
    builder.setAmount(amount);
    tenderInEdit.editTender(builder);
    x2SellerScreenRunner.promptForPayment(builder.getAmount(), builder.getAutoGratuityAmount());
  }
}
