/*
 * Holds one process-wide breadcrumb logger, which by default writes to Timber under a Breadcrumb
 * tag. Install and uninstall must run on the main thread. Install is allowed only while the
 * default is in place.
 */
package com.squareup.crash.internal

import android.os.Looper
import timber.log.Timber

interface CrashBreadcrumbLogger {
  fun logBreadcrumb(
    message: String,
    metadata: Map<String, String>
  )

  companion object {
    private val DEFAULT_LOGGER = object : CrashBreadcrumbLogger {
      override fun logBreadcrumb(
        message: String,
        metadata: Map<String, String>
      ) {
        Timber.tag("Breadcrumb").i(message)
        // Each metadata entry is logged on its own indented line after the message.
        metadata.forEach { (key, value) -> Timber.tag("Breadcrumb").i("    %s: %s", key, value) }
      }
    }

    internal var logger: CrashBreadcrumbLogger = DEFAULT_LOGGER

    fun uninstall() {
      requireMainThread()
      logger = DEFAULT_LOGGER
    }

    fun install(logger: CrashBreadcrumbLogger) {
      requireMainThread()
      // Compares against the default instance, so a second install without an uninstall in between
      // throws IllegalArgumentException.
      require(this.logger == DEFAULT_LOGGER) {
        "CrashBreadcrumbLogger.install() should only be called once"
      }
      this.logger = logger
    }

    private fun requireMainThread() {
      require(Thread.currentThread() == Looper.getMainLooper().thread) {
        "Should be called on the main thread not ${Thread.currentThread().name}"
      }
    }
  }
}
