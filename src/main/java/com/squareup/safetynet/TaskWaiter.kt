package com.squareup.safetynet

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.ExecutionException
import javax.inject.Inject

/** Blocks the calling (background) thread until a Play services task ends. */
class TaskWaiter @Inject constructor() {
  /** The task's result; its failure comes as an [ExecutionException] whose cause is the error. */
  @Throws(ExecutionException::class, InterruptedException::class)
  fun <T> awaitTaskResult(task: Task<T>): T = Tasks.await(task)
}
