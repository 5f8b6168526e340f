package com.squareup.thread.executor

import android.os.HandlerThread
import java.util.concurrent.ExecutorService
import java.util.concurrent.ThreadFactory

/** Executors of the app: thread pools from [java.util.concurrent.Executors] and looper threads. */
object Executors {
  @JvmStatic fun newCachedThreadPool(threadFactory: ThreadFactory): ExecutorService =
    java.util.concurrent.Executors.newCachedThreadPool(threadFactory)

  @JvmStatic fun newSingleThreadExecutor(threadFactory: ThreadFactory): ExecutorService =
    java.util.concurrent.Executors.newSingleThreadExecutor(threadFactory)

  /** One thread named [name] that runs tasks in order. */
  @JvmStatic fun newSingleThreadExecutor(name: String): ExecutorService =
    java.util.concurrent.Executors.newSingleThreadExecutor { runnable -> Thread(runnable, name) }

  /**
   * A [StoppableSerialExecutor] on a new looper thread named [name], at Android thread
   * [priority]; a daemon thread when [daemon].
   */
  @JvmStatic fun stoppableNamedThreadExecutor(
    name: String,
    priority: Int,
    daemon: Boolean
  ): StoppableSerialExecutor {
    val thread = HandlerThread(name, priority)
    thread.isDaemon = daemon
    thread.start()
    return object : HandlerSerialExecutor(thread.looper), StoppableSerialExecutor {
      override fun shutdown() {
        thread.quit()
      }
    }
  }
}
