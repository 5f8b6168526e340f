package com.squareup.cardreader

import com.squareup.cardreader.ReaderMessage.ReaderInput
import com.squareup.cardreader.ReaderMessage.ReaderOutput
import io.reactivex.Single

/**
 * Runs each message through [route] on the thread that subscribes, with no change of thread.
 */
internal class ImmediateScheduler<T : ReaderInput>(
  private val route: (ReaderPayload<T>) -> ReaderOutput
) {
  fun schedule(message: ReaderPayload<T>): Single<ReaderOutput> =
    Single.fromCallable { route(message) }
}
