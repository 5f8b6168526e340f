package com.squareup.thread.executor

import android.os.Handler
import android.os.Looper
import java.util.concurrent.RejectedExecutionException

/**
 * A [SerialExecutor] on a looper's thread. [execute] runs at once when called on that thread,
 * otherwise it queues like [post]. A looper that has quit rejects new tasks.
 */
open class HandlerSerialExecutor(looper: Looper) : SerialExecutor {
  private val handler = Handler(looper)

  override fun execute(runnable: Runnable) {
    if (Looper.myLooper() === handler.looper) runnable.run() else post(runnable)
  }

  override fun post(runnable: Runnable) {
    if (!handler.post(runnable)) throw RejectedExecutionException("${handler.looper} has quit")
  }

  override fun executeDelayed(
    runnable: Runnable,
    delayMs: Long
  ) {
    if (!handler.postDelayed(runnable, delayMs)) {
      throw RejectedExecutionException("${handler.looper} has quit")
    }
  }

  override fun cancel(runnable: Runnable?) {
    handler.removeCallbacks(runnable)
  }
}
