package com.squareup.ui.activity

import com.squareup.billhistory.model.BillHistory
import com.squareup.protos.client.bills.IssueRefundsResponse

/**
 * What the refund flow tells the part of the app that opened it (Activity, Invoices, a customer's
 * card, Orders): the refund issued, and the flow finished or canceled. Each host records the refund
 * its own way; finishing and canceling matter only to hosts that keep their own flow state.
 */
abstract class TransactionsHistoryRefundHelper {

  /** Records the refund in [response] against [originalBill], and returns the refunded bill. */
  abstract fun ingestRefundsResponse(
    originalBill: BillHistory,
    response: IssueRefundsResponse
  ): BillHistory

  /** The merchant left the flow after the refund went through. */
  open fun finishedRefundFlow() {
  }

  /** The merchant left the flow without refunding. */
  open fun canceledRefundFlow() {
  }
}
