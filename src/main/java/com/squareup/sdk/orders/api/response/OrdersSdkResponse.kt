package com.squareup.sdk.orders.api.response

import com.squareup.sdk.orders.api.request.OrdersPageRequest

/** The answer to an Orders SDK call: the data asked for, or why it could not be had. */
sealed class OrdersSdkResponse<T> {
  /**
   * The call succeeded. [value] may be null when the server answered without one. For searches,
   * [previousPageRequest] and [nextPageRequest] fetch the pages around this one; single-order
   * calls leave them null.
   */
  data class Data<T>(
    val value: T?,
    val previousPageRequest: OrdersPageRequest?,
    val nextPageRequest: OrdersPageRequest?
  ) : OrdersSdkResponse<T>()

  /** The call failed; [error] tells how. */
  data class Failure<T>(val error: OrdersSdkResponseError) : OrdersSdkResponse<T>()
}
