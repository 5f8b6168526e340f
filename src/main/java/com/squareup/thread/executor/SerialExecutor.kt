package com.squareup.thread.executor

import java.util.concurrent.Executor

/** Runs tasks one at a time, in order, on one thread. */
interface SerialExecutor : Executor {
  /** Queues [runnable] to run after what is queued, even when called on the executor's thread. */
  fun post(runnable: Runnable)

  /** Queues [runnable] to run no sooner than [delayMs] from now. */
  fun executeDelayed(
    runnable: Runnable,
    delayMs: Long
  )

  /** Removes [runnable] from the queue, if it hasn't run yet; null removes nothing. */
  fun cancel(runnable: Runnable?)
}
