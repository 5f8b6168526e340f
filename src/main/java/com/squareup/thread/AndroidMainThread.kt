package com.squareup.thread

import android.os.Looper
import com.squareup.thread.executor.HandlerSerialExecutor
import com.squareup.thread.executor.MainThread

/** The main thread's executor: the app keeps one. */
class AndroidMainThread : HandlerSerialExecutor(Looper.getMainLooper()), MainThread
