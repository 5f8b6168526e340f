/*
 * Sets the status bar color on the activity that is currently in the foreground and switches that
 * window to light status and navigation bars.
 */
package com.squareup.messagebar.v2.statusbar

import android.view.View
import androidx.annotation.ColorInt
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.messagebar.v2.StatusBarController
import com.squareup.util.ForegroundActivityProvider
import javax.inject.Inject

/**
 * A real implementation of a [StatusBarController] that updates the foreground Activity's status
 * bar color.
 */
@ContributesBinding(ActivityScope::class)
public class RealStatusBarController @Inject constructor(
  private val activityProvider: ForegroundActivityProvider
): StatusBarController {

  override fun setStatusBarColor(@ColorInt color: Int) {
    // With no foreground activity the call does nothing, and the color is not kept to apply later.
    activityProvider.foregroundActivity()?.let { activity ->
      activity.window.statusBarColor = color
      // Plain assignment replaces every other system UI flag on the decor view with just these two
      // light-bar flags, whatever color was passed in.
      @Suppress("DEPRECATION")
      activity.window.decorView.systemUiVisibility =
        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
    }
  }
}
