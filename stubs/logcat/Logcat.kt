// Stand-in for the logcat library's logcat() functions: build the message only when the installed
// logger takes the priority, tagged with the caller's outer class name by default.
package logcat

import java.io.PrintWriter
import java.io.StringWriter

inline fun Any.logcat(
  priority: LogPriority = LogPriority.DEBUG,
  tag: String? = null,
  message: () -> String
) {
  val logger = LogcatLogger.logger
  if (logger.isLoggable(priority)) {
    logger.log(priority, tag ?: outerClassSimpleNameInternalOnlyDoNotUseKThxBye(), message())
  }
}

/** For callers without a receiver to name the tag after. */
inline fun logcat(
  tag: String,
  priority: LogPriority = LogPriority.DEBUG,
  message: () -> String
) {
  val logger = LogcatLogger.logger
  if (logger.isLoggable(priority)) logger.log(priority, tag, message())
}

/** The simple name of the outermost class of this object's class ("Foo" for Foo$Bar$1). */
fun Any.outerClassSimpleNameInternalOnlyDoNotUseKThxBye(): String {
  val name = javaClass.name
  val outer = name.substringBefore('$')
  return outer.substringAfterLast('.')
}

/** The throwable's stack trace, as printed. */
fun Throwable.asLog(): String {
  val writer = StringWriter(256)
  PrintWriter(writer, false).use { printStackTrace(it) }
  return writer.toString()
}
