package com.squareup.crash

/** Records more about a crash (for example as an analytics event) before the app goes down. */
interface CrashAdditionalLogger {
  fun addLogs(throwable: Throwable)
}
