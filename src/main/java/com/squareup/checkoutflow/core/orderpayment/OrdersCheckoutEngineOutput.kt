/*
 * Models each outcome a checkout engine run can report: success with the server order id, a
 * network error of one of two kinds, or cancellation.
 */
package com.squareup.checkoutflow.core.orderpayment

sealed class OrdersCheckoutEngineOutput {
  data class OrdersCheckoutEngineFinishedSuccessfullyEvent(
    val serverOrderId: String
  ) : OrdersCheckoutEngineOutput()

  data class OrdersCheckoutEngineNetworkErrorEvent(
    val error: UnexpectedError
  ) : OrdersCheckoutEngineOutput() {
    enum class UnexpectedError {
      InvalidRequestError,
      ServerError
    }
  }

  data class OrdersCheckoutEngineCanceledEvent(
    val canceledAfterApproved: Boolean
  ) : OrdersCheckoutEngineOutput()
}
