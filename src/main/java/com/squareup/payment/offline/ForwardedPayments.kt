package com.squareup.payment.offline

import com.squareup.util.Optional
import io.reactivex.Single

/**
 * Maps to an [Optional] of the [ForwardedPayment] that matches the given [transactionId].
 *
 * @param transactionId Corresponds to the [ForwardedPayment.getUniqueKey].
 */
fun Single<Collection<ForwardedPayment>>.maybeForwardedPaymentWithId(
  transactionId: String
): Single<Optional<ForwardedPayment>> = map { forwardedPayments ->
  Optional.ofNullable(forwardedPayments.find { forwardedPayment ->
    forwardedPayment.getUniqueKey() == transactionId
  })
}
