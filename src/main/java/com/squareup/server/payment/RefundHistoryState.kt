package com.squareup.server.payment

import com.squareup.protos.client.bills.Refund
import com.squareup.protos.client.bills.RefundV1

/**
 * The state of a refund as the bill history shows it: the states of both refund formats in one
 * list.
 */
enum class RefundHistoryState {
  UNKNOWN,
  NEW,
  REQUESTED,
  PENDING,
  APPROVED,
  COMPLETED,
  SUCCESS,
  FAILED,
  REJECTED;

  companion object {
    @JvmStatic
    fun fromRefundState(state: Refund.State?): RefundHistoryState? = when (state) {
      null -> null
      Refund.State.UNKNOWN -> UNKNOWN
      Refund.State.NEW -> NEW
      Refund.State.PENDING -> PENDING
      Refund.State.SUCCESS -> SUCCESS
      Refund.State.FAILED -> FAILED
    }

    @JvmStatic
    fun fromRefundV1State(state: RefundV1.State?): RefundHistoryState? = when (state) {
      null -> null
      RefundV1.State.UNKNOWN -> UNKNOWN
      RefundV1.State.REQUESTED -> REQUESTED
      RefundV1.State.APPROVED -> APPROVED
      RefundV1.State.REJECTED -> REJECTED
      RefundV1.State.COMPLETED -> COMPLETED
    }
  }
}
