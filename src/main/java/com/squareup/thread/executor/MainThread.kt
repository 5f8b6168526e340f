package com.squareup.thread.executor

/** The [SerialExecutor] of Android's main thread. */
interface MainThread : SerialExecutor
