/*
 * Starts one background-priority HandlerThread at construction and exposes it with an Executor
 * that posts work to its looper and a ThreadEnforcer that refers to the same thread.
 */
package com.squareup.thread

import android.os.Handler
import android.os.HandlerThread
import android.os.Process
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.thread.enforcer.ThreadEnforcer
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException
import javax.inject.Inject

@SingleIn(AppScope::class)
public class FileThreadHolder
@Inject
constructor() {
  public val handlerThread: HandlerThread
  private val handler: Handler
  public val executor: Executor
  public val enforcer: ThreadEnforcer

  init {
    val thread = HandlerThread("Sq--FileIO", Process.THREAD_PRIORITY_BACKGROUND)
    thread.start()
    handlerThread = thread
    handler = Handler(handlerThread.looper)
    // Runnables run one at a time, in posting order, on the single handler thread.
    executor = Executor { runnable ->
      if (!handler.post(runnable)) {
        throw RejectedExecutionException("File thread was shut down")
      }
    }
    enforcer = ThreadEnforcer { handlerThread }
  }
}
