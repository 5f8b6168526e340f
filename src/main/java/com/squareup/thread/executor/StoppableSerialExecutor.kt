package com.squareup.thread.executor

/** A [SerialExecutor] on a thread of its own, which [shutdown] ends. */
interface StoppableSerialExecutor : SerialExecutor {
  /** Drops what is queued and ends the thread; later tasks are rejected. */
  fun shutdown()
}
