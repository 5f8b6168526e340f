/*
 * Adds one tender to the transaction's bill payment outside any session flow and returns the
 * payment's verdict on whether authorization should follow. Each public start method builds a
 * BaseTender.Builder (cash, zero-amount or other) and funnels it into doCall, which makes sure a
 * bill payment exists, fills in a missing amount, adds the tender and asks the payment whether to
 * call auth on it.
 */
package com.squareup.tenderpayment.ui.tender;

import com.squareup.payment.BillPayment;
import com.squareup.payment.TenderInEdit;
import com.squareup.payment.Transaction;
import com.squareup.payment.tender.BaseTender;
import com.squareup.payment.tender.TenderFactory;
import com.squareup.protos.common.Money;
import com.squareup.server.account.status.OtherTenderType;
import com.squareup.util.Preconditions;

import javax.inject.Inject;

/**
 * Adds synchronous tenders to the current bill payment and reports whether
 * authorization should be requested.
 */
public class SessionlessSynchronousLocalPaymentPresenter {

  private final Transaction transaction;
  private final TenderFactory tenderFactory;
  private final TenderInEdit tenderInEdit;

  @Inject SessionlessSynchronousLocalPaymentPresenter(
      Transaction transaction,
      TenderFactory tenderFactory,
      TenderInEdit tenderInEdit) {
    this.transaction = transaction;
    this.tenderFactory = tenderFactory;
    this.tenderInEdit = tenderInEdit;
  }

  public boolean startSynchronousCashPayment(Money amountDue, Money tenderedAmount) {
    BaseTender.Builder tender;
    // While a tender is being edited, the edited cash tender is cleared and reused, and amountDue
    // and tenderedAmount are ignored.
    if (tenderInEdit.isEditingTender()) {
      tender = tenderInEdit.clearCashTender();
    } else {
      tender = tenderFactory.createCash(amountDue, tenderedAmount);
    }
    return doCall(tender);
  }

  public boolean startSynchronousZeroAmountPayment() {
    BaseTender.Builder tender = tenderFactory.createZeroToReplaceCash();
    return doCall(tender);
  }

  public boolean startSynchronousOtherPayment(OtherTenderType type, String note, Money amount) {
    BaseTender.Builder tenderBuilder =
        tenderFactory.createOther().setType(type).setNote(note).setAmount(amount);
    return doCall(tenderBuilder);
  }

  private boolean doCall(BaseTender.Builder tenderBuilder) {
    BillPayment payment = transaction.asBillPayment();
    if (payment == null) {
      payment = transaction.startSingleTenderBillPayment();
    }

    // The payment must exist before this point; a null amount becomes its remaining due, so with
    // 10.00 still owed, a builder without an amount is added as a 10.00 tender.
    Money amount = tenderBuilder.getAmount();
    if (amount == null) {
      tenderBuilder.setAmount(payment.getRemainingAmountDue());
    }

    boolean success = payment.shouldCallAuthOnTender(payment.addTender(tenderBuilder));

    // The auth decision is passed through checkState with a message expecting a synchronous
    // add-tenders request before being returned.
    Preconditions.checkState(success, "Expected synchronous AddTendersRequest.");

    return success;
  }
}
