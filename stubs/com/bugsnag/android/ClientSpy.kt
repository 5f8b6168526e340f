// Stand-in for the app's own helpers that sit in the crash library's package
// (com.bugsnag.android) to reach members the library keeps package-private. Written from the
// callers; the library itself (bugsnag-android-core) is the served one.
package com.bugsnag.android

/** The breadcrumbs the client holds, oldest first. */
fun getBreadcrumbs(client: Client): List<Breadcrumb> = client.breadcrumbs

/**
 * The library's own handler for [client], which reports an uncaught exception as unhandled. It is
 * made while no default handler is set, so it hands the exception on to none, and the default
 * handler is put back: the caller's handler restarts the app or hands the exception on.
 */
fun createBugsnagExceptionHandler(client: Client): java.lang.Thread.UncaughtExceptionHandler {
  val previous = java.lang.Thread.getDefaultUncaughtExceptionHandler()
  java.lang.Thread.setDefaultUncaughtExceptionHandler(null)
  return ExceptionHandler(client, client.logger).also {
    java.lang.Thread.setDefaultUncaughtExceptionHandler(previous)
  }
}
