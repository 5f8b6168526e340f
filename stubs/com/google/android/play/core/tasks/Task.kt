// Stand-in for Play Core's Task (com.google.android.play.core.tasks): the result of an asynchronous
// Play call. The stand-in's calls finish at once, so a task is complete when it is handed out and
// a listener added to it is called right away.
package com.google.android.play.core.tasks

class Task<ResultT> private constructor(
  private val value: ResultT?,
  private val failure: Exception?
) {
  val isComplete: Boolean get() = true

  val isSuccessful: Boolean get() = failure == null

  /** The result; a failed task throws its exception wrapped in [RuntimeExecutionException]. */
  val result: ResultT
    @Suppress("UNCHECKED_CAST")
    get() = if (failure == null) value as ResultT else throw RuntimeExecutionException(failure)

  val exception: Exception? get() = failure

  fun addOnCompleteListener(listener: OnCompleteListener<ResultT>): Task<ResultT> {
    listener.onComplete(this)
    return this
  }

  companion object {
    fun <ResultT> success(value: ResultT): Task<ResultT> = Task(value, null)

    fun <ResultT> failure(exception: Exception): Task<ResultT> = Task(null, exception)
  }
}

fun interface OnCompleteListener<ResultT> {
  fun onComplete(task: Task<ResultT>)
}
