package com.squareup.sdk.reader2.services.payment

import io.reactivex.Single

/** Talks to the payment server for the payment engine, in the engine's own terms. */
interface PaymentServiceMessenger {
  fun create(parameters: CreatePaymentParameters): Single<CreatePaymentResult>

  fun complete(parameters: CompletePaymentParameters): Single<CompletePaymentResult>

  fun setEmvData(parameters: SetEmvDataParameters): Single<SetEmvDataResult>
}
