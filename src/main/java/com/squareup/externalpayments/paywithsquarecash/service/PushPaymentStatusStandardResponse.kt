package com.squareup.externalpayments.paywithsquarecash.service

import com.squareup.protos.clientnotifier.service.PushPaymentStatusResponse
import com.squareup.protos.clientnotifier.service.PushPaymentStatusState
import com.squareup.server.StandardResponse

/** A push payment status is accepted once a buyer has linked (READY). */
class PushPaymentStatusStandardResponse(
  factory: Factory<PushPaymentStatusResponse>
) : StandardResponse<PushPaymentStatusResponse>(factory) {
  override fun isSuccessful(response: PushPaymentStatusResponse): Boolean =
    response.status == PushPaymentStatusState.READY
}
