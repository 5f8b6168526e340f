/*
 * Binds a recording coordinator to a view and moves the view into and out of an activity's window,
 * checking isAttached and the order of the calls.
 */
package com.squareup.tutorialv2

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.squareup.coordinators.Coordinators
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TutorialCoordinatorTest {
  private class AnchorCoordinator : TutorialCoordinator() {
    val calls = mutableListOf<String>()
    override fun setRootView(rootView: View) { calls += "root" }
    override fun attach(view: View) {
      // Calls setRootView itself before recording attach, so the expected order is root, then
      // attach.
      setRootView(view.rootView)
      calls += "attach"
    }
    override fun detach(view: View) { calls += "detach" }
  }

  @Test fun attachesWhileItsViewIsInTheWindow() {
    val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    val container = FrameLayout(activity)
    activity.setContentView(container)
    val view = View(activity)
    val coordinator = AnchorCoordinator()
    Coordinators.bind(view) { coordinator }
    // Binding alone doesn't attach, because the view isn't in a window yet.
    assertFalse(coordinator.isAttached)

    container.addView(view)
    assertTrue(coordinator.isAttached)
    container.removeView(view)
    assertFalse(coordinator.isAttached)
    // One full attach and detach cycle, with no repeats.
    assertEquals(listOf("root", "attach", "detach"), coordinator.calls)
  }
}
