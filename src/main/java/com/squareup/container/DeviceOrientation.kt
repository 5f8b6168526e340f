package com.squareup.container

import android.app.Activity
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
import android.content.pm.PackageManager
import androidx.appcompat.app.AppCompatActivity
import com.squareup.util.Activities
import com.squareup.util.DeviceScreenSizeInfo
import com.squareup.workflow.pos.Orientation
import com.squareup.workflow.pos.Orientation.LANDSCAPE
import com.squareup.workflow.pos.Orientation.SENSOR_LANDSCAPE
import com.squareup.workflow.pos.Orientation.UNLOCKED
import timber.log.Timber

/**
 * Requests [orientation] for [activity]: unlocks the screen orientation for
 * [Orientation.UNLOCKED], otherwise locks [activity] into [orientation].
 */
fun DeviceScreenSizeInfo.requestOrientation(
    orientation: Orientation,
    activity: AppCompatActivity
) {
  when (orientation) {
    UNLOCKED -> requestUnlockOrientation(activity)
    else -> requestLock(activity, orientation)
  }
}

/**
 * Unlocks the screen orientation of [activity], unless the device is an Android O device with a
 * bad aspect ratio or the AndroidManifest already requests an orientation for [activity].
 */
fun DeviceScreenSizeInfo.requestUnlockOrientation(activity: Activity?) {
  // Checked before the null activity, so a device with a bad aspect ratio on Android O never gets
  // unlocked, whatever its manifest says.
  if (isAndroidOWithBadAspectRatio()) return

  if (activity == null) return

  val manifestOrientation = activity.requestedManifestScreenOrientation()
  // An orientation declared in the AndroidManifest wins, and this never overrides it.
  if (manifestOrientation != SCREEN_ORIENTATION_UNSPECIFIED) {
    Timber.tag("DeviceOrientation")
        .d("Not requesting unlocked screen orientation, requested $manifestOrientation in the AndroidManifest.")
  } else {
    Timber.tag("DeviceOrientation").d("unlock")
    activity.requestedOrientation = UNLOCKED.activityOrientation
  }
}

/**
 * Returns the screen orientation declared for this activity in the AndroidManifest,
 * or -1 if the activity's class name can't be determined.
 */
private fun Activity.requestedManifestScreenOrientation(): Int {
  val qualifiedName = this::class.qualifiedName
  // -1 is the value of SCREEN_ORIENTATION_UNSPECIFIED, so an activity whose class name can't be
  // found is unlocked.
  if (qualifiedName == null) {
    return -1
  }

  // first throws NoSuchElementException if no declared activity matches this exact class name.
  return packageManager
      .getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
      .activities
      .first { it.name == qualifiedName }
      .screenOrientation
}

fun DeviceScreenSizeInfo.getOrientation(locker: LocksOrientation?): Orientation {
  // A null locker or an Android O device with a bad aspect ratio always stays unlocked.
  if (locker == null || isAndroidOWithBadAspectRatio()) return UNLOCKED

  return when {
    isPhone() -> locker.orientationForPhone
    isTablet() -> locker.orientationForTablet
    else -> error("Device is somehow neither a phone nor a tablet.")
  }
}

/**
 * Locks [activity] into [orientation], unless it is already locked into an orientation
 * of the same kind (landscape or portrait).
 *
 * @param activity The activity to lock orientation upon.
 * @param orientation The orientation to lock the activity into.
 * @return `true` if `activity` is running and the device is currently in the orientation
 * opposite to the requested lock.
 */
fun DeviceScreenSizeInfo.requestLock(
  activity: AppCompatActivity,
  orientation: Orientation
): Boolean {
  if (orientation == UNLOCKED) {
    Timber.tag("DeviceOrientation").d("already unlocked")
    return false
  }

  // Only LANDSCAPE and SENSOR_LANDSCAPE count as landscape; every other locked orientation is
  // treated as portrait.
  val landscape = orientation == LANDSCAPE || orientation == SENSOR_LANDSCAPE
  val requestedOrientation = activity.requestedOrientation
  // An existing lock of the same kind is kept even if its variant differs. For example, a current
  // LANDSCAPE stays when SENSOR_LANDSCAPE is requested. Unspecified and other values fall through
  // and are locked.
  when (requestedOrientation) {
    SCREEN_ORIENTATION_REVERSE_LANDSCAPE, SCREEN_ORIENTATION_LANDSCAPE, SCREEN_ORIENTATION_SENSOR_LANDSCAPE -> if (landscape) {
      Timber.tag("DeviceOrientation")
          .d("already %s: landscape(%s)", orientation, requestedOrientation)
      return false
    }
    SCREEN_ORIENTATION_PORTRAIT, SCREEN_ORIENTATION_SENSOR_PORTRAIT, SCREEN_ORIENTATION_REVERSE_PORTRAIT -> if (!landscape) {
      Timber.tag("DeviceOrientation")
          .d("already %s: portrait(%s)", orientation, requestedOrientation)
      return false
    }
    else -> {
    }
  }
  Timber.tag("DeviceOrientation").d("lock: %s", orientation)
  activity.requestedOrientation = orientation.activityOrientation

  // True means the device still shows the opposite orientation, so a rotation should follow.
  return if (Activities.isRunning(activity)) {
    if (landscape) isPortrait() else isLandscape()
  } else {
    false
  }
}
