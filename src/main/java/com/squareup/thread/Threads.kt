package com.squareup.thread

import android.os.Process
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

object Threads {
  /**
   * Makes daemon threads named "Sq-[name]-N" that run at Android's background priority, so they
   * don't compete with the UI.
   */
  @JvmStatic fun backgroundThreadFactory(name: String): ThreadFactory {
    val count = AtomicInteger()
    return ThreadFactory { runnable ->
      Thread({
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)
        runnable.run()
      }, "Sq-$name-${count.incrementAndGet()}").apply { isDaemon = true }
    }
  }
}
