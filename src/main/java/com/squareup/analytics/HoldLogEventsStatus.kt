package com.squareup.analytics

import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Whether the event streams hold their events instead of uploading them, so that events can be
 * looked at on the device while debugging. Off until turned on.
 */
@SingleIn(AppScope::class)
class HoldLogEventsStatus @Inject constructor() {
  private val status = MutableStateFlow(false)

  /** True while events are held. */
  val holdLogEventsForDebuggingStatus: StateFlow<Boolean> get() = status

  fun setHoldLogEventsForDebugging(hold: Boolean) {
    status.value = hold
  }
}
