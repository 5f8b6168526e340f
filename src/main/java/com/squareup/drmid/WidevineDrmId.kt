package com.squareup.drmid

import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.thread.Main
import com.squareup.thread.enforcer.ThreadEnforcer
import java.util.concurrent.Executor
import javax.inject.Inject

/**
 * The [DrmId] read from Widevine. Collection follows the feature flag ([DrmIdFeatureFlag] calls
 * [onEnabledChanged]): turning it on reads the id on [executor] unless the stored state says the
 * device can't give one; turning it off forgets the id.
 */
@SingleIn(AppScope::class)
class WidevineDrmId @Inject constructor(
  private val drmIdPreference: DrmIdPreference,
  private val mediaDrmHelper: MediaDrmHelper,
  @Main private val mainThreadEnforcer: ThreadEnforcer,
  private val executor: Executor
) : DrmId {
  @Volatile override var drmId: String? = null
    private set

  @Volatile private var enabled = false

  fun onEnabledChanged(enabled: Boolean) {
    mainThreadEnforcer.confine()
    synchronized(this) {
      this.enabled = enabled
      if (!enabled) {
        drmId = null
        drmIdPreference.state = DrmIdState.DrmIdDisabled
        return
      }
    }
    if (drmId != null || drmIdPreference.state == DrmIdState.DrmIdUnavailable) return
    executor.execute {
      val id = mediaDrmHelper.readDeviceId()
      // The flag may have been turned off while the id was read: then the id is dropped and the
      // state the read stored goes back to disabled.
      synchronized(this) {
        if (this.enabled) {
          drmId = id
        } else {
          drmIdPreference.state = DrmIdState.DrmIdDisabled
        }
      }
    }
  }
}
