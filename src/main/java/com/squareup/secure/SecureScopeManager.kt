/*
 * Turns the activity window's FLAG_SECURE on while at least one named secure session is open, and
 * off once none remain. Callers add or remove session keys on the main thread, and each change,
 * plus each load of the activity, recomputes the flag from whether the key set is empty. The keys
 * are written to the saved state and read back on load, so open sessions survive activity
 * recreation.
 */
package com.squareup.secure

import android.app.Activity
import android.os.Bundle
import android.view.WindowManager.LayoutParams
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.thread.Main
import com.squareup.thread.enforcer.ThreadEnforcer
import javax.inject.Inject
import mortar.Presenter
import mortar.bundler.BundleService
import timber.log.Timber

/**
 * Handles FLAG_SECURE as needed.
 *
 * Any feature that requires the view to be set secure can do so by calling enterSecureSession and
 * then reset it once it is no longer needed by calling leaveSecureSession
 */
@SingleIn(ActivityScope::class)
class SecureScopeManager @Inject constructor(
  @param:Main private val mainThreadEnforcer: ThreadEnforcer
) : Presenter<Activity>() {

  /**
   * A set, so entering twice with the same key counts once and one leave closes it; leaving a key
   * that was never entered changes nothing.
   */
  private val secureSessions = mutableSetOf<String>()
  /**
   * Null means the flag state of the current window is unknown, so the next update always writes
   * it.
   */
  private var isSecure: Boolean? = null

  override fun extractBundleService(activity: Activity): BundleService {
    return BundleService.getBundleService(activity)
  }

  override fun onLoad(savedInstanceState: Bundle?) {
    super.onLoad(savedInstanceState)
    savedInstanceState
        ?.getStringArray(KEY_SECURE_SESSIONS)
        ?.let { secureSessions += it }
    // Forgets the last applied state because the window may be new, forcing the restored sessions
    // to be reapplied.
    isSecure = null
    updateFlagSecure()
  }

  override fun onSave(outState: Bundle) {
    super.onSave(outState)
    outState.putStringArray(KEY_SECURE_SESSIONS, secureSessions.toTypedArray())
  }

  fun enterSecureSession(key: String) {
    mainThreadEnforcer.confine()
    secureSessions += key
    updateFlagSecure()
  }

  fun leaveSecureSession(key: String) {
    mainThreadEnforcer.confine()
    secureSessions -= key
    updateFlagSecure()
  }

  private fun updateFlagSecure() {
    val shouldBeSecure = secureSessions.isNotEmpty()

    // Skips redundant window writes when the flag already matches the open sessions.
    if (isSecure == shouldBeSecure) return
    // isSecure stays unchanged here, so a later call made once a view is attached still applies
    // the flag.
    if (!hasView()) return // Can't change the window flags without a view.
    isSecure = shouldBeSecure
    if (shouldBeSecure) {
      Timber.tag("SecureScopeManager").d("Setting FLAG_SECURE [ON]")
      view.window.addFlags(LayoutParams.FLAG_SECURE)
    } else {
      Timber.tag("SecureScopeManager").d("Setting FLAG_SECURE [OFF]")
      view.window.clearFlags(LayoutParams.FLAG_SECURE)
    }
  }

  companion object {
    private const val KEY_SECURE_SESSIONS = "secure_sessions"
  }
}
