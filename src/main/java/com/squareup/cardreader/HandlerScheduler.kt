package com.squareup.cardreader

import android.os.Handler
import com.squareup.cardreader.ReaderMessage.ReaderInput
import com.squareup.cardreader.ReaderMessage.ReaderOutput
import io.reactivex.Single

/**
 * Runs each message through [route] on the LCR thread ([lcrHandler]) and delivers the output, or
 * the failure, on the POS thread ([posHandler]).
 */
internal class HandlerScheduler<T : ReaderInput>(
  private val lcrHandler: Handler,
  private val posHandler: Handler,
  private val route: (ReaderPayload<T>) -> ReaderOutput
) {
  fun schedule(message: ReaderPayload<T>): Single<ReaderOutput> =
    Single.create { emitter ->
      lcrHandler.post {
        val output = try {
          route(message)
        } catch (e: Throwable) {
          posHandler.post { emitter.tryOnError(e) }
          return@post
        }
        posHandler.post { emitter.onSuccess(output) }
      }
    }
}
