/*
 * Relays rating Start and Complete actions from callers to the gatekeeper workflow over a single
 * activity-scoped shared flow.
 */
package com.squareup.inapprating

import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/** Starts and completes an in-app rating (IAR) flow. */
@SingleIn(ActivityScope::class)
class InAppRatingGatekeeping @Inject constructor() {

  /**
   * With no replay, actions emitted while nobody collects are lost; the single extra buffer slot
   * lets tryEmit succeed without suspending when a collector is slow.
   */
  private val showInAppRatingRelay: MutableSharedFlow<Action> = MutableSharedFlow(
      extraBufferCapacity = 1
  )

  enum class Action {
    Start, Complete
  }

  val inAppRatingFlow: Flow<Action>
    get() = showInAppRatingRelay

  fun showInAppRating() {
    showInAppRatingRelay.tryEmit(Action.Start)
  }

  fun completeInAppRating() {
    showInAppRatingRelay.tryEmit(Action.Complete)
  }
}
