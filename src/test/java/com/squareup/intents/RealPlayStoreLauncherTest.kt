/*
 * Checks that the Play Store launcher reports the store as installed only when the package manager
 * resolves the store intent. The intent is started only through an activity attached with
 * onCreate. installStore registers the resolve info, and the launcher asks for it through
 * DefaultIntentAvailabilityManager. With no store, both queries return false; after onDestroy, a
 * launch with the store present throws IllegalStateException.
 */
package com.squareup.intents

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The committed Play Store launcher, asking the package manager through the default manager. */
@RunWith(RobolectricTestRunner::class)
class RealPlayStoreLauncherTest {
  private val app = RuntimeEnvironment.getApplication()
  private val storeIntent = Intent(Intent.ACTION_VIEW)
      .setData(Uri.parse("market://details?id=com.example"))
      .setPackage("com.android.vending")
  private val launcher = RealPlayStoreLauncher(
      object : PlayStoreIntentCreator {
        override fun canCreate() = true
        override fun create() = storeIntent
      },
      DefaultIntentAvailabilityManager(app)
  )

  /**
   * Registering a default ResolveInfo for exactly storeIntent makes that intent resolvable; a test
   * that skips this sees no store.
   */
  private fun installStore() {
    shadowOf(app.packageManager).addResolveInfoForIntent(storeIntent, ResolveInfo().apply {
      isDefault = true
      activityInfo = ActivityInfo().apply {
        packageName = "com.android.vending"
        name = "com.android.vending.Details"
      }
    })
  }

  @Test fun withoutStoreNothingIsStarted() {
    assertFalse(launcher.isPlayStoreInstalled())
    assertFalse(launcher.launchPlayStore())
  }

  @Test fun withStoreTheAttachedActivityStartsIt() {
    installStore()
    val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    launcher.onCreate(activity)

    assertTrue(launcher.isPlayStoreInstalled())
    assertTrue(launcher.launchPlayStore())
    // nextStartedActivity gives the intent the activity was asked to start, so this shows the
    // launch went through the attached activity.
    assertEquals(storeIntent, shadowOf(activity).nextStartedActivity)
  }

  @Test(expected = IllegalStateException::class)
  fun withStoreButNoActivityLaunchFails() {
    installStore()
    val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    launcher.onCreate(activity)
    // onDestroy detaches the activity again, so the launch below has no activity to start from and
    // is expected to throw.
    launcher.onDestroy(activity)

    launcher.launchPlayStore()
  }
}
