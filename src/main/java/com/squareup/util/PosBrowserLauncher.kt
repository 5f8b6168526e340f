package com.squareup.util

import android.app.Activity
import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import timber.log.Timber
import javax.inject.Inject

/**
 * Starts an ACTION_VIEW intent for the url. From the taken activity when there is one, otherwise
 * from the application in a new task. A device without a browser logs and does nothing.
 */
class PosBrowserLauncher @Inject constructor(
  private val application: Application
) : BrowserLauncher {
  private var activity: Activity? = null

  override fun launchBrowser(url: String) {
    val context: Context = activity ?: application
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    try {
      context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
      Timber.w(e, "No activity to view %s", url)
    }
  }

  override fun launchBrowser(urlId: Int) {
    launchBrowser((activity ?: application).getString(urlId))
  }

  override fun takeActivity(activity: Activity) {
    this.activity = activity
  }

  override fun dropActivity(activity: Activity) {
    if (this.activity === activity) this.activity = null
  }
}
