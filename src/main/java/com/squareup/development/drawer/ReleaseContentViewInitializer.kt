/*
 * Sets an activity window's content view, handing layout params to the window only when the caller
 * supplies them.
 */
package com.squareup.development.drawer

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.AppScope

@ContributesBinding(AppScope::class)
object ReleaseContentViewInitializer : ContentViewInitializer {
  override fun setActivityContentView(
    activity: Activity,
    view: View,
    params: ViewGroup.LayoutParams?
  ) {
    // Null params select the one-argument overload rather than passing null through.
    if (params == null) {
      activity.window.setContentView(view)
    } else {
      activity.window.setContentView(view, params)
    }
  }
}
