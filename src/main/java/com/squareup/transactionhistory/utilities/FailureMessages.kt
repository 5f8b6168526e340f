/*
 * Builds the failure messages shown when transaction history requests fail. One is a fixed generic
 * server-error message. The others come from a FailureMessageFactory, titled with the generic
 * failed string.
 */
package com.squareup.transactionhistory.utilities

import com.squareup.common.strings.R
import com.squareup.protos.client.bills.GetBillFamiliesResponse
import com.squareup.protos.transactionsfe.ListTransactionsResponse
import com.squareup.receiving.FailureMessage
import com.squareup.receiving.FailureMessageFactory
import com.squareup.receiving.SuccessOrFailure
import com.squareup.util.Res

/**
 * The text never varies with the error, and the caller only chooses whether a retry is offered.
 */
fun defaultFailureMessage(
  res: Res,
  retryable: Boolean
): FailureMessage = FailureMessage(
  res.getString(R.string.failed),
  res.getString(R.string.server_error_message),
  retryable
)

/**
 * Passes empty parts, so nothing from the transaction list response adds to the message.
 */
fun FailureMessageFactory.defaultFailureMessageFor(
  showFailure: SuccessOrFailure.ShowFailure<ListTransactionsResponse>
): FailureMessage = get(showFailure, R.string.failed) { FailureMessage.Parts() }

/**
 * Unlike the list variant, fills the parts from the bill families response's status.
 */
fun FailureMessageFactory.statusFailureMessageFor(
  showFailure: SuccessOrFailure.ShowFailure<GetBillFamiliesResponse>
): FailureMessage = get(showFailure, R.string.failed) { FailureMessage.Parts(it.status) }
