package com.squareup.ui

import android.app.Activity
import mortar.MortarScope
import mortar.Scoped

/**
 * Registered in an activity's Mortar scope: when the scope ends while the activity still lives
 * (its services were torn down under it, as the signed-in session's scope ends on sign-out), the
 * activity finishes instead of running on the ended scope. The activity calls [forget] as it is
 * destroyed, after which the end of the scope leaves it alone.
 */
class ActivityScopeCleaner(activity: Activity) : Scoped {
  private var activity: Activity? = activity

  override fun onEnterScope(scope: MortarScope) = Unit

  override fun onExitScope() {
    activity?.let {
      activity = null
      if (!it.isFinishing) it.finish()
    }
  }

  fun forget() {
    activity = null
  }
}
