/*
 * Checks that ScopedObjectWatcher hands an object to LeakCanary's watcher only once the Mortar
 * scope it was tied to is destroyed. The object must still be strongly reachable when the watcher
 * looks.
 */
package com.squareup.leakcanary

import android.os.Looper
import leakcanary.AppWatcher
import mortar.MortarScope
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ScopedObjectWatcherTest {
  @Test fun anObjectStillHeldAfterItsScopeIsDestroyedIsReportedRetained() {
    // The watcher service is registered on the root scope, so the child activity scope can find it
    // when watchForLeaks is called.
    val appScope = MortarScope.buildRootScope()
        .apply { ScopedObjectWatcher.addService(this) }
        .build("app")
    val activityScope = appScope.buildChild().build("activity")
    val component = Any()
    ScopedObjectWatcher.watchForLeaks(activityScope, component)

    // Nothing is watched while the scope lives.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
    assertEquals(0, AppWatcher.objectWatcher.retainedObjectCount)

    activityScope.destroy()
    // Idling the looper for ten seconds runs the delayed retention check on the object that is now
    // watched.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
    assertEquals(listOf("java.lang.Object in activity"), AppWatcher.objectWatcher.retainedObjectDescriptions)
    // Using the object after the assertion keeps it reachable until then, so the watcher sees it
    // as retained rather than collected.
    component.hashCode()
  }
}
