// Stand-in for Play Core's RuntimeExecutionException (com.google.android.play.core.tasks): the
// exception of a failed task, with the Play error code of its cause when it has one.
package com.google.android.play.core.tasks

class RuntimeExecutionException(cause: Throwable) : RuntimeException(cause) {
  val errorCode: Int
    get() = (cause as? PlayCoreException)?.errorCode ?: -100
}

/** A Play Core failure with its error code. */
open class PlayCoreException(val errorCode: Int, message: String) : Exception(message)
