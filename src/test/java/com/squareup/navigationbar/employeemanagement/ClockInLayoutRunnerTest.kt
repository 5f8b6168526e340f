/*
 * Registers ClockInLayoutRunner in a ViewRegistry and shows two ClockInButton renderings through
 * one WorkflowViewStub. It checks that the stub puts an ImageView in its own place in the
 * container, and that a later rendering reuses that view.
 */
package com.squareup.navigationbar.employeemanagement

import android.app.Activity
import android.os.Looper
import android.widget.FrameLayout
import android.widget.ImageView
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.ViewRegistry
import com.squareup.workflow1.ui.WorkflowViewStub
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ClockInLayoutRunnerTest {

  @Test fun theRegisteredFactoryShowsEachButtonRenderingInTheSameView() {
    val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    val container = FrameLayout(activity)
    val stub = WorkflowViewStub(activity)
    // The stub needs a parent, because on update it replaces itself there with the real view; that
    // is why child 0 becomes the button.
    container.addView(stub)
    activity.setContentView(container)
    val environment = ViewEnvironment(mapOf(ViewRegistry to ViewRegistry(ClockInLayoutRunner)))
    val clicks = mutableListOf<String>()

    val view = stub.update(ClockInButton(onClick = { clicks += "first" }), environment)
    assertTrue(view is ImageView)
    assertSame(view, container.getChildAt(0))
    view.performClick()
    // Runs any main-looper work from the first click before the second rendering arrives.
    shadowOf(Looper.getMainLooper()).idle()

    // A later rendering updates the same view: its click goes to the newest onClick.
    assertSame(view, stub.update(ClockInButton(onClick = { clicks += "second" }), environment))
    view.performClick()
    assertEquals(listOf("first", "second"), clicks)
  }
}
