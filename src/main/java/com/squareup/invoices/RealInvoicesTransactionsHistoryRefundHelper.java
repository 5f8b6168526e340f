/*
 * Turns an IssueRefundsResponse into a refund BillHistory and feeds the result to
 * InvoiceBillLoader before returning it, in place of TransactionsHistoryRefundHelper's default
 * ingestion step.
 */
package com.squareup.invoices;

import com.squareup.billhistory.Bills;
import com.squareup.billhistory.model.BillHistory;
import com.squareup.invoices.ui.InvoiceBillLoader;
import com.squareup.protos.client.bills.IssueRefundsResponse;
import com.squareup.ui.activity.TransactionsHistoryRefundHelper;
import com.squareup.util.Res;

import javax.inject.Inject;

public class RealInvoicesTransactionsHistoryRefundHelper extends TransactionsHistoryRefundHelper {
  private final Res res;
  private final InvoiceBillLoader invoiceBillLoader;

  @Inject public RealInvoicesTransactionsHistoryRefundHelper(Res res,
      InvoiceBillLoader invoiceBillLoader) {
    this.res = res;
    this.invoiceBillLoader = invoiceBillLoader;
  }

  @Override public BillHistory ingestRefundsResponse(BillHistory billHistory,
      IssueRefundsResponse response) {
    // Combines the original history with response.bill into a new refund BillHistory.
    BillHistory bh = Bills.toRefundBill(billHistory, response.bill, res);
    // Loads the refunded bill, not the original one, into invoiceBillLoader before the caller
    // receives it.
    invoiceBillLoader.loadFromBill(bh);
    return bh;
  }
}
