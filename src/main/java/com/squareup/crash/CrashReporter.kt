package com.squareup.crash

import mortar.Scoped

/**
 * Extends Scoped, so implementations receive scope enter and exit callbacks.
 */
interface CrashReporter : Scoped {
  /**
   * Use this to report any exceptions that occur once the app is running.
   */
  fun warningThrowable(throwable: Throwable)

  /**
   * Reports the throwable together with metadata taken from client.
   */
  fun warningThrowableWithMetadata(
    throwable: Throwable,
    client: CrashMetadata.Client
  )

  /**
   * Use this to allow for custom mapping of errors to something more crash-friendly.
   */
  fun crashThrowableBlocking(
    throwable: Throwable,
    thread: Thread,
    throwableMapper: (Throwable) -> Throwable
  )

  /**
   * Use to report a Java crash forwarded from Bran.
   */
  fun remoteJavaCrashFromBran(throwable: Throwable)

  /**
   * Recent breadcrumbs recorded for crash reports.
   */
  val breadcrumbs: List<String>

  /**
   * Use to report a crash to Crashnado.
   */
  fun crashnadoMiniDump(throwable: Throwable, src: String, miniDump: String)

  /**
   * Sets the user identifier attached to crashes.
   */
  fun setUserIdentifier(token: String)
}
