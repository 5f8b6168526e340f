package com.squareup.intents

import android.app.Activity
import android.content.Context
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import javax.inject.Inject

/**
 * Default concrete [PlayStoreLauncher] implementation.
 *
 * Keeps a reference to the current [Context]. This is not a memory leak
 * because it's [ActivityScope] and is set / cleared by [onCreate] / [onDestroy].
 */
@SingleIn(ActivityScope::class)
class RealPlayStoreLauncher @Inject constructor(
  private val playStoreIntentCreator: PlayStoreIntentCreator,
  private val intentAvailabilityManager: IntentAvailabilityManager
) : PlayStoreLauncher {
  private var context: Context? = null

  /**
   * Saves [activity] as the [context] so [launchPlayStore] can use it.
   */
  override fun onCreate(activity: Activity) {
    context = activity
  }

  /**
   * Removes the reference to the current [context].
   */
  override fun onDestroy(activity: Activity) {
    // Clears only when the destroyed activity is the one held. A newer activity created before the
    // old one is destroyed keeps its reference.
    if (activity == context) {
      context = null
    }
  }

  /**
   * @return `true` if the Play Store intent was created and started,
   * `false` if the Play Store intent was unavailable for this app.
   */
  override fun launchPlayStore(): Boolean {
    val intent = playStoreIntentCreator.create()

    return if (intentAvailabilityManager.isAvailable(intent)) {
      // Availability is checked first, so with no handler this returns false even when no activity
      // is attached. With a handler but no attached activity, it throws IllegalStateException.
      val context = checkNotNull(context) { "Can't start Play Store; Activity is null." }
      context.startActivity(intent)
      true
    } else false
  }

  /**
   * @return Does a check to see if the app has an activity to handle the google play
   * store intent. Returns `true` if the play store intent is available, false otherwise.
   * @see launchPlayStore
   */
  override fun isPlayStoreInstalled(): Boolean {
    val intent = playStoreIntentCreator.create()
    // Same check as launchPlayStore, but no attached activity is needed.
    return intentAvailabilityManager.isAvailable(intent)
  }
}
