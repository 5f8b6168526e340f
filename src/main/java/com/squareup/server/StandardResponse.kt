package com.squareup.server

import com.squareup.receiving.ReceivedResponse
import com.squareup.receiving.SuccessOrFailure
import com.squareup.receiving.toSuccessOrFailure
import io.reactivex.Scheduler
import io.reactivex.Single
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Response

/**
 * What a service method returns for one call to the server: nothing is sent until one of the
 * methods below is used, and each use sends the call again.
 *
 * The HTTP outcome becomes a [ReceivedResponse]: a 2xx body is [ReceivedResponse.Okay.Accepted]
 * when [isSuccessful] says so and [ReceivedResponse.Okay.Rejected] otherwise; 401 is
 * [ReceivedResponse.Error.SessionExpired] and other 4xx [ReceivedResponse.Error.ClientError] (both
 * with the error body read as [T] where it can be), 5xx [ReceivedResponse.Error.ServerError], and a
 * call that never got an answer [ReceivedResponse.Error.NetworkError].
 *
 * Subclasses say what success means for their response type. They are made by
 * [com.squareup.receiving.retrofit.StandardResponseCallAdapterFactory] through their constructor
 * that takes a [Factory].
 */
abstract class StandardResponse<T>(private val factory: Factory<T>) {

  /** Whether a 2xx [response] reports success: accepted when true, rejected when false. */
  protected abstract fun isSuccessful(response: T): Boolean

  /** Sends the call and gives what was received. An expired session is left to the caller. */
  fun receivedResponse(): Single<ReceivedResponse<T>> =
    factory.responses
      .map { received(it) }
      .onErrorReturn { error ->
        if (error is IOException) ReceivedResponse.Error.NetworkError else throw error
      }

  /**
   * Sends the call and gives [SuccessOrFailure.HandleSuccess] for an accepted response, else
   * [SuccessOrFailure.ShowFailure], on the main thread, where its callers apply it. An expired
   * session is also reported to the [SessionExpiredHandler], on the main thread.
   */
  fun successOrFailure(): Single<SuccessOrFailure<T>> =
    successOrFailureOnAnswerThread().observeOn(factory.mainScheduler)

  private fun successOrFailureOnAnswerThread(): Single<SuccessOrFailure<T>> =
    receivedResponse()
      .doOnSuccess { received ->
        if (received is ReceivedResponse.Error.SessionExpired) {
          factory.mainScheduler.scheduleDirect { factory.sessionExpiredHandler.postSessionExpired() }
        }
      }
      .map { toSuccessOrFailure(it) }

  /** [receivedResponse], waiting on this thread for the answer. */
  fun blocking(): ReceivedResponse<T> = receivedResponse().blockingGet()

  /** [successOrFailure], waiting on this thread for the answer. */
  fun blockingSuccessOrFailure(): SuccessOrFailure<T> = successOrFailureOnAnswerThread().blockingGet()

  /** [receivedResponse], suspending until the answer arrives. */
  suspend fun awaitReceivedResponse(): ReceivedResponse<T> = receivedResponse().await()

  /** [successOrFailure], suspending until the answer arrives. */
  suspend fun awaitSuccessOrFailure(): SuccessOrFailure<T> {
    val received = awaitReceivedResponse()
    if (received is ReceivedResponse.Error.SessionExpired) {
      withContext(factory.mainDispatcher) { factory.sessionExpiredHandler.postSessionExpired() }
    }
    return toSuccessOrFailure(received)
  }

  private fun received(response: Response<T>): ReceivedResponse<T> {
    val code = response.code()
    return when {
      response.isSuccessful -> {
        val body = response.body()
        when {
          // A 2xx without a body that could be read as T is the server's fault.
          body == null -> ReceivedResponse.Error.ServerError(code)
          isSuccessful(body) -> ReceivedResponse.Okay.Accepted(body)
          else -> ReceivedResponse.Okay.Rejected(body)
        }
      }
      code == HTTP_UNAUTHORIZED -> ReceivedResponse.Error.SessionExpired(errorBody(response))
      code in 400..499 -> ReceivedResponse.Error.ClientError(errorBody(response), code)
      else -> {
        response.errorBody()?.close()
        ReceivedResponse.Error.ServerError(code)
      }
    }
  }

  /** The error body read as [T]; null when there is none or it can't be read. */
  private fun errorBody(response: Response<T>): T? {
    val body = response.errorBody() ?: return null
    return body.use {
      try {
        factory.errorBodyConverter?.convert(it)
      } catch (e: IOException) {
        null
      } catch (e: RuntimeException) {
        null
      }
    }
  }

  @Suppress("UNCHECKED_CAST")
  private fun toSuccessOrFailure(received: ReceivedResponse<T>): SuccessOrFailure<T> =
    (received as ReceivedResponse<Any>).toSuccessOrFailure() as SuccessOrFailure<T>

  /**
   * What a [StandardResponse] is made from: the call itself, as the HTTP responses it gives when
   * subscribed to, and what it needs to read error bodies and report an expired session.
   */
  class Factory<T>(
    /** Sends the call when subscribed to; fails with an IOException when there is no answer. */
    internal val responses: Single<Response<T>>,
    /** Reads an error body as [T]; null when error bodies are not read. */
    internal val errorBodyConverter: Converter<ResponseBody, T?>?,
    internal val mainScheduler: Scheduler,
    internal val mainDispatcher: CoroutineDispatcher,
    internal val sessionExpiredHandler: SessionExpiredHandler
  )

  private companion object {
    const val HTTP_UNAUTHORIZED = 401
  }
}
