/*
 * Adapts a Task's completion callback to a Single, emitting its result on success and its
 * exception otherwise.
 */
@file:JvmName("TasksKt")

package com.squareup.firebase.task

import com.google.android.gms.tasks.Task
import io.reactivex.Single
import java.util.concurrent.CancellationException

fun <T : Any> Task<T>.toSingle(): Single<T> {
  return Single.create<T> { emitter ->
    addOnCompleteListener { task ->
      if (emitter.isDisposed) return@addOnCompleteListener

      if (task.isSuccessful) {
        // requireNotNull throws inside the listener if a successful task reports a null result.
        emitter.onSuccess(requireNotNull(task.result))
      } else {
        // A failed task with no exception is reported as cancelled, and tryOnError drops the error
        // if the emitter has already terminated.
        emitter.tryOnError(task.exception ?: CancellationException("Task was cancelled"))
      }
    }
  }
}
