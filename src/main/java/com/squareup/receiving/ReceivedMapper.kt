package com.squareup.receiving

/** One method per kind of [ReceivedResponse]; see [ReceivedResponse.map]. */
interface ReceivedMapper<T, R> {
  fun isAccepted(response: T): R

  fun isRejected(response: T): R

  fun isNetworkError(): R

  fun isClientError(
    response: T?,
    statusCode: Int
  ): R

  fun isServerError(statusCode: Int): R

  fun isSessionExpired(): R
}
