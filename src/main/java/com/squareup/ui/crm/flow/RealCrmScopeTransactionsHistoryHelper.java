/*
 * Turns a refund response into a refund bill and shares it through a CRM-scope relay.
 * ingestRefundsResponse converts the given history with Bills.toRefundBill, using the bill from
 * the response and the resources. It publishes the result to RefundBillHistoryWrapper and then
 * returns that same object.
 */
package com.squareup.ui.crm.flow;

import com.squareup.billhistory.Bills;
import com.squareup.billhistory.model.BillHistory;
import com.squareup.protos.client.bills.IssueRefundsResponse;
import com.squareup.ui.activity.TransactionsHistoryRefundHelper;
import com.squareup.util.Res;

import javax.inject.Inject;

public class RealCrmScopeTransactionsHistoryHelper extends TransactionsHistoryRefundHelper {
  private final RefundBillHistoryWrapper billWrapper;
  private final Res res;

  @Inject
  public RealCrmScopeTransactionsHistoryHelper(RefundBillHistoryWrapper billWrapper, Res res) {
    this.billWrapper = billWrapper;
    this.res = res;
  }

  @Override public BillHistory ingestRefundsResponse(
      BillHistory billHistory, IssueRefundsResponse refundsResponse) {

    BillHistory processed = Bills.toRefundBill(billHistory, refundsResponse.bill, res);
    // Publishing before returning means subscribers to the wrapper receive the same instance the
    // caller gets back.
    billWrapper.call(processed);
    return processed;
  }
}
