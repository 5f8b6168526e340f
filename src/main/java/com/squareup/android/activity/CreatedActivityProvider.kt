package com.squareup.android.activity

import android.app.Activity
import com.squareup.thread.enforcer.ThreadEnforcer
import com.squareup.ui.ActivityDelegate
import com.squareup.ui.ActivityProvider

/**
 * An [ActivityProvider] fed by the activity's own lifecycle: registered as an [ActivityDelegate],
 * it holds the activity from its onCreate to its onDestroy. All calls must come on the thread
 * that [threadEnforcer] guards.
 */
class CreatedActivityProvider(
  private val threadEnforcer: ThreadEnforcer
) : ActivityProvider, ActivityDelegate {
  private var created: Activity? = null

  override val activity: Activity
    get() {
      threadEnforcer.confine()
      return checkNotNull(created) { "No activity has been created, or it was destroyed." }
    }

  override fun onCreate(activity: Activity) {
    threadEnforcer.confine()
    created = activity
  }

  override fun onDestroy(activity: Activity) {
    threadEnforcer.confine()
    // A new activity may already have been created before the old one is destroyed.
    if (created === activity) created = null
  }
}
