package com.squareup.mosaic

import android.content.Context
import java.util.concurrent.atomic.AtomicInteger

/**
 * Counts the asynchronous work of the mosaic views still running (a recycler's data update, say),
 * so that whoever waits for the screen to settle can tell when it has: it is [idle] when none runs.
 */
class AsyncCounterService {
  private val running = AtomicInteger()

  /** How many counted asyncs are running. */
  val count: Int get() = running.get()

  /** Whether no counted async is running. */
  val idle: Boolean get() = running.get() == 0

  /**
   * Counts one more async as running, and gives the function that ends it: calling that function
   * again (as both the done and the cancelled paths of one async may) changes nothing.
   */
  fun begin(): () -> Unit {
    running.incrementAndGet()
    var ended = false
    return {
      synchronized(this) {
        if (!ended) {
          ended = true
          running.decrementAndGet()
        }
      }
    }
  }

  companion object {
    /** The name under which a context may give its own counter (see [getAsyncCounterService]). */
    const val SERVICE_NAME: String = "com.squareup.mosaic.AsyncCounterService"

    /** The counter of contexts that give none of their own. */
    val DEFAULT: AsyncCounterService = AsyncCounterService()
  }
}

/** The [AsyncCounterService] this context gives, or the process-wide one. */
fun Context.getAsyncCounterService(): AsyncCounterService =
  getSystemService(AsyncCounterService.SERVICE_NAME) as? AsyncCounterService
    ?: AsyncCounterService.DEFAULT
