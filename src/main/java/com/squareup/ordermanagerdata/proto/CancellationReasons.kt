/*
 * Maps each handled cancellation reason to a localized label and to a matching note, both read
 * through the given Res. The two functions branch over the same three reasons, so any new reason
 * needs a branch in both to avoid the error path.
 */
package com.squareup.ordermanagerdata.proto

import com.squareup.ordermanagerdata.CancellationReason
import com.squareup.ordermanagerdata.CancellationReason.CUSTOMER_REQUEST
import com.squareup.ordermanagerdata.CancellationReason.NOT_IN_STOCK
import com.squareup.ordermanagerdata.CancellationReason.OTHER
import com.squareup.ordermanagerdata.R
import com.squareup.util.Res

fun CancellationReason.getReasonName(res: Res): String =
    when (this) {
      NOT_IN_STOCK -> {
        res.getString(R.string.orderhub_order_cancelation_reason_items_out_of_stock)
      }
      CUSTOMER_REQUEST -> {
        res.getString(R.string.orderhub_order_cancelation_reason_customer_request)
      }
      OTHER -> {
        res.getString(R.string.orderhub_order_cancelation_reason_other)
      }
      else -> {
        // Any reason other than the three above throws IllegalStateException instead of returning
        // a fallback string.
        error("Unexpected cancellation reason state")
      }
    }

fun CancellationReason.getReasonNameNote(res: Res): String =
    when (this) {
      NOT_IN_STOCK -> {
        res.getString(R.string.orderhub_order_cancelation_reason_items_out_of_stock_note)
      }
      CUSTOMER_REQUEST -> {
        res.getString(R.string.orderhub_order_cancelation_reason_customer_request_note)
      }
      OTHER -> {
        res.getString(R.string.orderhub_order_cancelation_reason_other_note)
      }
      else -> {
        error("Unexpected cancellation reason note state")
      }
    }
