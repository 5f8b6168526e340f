// Stand-in for the app's own helpers that sit in the crash library's package
// (com.bugsnag.android) to reach members the library keeps package-private. Written from the
// callers; the library itself (bugsnag-android-core) is the served one.
package com.bugsnag.android

/** The breadcrumbs the client holds, oldest first. */
fun getBreadcrumbs(client: Client): List<Breadcrumb> = client.breadcrumbs

/** The library's own uncaught-exception handler for [client], for callers that chain to it. */
fun createBugsnagExceptionHandler(client: Client): Thread.UncaughtExceptionHandler =
  ExceptionHandler(client, client.logger)
