package com.squareup.ui

import android.app.Activity

/** Gives the activity that the code asking for it runs in. */
interface ActivityProvider {
  /** The activity; reading it when there is none is an error of the implementation's choosing. */
  val activity: Activity
}
