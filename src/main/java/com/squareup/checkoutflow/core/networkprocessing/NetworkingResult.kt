package com.squareup.checkoutflow.core.networkprocessing

/** How a request the checkout sent came back. */
sealed class NetworkingResult {
  /** The request failed. */
  sealed class NetworkingResultError : NetworkingResult() {
    /** The server turned the request down, with a [title] and [message] to show as they are. */
    data class Rejected(val title: String, val message: String) : NetworkingResultError()

    /** The server or the network failed; [retryable] when sending it again may work. */
    data class RemoteError(val retryable: Boolean) : NetworkingResultError()

    /** The request couldn't be sent or its answer read. */
    object ClientError : NetworkingResultError()
  }
}
