/*
 * Records a payment made with another, third-party tender type against the current transaction.
 * onEnterScope must run first: it copies the tender type and note from the screen of the entered
 * scope. record later sends them to the tender completer with the remaining bill and the optional
 * tip, and hands the result to the tender scope runner to move on. Cancel steps back.
 */
package com.squareup.ui.tender;

import com.squareup.money.MoneyLocaleHelper;
import com.squareup.payment.Transaction;
import com.squareup.protos.common.Money;
import com.squareup.server.account.status.OtherTenderType;
import com.squareup.tenderpayment.TenderCompleter;
import com.squareup.tenderpayment.TenderScopeRunner;
import com.squareup.text.Formatter;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.util.Res;

import javax.inject.Inject;

import mortar.MortarScope;

class PayThirdPartyCardPresenter extends AbstractThirdPartyCardPresenter {

  private final Transaction transaction;
  private final TenderScopeRunner tenderScopeRunner;
  private final TenderCompleter tenderCompleter;
  /**
   * Null until onEnterScope runs, and record relies on both having been set.
   */
  private OtherTenderType type;
  private String note;

  @Inject PayThirdPartyCardPresenter(
      Transaction transaction,
      MoneyLocaleHelper moneyLocaleHelper,
      Formatter<Money> moneyFormatter,
      Res res,
      TenderScopeRunner tenderScopeRunner,
      TenderCompleter tenderCompleter) {
    super(moneyLocaleHelper, moneyFormatter, res);
    this.transaction = transaction;
    this.tenderScopeRunner = tenderScopeRunner;
    this.tenderCompleter = tenderCompleter;
  }

  @Override protected void onEnterScope(MortarScope scope) {
    super.onEnterScope(scope);
    PayThirdPartyCardScreen screen = RegisterTreeKey.get(scope);
    type = screen.type;
    note = screen.note;
  }

  @Override Money getAmountDue() {
    return transaction.getAmountDue();
  }

  @Override void record(Money tipOrNull) {
    // Determine how much is left on the bill once the single tender payment starts.
    Money remainingBill = transaction.startSingleTenderBillPayment().getRemainingAmountDue();
    TenderCompleter.CompleteTenderResult result =
        tenderCompleter.payOtherTender(note, type, remainingBill, tipOrNull);

    tenderScopeRunner.advanceToNextFlow(result);
  }

  @Override void onCanceled() {
    tenderScopeRunner.goBack();
  }
}
