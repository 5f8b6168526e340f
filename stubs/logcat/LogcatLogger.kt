// Stand-in for the logcat library's LogcatLogger: where logcat() messages go. The installed logger
// hands them on to Timber (so the app's Timber trees get them) unless another one is installed.
package logcat

import timber.log.Timber

interface LogcatLogger {
  fun isLoggable(priority: LogPriority): Boolean = true

  fun log(priority: LogPriority, tag: String, message: String)

  companion object {
    @Volatile
    @JvmStatic
    var logger: LogcatLogger = TimberLogger

    /** Sends later logcat() messages to the given logger. */
    @JvmStatic
    fun install(logger: LogcatLogger) {
      this.logger = logger
    }
  }

  private object TimberLogger : LogcatLogger {
    override fun log(priority: LogPriority, tag: String, message: String) {
      Timber.tag(tag).log(priority.priorityInt, message)
    }
  }
}
