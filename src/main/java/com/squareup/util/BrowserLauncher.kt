package com.squareup.util

import android.app.Activity
import androidx.annotation.StringRes

/** Opens web pages in the device's browser, from the activity that is showing. */
interface BrowserLauncher {
  fun launchBrowser(url: String)

  fun launchBrowser(@StringRes urlId: Int)

  /** The activity to start the browser from, while it is running. */
  fun takeActivity(activity: Activity)

  /** Forgets [activity], if it is the one taken. */
  fun dropActivity(activity: Activity)
}
