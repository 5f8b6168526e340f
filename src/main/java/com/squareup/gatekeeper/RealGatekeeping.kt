package com.squareup.gatekeeper

import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.gatekeeper.Gatekeeping.UpdateGatekeepers
import com.squareup.visibilitypresenter.ActivityVisibilityPresenter
import javax.inject.Inject
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import mortar.MortarScope
import mortar.Scoped

/**
 * Asks the gatekeepers to check again each time the activity becomes visible, since what they
 * guard (system permissions, the passcode lock, the jail) may have changed while it was hidden.
 * Requests not yet collected collapse into one.
 */
@SingleIn(ActivityScope::class)
class RealGatekeeping @Inject constructor(
  private val activityVisibilityPresenter: ActivityVisibilityPresenter
) : Gatekeeping, Scoped, ActivityVisibilityPresenter.Listener {
  private val updates = MutableSharedFlow<UpdateGatekeepers>(
    extraBufferCapacity = 1,
    onBufferOverflow = BufferOverflow.DROP_OLDEST
  )

  override val onUpdateGatekeepers: Flow<UpdateGatekeepers> = updates

  override fun onEnterScope(scope: MortarScope) {
    activityVisibilityPresenter.register(scope, this)
  }

  override fun onExitScope() {
  }

  override fun activityVisible() {
    updates.tryEmit(UpdateGatekeepers)
  }

  override fun activityNoLongerVisible() {
  }
}
