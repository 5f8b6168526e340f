/*
 * Describes how each of the messenger's three server calls ended: create, complete and set EMV
 * data. Each result is either one success carrying a Payment, or a failure subtype that names the
 * kind of failure and carries the server's PaymentError list. Because the classes are sealed,
 * callers can branch with an exhaustive when. Create has the widest set of failures, including
 * missing PIN, missing account type and insertion-required errors.
 */
package com.squareup.sdk.reader2.services.payment

import com.squareup.sdk.reader2.payment.Payment

/** How taking a payment went. */
sealed class CreatePaymentResult {
  /** Taken; a chip payment comes with the server's EMV data for the reader. */
  class SuccessfulPayment(
    val payment: Payment,
    val encodedReceipt: ByteArray?
  ) : CreatePaymentResult()

  sealed class PaymentFailure : CreatePaymentResult() {
    abstract val errors: List<PaymentError>

    data class AuthenticationError(override val errors: List<PaymentError>) : PaymentFailure()
    data class PaymentAccountAuthorizationFailure(override val errors: List<PaymentError>) : PaymentFailure()
    /**
     * NetworkError and ServerError appear in all three results under the same names as the two
     * values of RetryableNetworkError.Reason.
     */
    data class NetworkError(override val errors: List<PaymentError>) : PaymentFailure()
    data class ServerError(override val errors: List<PaymentError>) : PaymentFailure()
    data class SdkInternalError(override val errors: List<PaymentError>) : PaymentFailure()
    data class BadRequestError(override val errors: List<PaymentError>) : PaymentFailure()
    data class MissingPinError(override val errors: List<PaymentError>) : PaymentFailure()
    data class MissingAccountTypeError(override val errors: List<PaymentError>) : PaymentFailure()
    data class InsufficientPermissionsError(override val errors: List<PaymentError>) : PaymentFailure()
    data class InsertionRequired(override val errors: List<PaymentError>) : PaymentFailure()
    data class Declined(override val errors: List<PaymentError>) : PaymentFailure()
  }
}

/** How completing a payment went. */
sealed class CompletePaymentResult {
  /**
   * Unlike create's success, this carries no encoded receipt, only the Payment.
   */
  data class SuccessfulPayment(val payment: Payment) : CompletePaymentResult()

  sealed class PaymentFailure : CompletePaymentResult() {
    abstract val errors: List<PaymentError>

    data class AuthorizationFailure(override val errors: List<PaymentError>) : PaymentFailure()
    data class NetworkError(override val errors: List<PaymentError>) : PaymentFailure()
    data class ServerError(override val errors: List<PaymentError>) : PaymentFailure()
    data class SdkInternalError(override val errors: List<PaymentError>) : PaymentFailure()
  }
}

/** How handing the server the reader's EMV data went. */
sealed class SetEmvDataResult {
  /**
   * Returns the Payment as the server sent it back after taking the EMV data.
   */
  data class Success(val payment: Payment) : SetEmvDataResult()

  sealed class Failure : SetEmvDataResult() {
    abstract val errors: List<PaymentError>

    data class AuthorizationError(override val errors: List<PaymentError>) : Failure()
    data class NetworkError(override val errors: List<PaymentError>) : Failure()
    data class ServerError(override val errors: List<PaymentError>) : Failure()
    data class SdkInternalError(override val errors: List<PaymentError>) : Failure()
  }
}
