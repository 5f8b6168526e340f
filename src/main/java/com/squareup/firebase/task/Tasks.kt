/*
 * Delays creating a Task until the returned Single is subscribed, then emits that task's outcome.
 */
package com.squareup.firebase.task

import com.google.android.gms.tasks.Task
import io.reactivex.Single

object Tasks {
  @JvmStatic
  fun <T : Any> lazyObserve(taskProvider: () -> Task<T>): Single<T> {
    // fromCallable calls the provider once per subscription.
    val s: Single<Task<T>> = Single.fromCallable { taskProvider() }
    val x: Single<T> = s.flatMap { task -> task.toSingle() }
    return x
  }
}
