/*
 * Implements PrintQueueExecutor by accepting work and never running it, so no work, task or
 * follow-up runs.
 */
package com.squareup.printers

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.print.PrintCallback
import com.squareup.print.PrintQueueExecutor
import com.squareup.print.PrintQueueExecutor.PrintTask
import com.squareup.print.PrintQueueExecutor.PrintWork
import javax.inject.Inject

@SingleIn(LoggedInScope::class)
@ContributesBinding(LoggedInScope::class)
class NoOpPrintQueueExecutor @Inject constructor() : PrintQueueExecutor {
  override fun execute(work: PrintWork) = Unit
  /**
   * afterWorkOnMainThread is never run, so code waiting on it never continues.
   */
  override fun execute(work: PrintWork, afterWorkOnMainThread: Runnable) = Unit
  /**
   * The callback is never invoked with a result or failure, so callers awaiting it get no answer.
   */
  override fun <T : Any> execute(
    task: PrintTask<T>,
    callback: PrintCallback<T>
  ) = Unit
}
