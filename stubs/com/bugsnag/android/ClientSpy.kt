// Stand-in for the app's own helpers that sit in the crash library's package
// (com.bugsnag.android) to reach members the library keeps package-private. Written from the
// callers; the library itself (bugsnag-android-core) is the served one.
package com.bugsnag.android

/** The breadcrumbs the client holds, oldest first. */
fun getBreadcrumbs(client: Client): List<Breadcrumb> = client.breadcrumbs

/**
 * Reports an uncaught exception to [client] as unhandled, as the library's own handler does, and
 * stops there: the caller's handler restarts the app or hands the exception on. Nothing is
 * installed as the default handler.
 */
fun createBugsnagExceptionHandler(client: Client): java.lang.Thread.UncaughtExceptionHandler =
  java.lang.Thread.UncaughtExceptionHandler { _, throwable ->
    client.notifyUnhandledException(throwable, com.bugsnag.android.Metadata(), "unhandledException", null)
  }
