/*
 * Checks the analytics events built from Perfs' app start data. Before Perfs.init, the start data
 * is the no-data kind, and its reason becomes the failure reason in NoAppStartDataErrorEvent.
 * After init, a custom first event and one Activity set up and resumed, AppStartEvent names that
 * activity for both onCreate and onResume. It also reports that no saved state was restored, that
 * the app is not crashing, and that an after_inject time was recorded. The app-launch listener
 * must be called exactly once, with the NO_PROCESS pre-launch state.
 */
package com.squareup.perf

import android.app.Activity
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tart.AppLaunch
import tart.PreLaunchState
import tart.legacy.AppStart
import tart.legacy.Perfs
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppStartEventTest {
  @Test fun theStartEventCarriesWhatPerfsSawOfTheFirstActivity() {
    // Nothing is known before Perfs is started.
    assertTrue(Perfs.appStart is AppStart.NoAppStartData)
    assertEquals("Perfs.init() was not called",
        NoAppStartDataErrorEvent((Perfs.appStart as AppStart.NoAppStartData).reason).pos_android_startup_failed_reason)

    val launches = mutableListOf<AppLaunch>()
    // The listener is added before init and before the activity starts, so the launch that follows
    // is recorded in the list.
    AppLaunch.onAppLaunchListeners += { launches += it }
    Perfs.init(RuntimeEnvironment.getApplication())
    Perfs.customFirstEvent("after_inject")
    Robolectric.buildActivity(Activity::class.java).setup()
    // Idles the main looper for 100 ms so that work posted to the main thread runs before appStart
    // is read.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    val event = AppStartEvent(Perfs.appStart as AppStart.AppStartData)
    assertEquals(Activity::class.java.name, event.pos_android_startup_time_first_activity_on_create_activity_name)
    assertEquals(false, event.pos_android_startup_time_first_activity_on_create_restored_state)
    assertEquals(Activity::class.java.name, event.pos_android_startup_time_first_activity_on_resume_activity_name)
    // The after_inject field takes its name from the custom first event logged after init.
    assertNotNull(event.pos_android_startup_time_after_inject_elapsed_ms)
    assertEquals(false, event.pos_android_startup_time_is_crashing)
    assertEquals(PreLaunchState.NO_PROCESS, launches.single().preLaunchState)
  }
}
