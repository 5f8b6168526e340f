package com.squareup.development.drawer

import android.app.Activity
import android.view.View
import android.view.ViewGroup

/** Sets an activity's content view, so that a build can wrap it (e.g. with a drawer). */
interface ContentViewInitializer {
  fun setActivityContentView(activity: Activity, view: View) =
    setActivityContentView(activity, view, null)

  fun setActivityContentView(
    activity: Activity,
    view: View,
    params: ViewGroup.LayoutParams?
  )
}
