/*
 * Backs the third-party card screen for a tender that has already been charged outside the app.
 * The amount shown comes from the other tender being edited; cancelling discards that tender and
 * steps back. Recording adds the tender to the bill payment and hands off to the tender scope
 * runner to complete and advance.
 */
package com.squareup.ui.tender;

import com.squareup.money.MoneyLocaleHelper;
import com.squareup.payment.BillPayment;
import com.squareup.payment.TenderInEdit;
import com.squareup.payment.Transaction;
import com.squareup.payment.tender.OtherTender;
import com.squareup.protos.common.Money;
import com.squareup.tenderpayment.TenderScopeRunner;
import com.squareup.text.Formatter;
import com.squareup.util.Res;

import javax.inject.Inject;

public class ThirdPartyCardChargedPresenter extends AbstractThirdPartyCardPresenter {
  private final TenderInEdit tenderInEdit;
  private final TenderScopeRunner tenderScopeRunner;
  private final Transaction transaction;

  @Inject
  ThirdPartyCardChargedPresenter(MoneyLocaleHelper moneyLocaleHelper,
      Formatter<Money> moneyFormatter,
      Res res,
      Transaction transaction,
      TenderInEdit tenderInEdit,
      TenderScopeRunner tenderScopeRunner) {
    super(moneyLocaleHelper, moneyFormatter, res);
    this.transaction = transaction;
    this.tenderScopeRunner = tenderScopeRunner;
    this.tenderInEdit = tenderInEdit;
  }

  @Override Money getAmountDue() {
    return tenderInEdit.requireOtherTender().getAmount();
  }

  @Override void onCanceled() {
    tenderInEdit.clearOtherTender();
    tenderScopeRunner.goBack();
  }

  /**
   * A tip is set only when one is given; a null tip leaves the payment's tip untouched. The auth
   * decision is read from the tender that addTender returns. The edited tender is cleared only
   * after its builder has been added to the payment.
   */
  @Override void record(Money tipOrNull) {
    BillPayment payment = transaction.requireBillPayment();
    OtherTender.Builder tenderBuilder = tenderInEdit.requireOtherTender();

    if (tipOrNull != null) {
      payment.setTip(tipOrNull, null);
    }

    OtherTender tender = (OtherTender) payment.addTender(tenderBuilder);
    boolean shouldCallAuthOnTender = payment.shouldCallAuthOnTender(tender);
    tenderInEdit.clearOtherTender();
    tenderScopeRunner.completeTenderAndAdvance(shouldCallAuthOnTender);
  }
}
