package com.squareup.crash

import com.squareup.crash.internal.CrashBreadcrumbLogger

/** Leaves a trail of what happened before a crash, through the installed breadcrumb logger. */
object Breadcrumb {
  @JvmStatic @JvmOverloads fun drop(
    message: String,
    metadata: Map<String, String> = emptyMap()
  ) {
    CrashBreadcrumbLogger.logger.logBreadcrumb(message, metadata)
  }
}
