package com.squareup.thread

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

/** Dispatchers for code that can't take them by injection. */
object CoroutineDispatchers {
  /**
   * The main thread, always by posting (never running in place), as [Main.Posted] gives it to
   * injected code.
   */
  val main: CoroutineDispatcher by lazy {
    Handler(Looper.getMainLooper()).asCoroutineDispatcher("CoroutineDispatchers.main")
  }
}
