package com.squareup.ui

import android.app.Activity

/** Something that follows the life of the activity it was created for. */
interface ActivityDelegate {
  fun onCreate(activity: Activity)

  fun onDestroy(activity: Activity)
}
