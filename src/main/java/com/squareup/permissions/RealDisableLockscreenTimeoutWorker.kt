/*
 * While a workflow runs this worker, the passcode lock timer is off. Starting the worker hands
 * PasscodeEmployeeManagement a Completable, and stopping it completes that Completable.
 */
package com.squareup.permissions

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.workflow1.Worker
import io.reactivex.subjects.CompletableSubject
import javax.inject.Inject
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Keeps the passcode timer off from the moment the worker starts until it is cancelled. */
@ContributesBinding(ActivityScope::class)
class RealDisableLockscreenTimeoutWorker @Inject constructor(
  private val passcodeEmployeeManagement: PasscodeEmployeeManagement
) : DisableLockscreenTimeoutWorker {

  override fun run(): Flow<Nothing> = flow {
    val stopped = CompletableSubject.create()
    passcodeEmployeeManagement.disableTimer(stopped)
    try {
      // The flow never emits; it suspends here until the worker is cancelled.
      awaitCancellation()
    } finally {
      // Runs in finally, so the timer is released however the coroutine ends.
      stopped.onComplete()
    }
  }

  /**
   * Any two of these workers count as the same work, so a running one is kept rather than
   * restarted when a render asks for it again.
   */
  override fun doesSameWorkAs(otherWorker: Worker<*>): Boolean =
    otherWorker is RealDisableLockscreenTimeoutWorker
}
