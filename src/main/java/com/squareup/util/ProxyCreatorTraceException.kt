package com.squareup.util

/**
 * Exception whose stack trace starts below the leading `allMethodsThrowUnsupportedOperation` frames.
 */
private class ProxyCreatorTraceException : RuntimeException(null, null, false, true) {

  /**
   * Stack trace is writable (fourth argument true), so the assignment below replaces the captured
   * frames.
   */
  init {
    // Take the stacktrace and throw away the leading frames whose method name contains
    // allMethodsThrowUnsupportedOperation, to give the clearest stack trace.
    var shouldInclude = false
    stackTrace = stackTrace.filter { stackElement ->
      // Keep eating the stack trace elements until we find the first other call
      if (shouldInclude) return@filter true
      // Only the leading run of such frames is dropped; later frames with that name are kept.
      if (!stackElement.methodName.contains("allMethodsThrowUnsupportedOperation")) {
        shouldInclude = true
        return@filter true
      }
      false
    }.toTypedArray()
  }
}
