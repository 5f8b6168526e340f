package com.squareup.util

import com.squareup.proto_utilities.R
import com.squareup.protos.client.bills.Refund

/**
 * @param forPrintedReceipt: true when a refund reason is being displayed on a printed receipt.
 */
fun Refund.ReasonOption.getReasonName(
  reason: String,
  res: Res,
  forPrintedReceipt: Boolean
): String {
  // Exhaustive over the enum, so adding an option fails to compile until it is handled here.
  return when (this) {
    Refund.ReasonOption.RETURNED_GOODS ->
      res.getString(R.string.refund_reason_returned_goods)
    Refund.ReasonOption.ACCIDENTAL_CHARGE ->
      res.getString(R.string.refund_reason_accidental_charge)
    Refund.ReasonOption.CANCELED_ORDER ->
      res.getString(R.string.refund_reason_canceled_order)
    Refund.ReasonOption.FRAUDULENT_CHARGE ->
      if (forPrintedReceipt) {
        // Just display "Refund" instead of e.g. "Fraudulent charge" on the printed receipt.
        res.getString(R.string.refund_string)
      } else {
        res.getString(R.string.refund_reason_fraudulent_charge)
      }
    // Only these options show the caller-supplied reason; every other option ignores reason.
    Refund.ReasonOption.OTHER_REASON, Refund.ReasonOption.UNKNOWN_REASON -> reason
  }
}
