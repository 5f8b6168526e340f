package com.squareup.util

/**
 * Exception with a single stack frame whose class and method names are derived from a hash of
 * [messageToHash].
 */
internal class StacktraceUniqueByMessage(messageToHash: String) : RuntimeException() {

  init {
    // Class and method names are built from the message hash.
    val hash = Strings.badCreateSHA1Hash(messageToHash)
    val className = "Throwables-${hash}"
    val methodName = "addCauseWithStacktraceUniqueByMessage-${hash}"
    val ste = StackTraceElement(className, methodName, "${className}.kt", 1)
    stackTrace = arrayOf(ste)
  }

  /**
   * Skips capturing the real stack; init supplies the single synthetic frame.
   */
  override fun fillInStackTrace(): Throwable = this
}
