package com.squareup.sdk.orders.api.response

import com.squareup.protos.connect.v2.resources.Error

/** Why an Orders SDK call failed. */
sealed class OrdersSdkResponseError {
  /** The page request was not one the SDK built from a search response. */
  object InvalidPageRequest : OrdersSdkResponseError()

  /** The SDK itself failed before sending the request, with [throwable] as the cause. */
  data class InternalSdkError(val throwable: Throwable) : OrdersSdkResponseError()

  /** The server could not be reached. */
  object Network : OrdersSdkResponseError()

  /** The server failed (5xx). */
  data class Server(val statusCode: Int) : OrdersSdkResponseError()

  /** The server refused the request (4xx); [response] is its parsed body when it had one. */
  data class Client(val statusCode: Int, val response: Any?) : OrdersSdkResponseError()

  /** The session is no longer valid; [response] is the parsed body when it had one. */
  data class SessionExpired(val response: Any?) : OrdersSdkResponseError()

  /** The server answered but rejected the request, with the orders error [code] when it gave one. */
  sealed class RequestRejected : OrdersSdkResponseError() {
    abstract val code: Error.Code?

    /** The order changed on the server since it was read. */
    data class VersionMismatch(override val code: Error.Code?) : RequestRejected()

    /** Any other rejection. */
    data class Generic(override val code: Error.Code?) : RequestRejected()
  }

  /** The local price calculation failed. */
  sealed class CalculationError : OrdersSdkResponseError() {
    /** The order could not be read by the calculator. */
    object OrderParsingFailed : CalculationError()

    /** The calculator could not price the order. */
    object CalculationFailed : CalculationError()
  }
}
