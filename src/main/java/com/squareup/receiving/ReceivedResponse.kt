package com.squareup.receiving

/**
 * What a call to the server gave back. [Okay]: a response body, [Okay.Accepted] when it reports
 * success, [Okay.Rejected] when it reports a failure. [Error]: no usable response.
 */
sealed class ReceivedResponse<out T> {
  /** The response of an [Okay], accepted or rejected; null for an [Error]. */
  open val okayResponse: T? get() = null

  /** True only for [Okay.Accepted]. */
  val isSuccessful: Boolean get() = this is Okay.Accepted

  /** Hands this to the method of [mapper] for its kind and returns what that gives. */
  abstract fun <R> map(mapper: ReceivedMapper<in T, R>): R

  /** The same kind of result, with the response (where there is one) passed through [transform]. */
  abstract fun <R> map(transform: (T) -> R): ReceivedResponse<R>

  sealed class Okay<out T>(val response: T) : ReceivedResponse<T>() {
    override val okayResponse: T get() = response

    class Accepted<out T>(response: T) : Okay<T>(response) {
      override fun <R> map(mapper: ReceivedMapper<in T, R>): R = mapper.isAccepted(response)
      override fun <R> map(transform: (T) -> R): ReceivedResponse<R> = Accepted(transform(response))
      override fun toString() = "Accepted($response)"
    }

    class Rejected<out T>(response: T) : Okay<T>(response) {
      override fun <R> map(mapper: ReceivedMapper<in T, R>): R = mapper.isRejected(response)
      override fun <R> map(transform: (T) -> R): ReceivedResponse<R> = Rejected(transform(response))
      override fun toString() = "Rejected($response)"
    }

    override fun equals(other: Any?): Boolean =
      other != null && other.javaClass == javaClass && (other as Okay<*>).response == response

    override fun hashCode(): Int = javaClass.hashCode() * 31 + response.hashCode()
  }

  /**
   * No usable response. [retryable] errors (no network, a server failure) may succeed when tried
   * again; client errors and an expired session won't.
   */
  sealed class Error<out T>(val retryable: Boolean) : ReceivedResponse<T>() {
    /** The server refused the request (4xx); [response] is its parsed body when it had one. */
    data class ClientError<out T>(
      val response: T?,
      val statusCode: Int
    ) : Error<T>(false) {
      override fun <R> map(mapper: ReceivedMapper<in T, R>): R =
        mapper.isClientError(response, statusCode)

      override fun <R> map(transform: (T) -> R): ReceivedResponse<R> =
        ClientError(response?.let(transform), statusCode)
    }

    /** The server failed (5xx). */
    data class ServerError(val statusCode: Int) : Error<Nothing>(true) {
      override fun <R> map(mapper: ReceivedMapper<in Nothing, R>): R = mapper.isServerError(statusCode)
      override fun <R> map(transform: (Nothing) -> R): ReceivedResponse<R> = this
    }

    /** The server could not be reached. */
    object NetworkError : Error<Nothing>(true) {
      override fun <R> map(mapper: ReceivedMapper<in Nothing, R>): R = mapper.isNetworkError()
      override fun <R> map(transform: (Nothing) -> R): ReceivedResponse<R> = this
      override fun toString() = "NetworkError"
    }

    /**
     * The session is no longer valid (401): the user must sign in again. [response] is the parsed
     * error body when it had one.
     */
    data class SessionExpired<out T>(val response: T?) : Error<T>(false) {
      override fun <R> map(mapper: ReceivedMapper<in T, R>): R = mapper.isSessionExpired()
      override fun <R> map(transform: (T) -> R): ReceivedResponse<R> =
        SessionExpired(response?.let(transform))
    }
  }

  companion object {
    /** An [Okay.Accepted] whose response fails [isAccepted] becomes [Okay.Rejected]. */
    @JvmStatic fun <T> rejectIfNot(
      received: ReceivedResponse<T>,
      isAccepted: (T) -> Boolean
    ): ReceivedResponse<T> =
      if (received is Okay.Accepted && !isAccepted(received.response)) {
        Okay.Rejected(received.response)
      } else {
        received
      }
  }
}
