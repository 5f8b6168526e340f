package com.squareup.checkoutflow.services

import android.os.Parcelable
import com.squareup.protos.client.bills.AddTendersRequest
import com.squareup.protos.client.bills.CaptureTendersRequest
import com.squareup.protos.client.bills.CompleteBillRequest

/**
 * Lets the starter of a payment (an invoice, for one) change the feature details of the bill
 * requests the payment sends: each call gets the request as built and returns the parameters to
 * send in its place. It travels with the payment config, so it is [Parcelable].
 */
interface NetworkRequestModifier : Parcelable {
  fun addTenderRequestParams(request: AddTendersRequest): AddTendersParams

  fun completeBillRequestParams(request: CompleteBillRequest): CompleteBillParams

  fun captureTendersRequestParams(request: CaptureTendersRequest): CaptureTendersParams
}
