/*
 * Closed set of results for loading one bill history, so a when can cover every case: Empty and
 * BillNotFound carry no data, Loaded holds the converted BillHistory, and Failed keeps the
 * ShowFailure from the GetBillFamiliesResponse call.
 */
package com.squareup.ui.orderhub.order.billhistory

import com.squareup.billhistory.model.BillHistory
import com.squareup.protos.client.bills.GetBillFamiliesResponse
import com.squareup.receiving.SuccessOrFailure

sealed class OrderHubBillHistoryLoadedState {
  object Empty : OrderHubBillHistoryLoadedState()
  data class Loaded(val bill: BillHistory) : OrderHubBillHistoryLoadedState()
  data class Failed(val failure: SuccessOrFailure.ShowFailure<GetBillFamiliesResponse>) : OrderHubBillHistoryLoadedState()
  object BillNotFound : OrderHubBillHistoryLoadedState()
}
