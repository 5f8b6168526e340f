package com.squareup.util

/** Helpers for throwables and their causes. */
object Throwables {
  /**
   * Throws [throwable] as it is when it is unchecked, otherwise wrapped in a [RuntimeException].
   * Declared to return so that callers can write `throw Throwables.propagate(e)`.
   */
  @JvmStatic fun propagate(throwable: Throwable): RuntimeException {
    if (throwable is RuntimeException) throw throwable
    if (throwable is Error) throw throwable
    throw RuntimeException(throwable)
  }

  /** True when [throwable] or one of its causes is a [type]. */
  @JvmStatic fun matches(
    type: Class<out Throwable>,
    throwable: Throwable?
  ): Boolean = causes(throwable).any { type.isInstance(it) }

  /** The message of the last cause in the chain of [throwable]. */
  @JvmStatic fun getRootCauseMessage(throwable: Throwable): String? = rootCause(throwable).message

  /** The last cause in the chain of [throwable], as "class name: message". */
  @JvmStatic fun getRootCauseAsExceptionString(throwable: Throwable): String =
    rootCause(throwable).toString()

  /**
   * Gives [throwable] a cause whose stack trace is made from its message, so that crash reports
   * group these throwables by message rather than by where they were thrown.
   */
  @JvmStatic fun <T : Throwable> addCauseWithStacktraceUniqueByMessage(throwable: T): T {
    throwable.initCause(StacktraceUniqueByMessage(throwable.message ?: ""))
    return throwable
  }

  private fun causes(throwable: Throwable?): Sequence<Throwable> {
    val seen = mutableSetOf<Throwable>()
    return generateSequence(throwable) { it.cause }.takeWhile { seen.add(it) }
  }

  private fun rootCause(throwable: Throwable): Throwable = causes(throwable).last()
}
