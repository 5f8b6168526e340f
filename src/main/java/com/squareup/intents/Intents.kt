@file:JvmName("Intents")

package com.squareup.intents

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.pm.PackageManager.MATCH_DEFAULT_ONLY
import android.net.Uri
import android.provider.Settings
import com.squareup.util.TaskLock

// Creating and sending Intents.

/**
 * Displays the system settings page for location
 * Fall back to main Settings if intent isn't supported
 */
fun Context.showLocationSettings() {
  showSettingsPage(this, Settings.ACTION_LOCATION_SOURCE_SETTINGS)
}

/**
 * Displays the system settings page for date and time
 * Fall back to main Settings if intent isn't supported
 */
fun Context.showDateAndTimeSettings() {
  showSettingsPage(this, Settings.ACTION_DATE_SETTINGS)
}

fun Context.isIntentAvailable(
  intent: Intent
): Boolean {
  return intent.isIntentAvailable(packageManager)
}

/**
 * Returns `true` if there is an installed app that can view the given [uri].
 */
fun Context.hasLinkableAppToUri(
  uri: Uri?
): Boolean {
  // Create intent to view the uri
  val intent = Intent(Intent.ACTION_VIEW, uri)
  return isIntentAvailable(intent)
}

/**
 * Determines whether the given intent will result in any activities
 * being started
 * @param packageManager the packageManager for the calling activity or application
 * @return `true` if the intent will cause an activity to launch; `false`
 * otherwise
 */
fun Intent.isIntentAvailable(
  packageManager: PackageManager
): Boolean {
  // MATCH_DEFAULT_ONLY limits results to activities declaring CATEGORY_DEFAULT, the ones an
  // implicit startActivity can resolve to.
  val activities = packageManager.queryIntentActivities(
      this,
      MATCH_DEFAULT_ONLY
  )
  // A single handler counts only if it is exported, since another app cannot start a non-exported
  // activity. Several handlers count as available without checking each one.
  return when {
         // Exactly one intent handler, check if exported before returning
         activities.size == 1 -> activities[0].activityInfo.exported
         // Multiple intent handlers, consider available if it's not empty
         activities.isNotEmpty() -> true
         else -> false
       }
}

/**
 * Build an [IntentFilter] with all actions added.
 */
fun createFilter(vararg actions: String): IntentFilter {
  val intentFilter = IntentFilter()
  for (action in actions) {
    intentFilter.addAction(action)
  }
  return intentFilter
}

/**
 * Create an intent for [action] with [Intent.FLAG_RECEIVER_FOREGROUND] set.
 */
fun createForegroundIntent(action: String): Intent {
  // FLAG_RECEIVER_FOREGROUND applies to broadcasts and lets receivers run at foreground priority.
  return Intent(action).addFlags(Intent.FLAG_RECEIVER_FOREGROUND)
}

/**
 * Show the Settings page for [action], falling back to the main Settings page
 */
@Suppress("DEPRECATION")
private fun showSettingsPage(
  context: Context,
  action: String
) {
  val intent = Intent(action)
  // Falls back to the main Settings page when nothing handles the action, so startActivity does
  // not throw ActivityNotFoundException.
  val finalIntent = if (context.isIntentAvailable(
          intent
      )) {
    intent
  } else {
    Intent(Settings.ACTION_SETTINGS)
  }
  // The flag is only added outside of task lock mode.
  if (!TaskLock.isInTaskLockMode(context)) {
    // This flag is deprecated, hence the @Suppress on this function.
    finalIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET)
  }
  context.startActivity(finalIntent)
}

/**
 * Get the _actual_ package name from an [Intent].
 *
 * If you start an intent without an explicit class name, then [Intent.getComponent] will
 * be `null`, but you can't tell who's actually going to handle the intent yet. The call to
 * [Intent.getPackage] will return the package name of the app you're targeting.
 */
fun getPackageName(intent: Intent): String? {
  // An empty package string is treated like null and falls back to the explicit component's
  // package. The result is null when neither is set.
  return intent.`package`?.takeIf { it.isNotEmpty() } ?: intent.component?.packageName
}

fun Context.getAppSettingsIntent(): Intent {
  // The data is "package:" plus this app's package name, which opens this app's details page.
  return Intent(
      Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
      Uri.fromParts("package", packageName, null as String?)
  ).apply {
    // NEW_TASK lets a non-Activity Context, such as the application, start this intent.
    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
  }
}
