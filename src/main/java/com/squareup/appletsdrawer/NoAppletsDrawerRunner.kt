/*
 * Supplies an activity-scoped drawer runner, marked @Noop, that always reports the drawer closed
 * and ignores toggle and lock requests.
 */
package com.squareup.appletsdrawer

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.rootcontainer.dagger.Noop
import io.reactivex.Observable

@Noop
@ContributesBinding(ActivityScope::class)
object NoAppletsDrawerRunner : AppletsDrawerRunner {
  override val isDrawerOpen = false

  override fun toggleDrawer() {
  }

  override fun setLocked(shouldLock: Boolean) {
  }

  /**
   * Observable.never neither emits nor completes, so subscribers never get a drawer state; the !!
   * asserts the platform-typed result is non-null.
   */
  override fun drawerStatePublisher() = Observable.never<AppletsDrawerRunner.DrawerState>()!!
}
