/*
 * Binds an activity-scoped TimecardsLauncher where every show call throws
 * UnsupportedOperationException, while the visibility query reports a constant false instead of
 * failing.
 */
package com.squareup.ui.timecards.workflow

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.ui.timecards.api.TimecardsLauncher
import io.reactivex.Observable
import javax.inject.Inject

@ContributesBinding(ActivityScope::class)
class NoopTimecardsLauncher @Inject constructor() : TimecardsLauncher {
  override fun showClockInOut() = unsupported()

  override fun showClockInOutFromPasscode() = unsupported()

  /**
   * Emits false once and completes, so subscribers see the screen as hidden rather than receiving
   * an error.
   */
  override fun isClockInOutScreenVisible(): Observable<Boolean> = Observable.just(false)

  override fun showClockInOrContinueScreenFromHome() = unsupported()

  override fun showTimecardsLoadingScreenFromHome() = unsupported()

  private fun unsupported(): Nothing {
    throw UnsupportedOperationException("Timecards is not available on this platform")
  }
}
