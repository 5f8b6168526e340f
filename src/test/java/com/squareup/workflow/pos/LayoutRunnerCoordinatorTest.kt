/*
 * Builds the view for a layout-runner binding through BasePosViewBuilder and feeds it renderings
 * through a subject. It then checks the inflated layout, that back presses go to the handler of
 * the latest rendering, and that the key gets the default hint. A second test checks that the
 * builder's constructor rejects two bindings that share one key.
 */
package com.squareup.workflow.pos

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.squareup.banklinking.cancelverification.CancelingVerificationLayoutRunner
import com.squareup.banklinking.cancelverification.CancelingVerificationScreen
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.ui.HandlesBack
import com.squareup.workflow1.ui.ViewEnvironment
import io.reactivex.subjects.BehaviorSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LayoutRunnerCoordinatorTest {

  @Test fun `a layout binding's screen is inflated and follows its latest rendering`() {
    val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    val container = FrameLayout(activity)
    activity.setContentView(container)

    // Records which rendering's back handler ran, in order.
    val backs = mutableListOf<String>()
    // A BehaviorSubject replays its latest screen to each new subscriber, so the view has the
    // first rendering as soon as it subscribes, before any onNext.
    val screens = BehaviorSubject.createDefault<Screen<*, *>>(
      CancelingVerificationScreen { backs += "first" }.asLegacyScreen()
    )
    val builder = BasePosViewBuilder(CancelingVerificationLayoutRunner)
    val key = CancelingVerificationScreen::class.asLegacyScreenKey()

    val view = builder.buildView(key, screens, container, activity, ViewEnvironment())!!
    container.addView(view)

    // The runner's layout inflates to a FrameLayout whose first child is a ProgressBar.
    assertTrue((view as FrameLayout).getChildAt(0) is ProgressBar)
    // True means the view handled the back press; this one runs the first rendering's handler.
    assertTrue(HandlesBack.Helper.onBackPressed(view))
    screens.onNext(CancelingVerificationScreen { backs += "second" }.asLegacyScreen())
    assertTrue(HandlesBack.Helper.onBackPressed(view))
    // If the old handler had still been in place after the second rendering, this list would read
    // first, first.
    assertEquals(listOf("first", "second"), backs)
    // A layout binding carries the default hint, where the dialog binding in DialogBindingTest
    // gives DIALOG.
    assertEquals(ScreenHint(), builder.getHintForKey(key))
  }

  @Test fun `duplicate binding keys are refused`() {
    val failure = runCatching {
      // Passing the same runner twice gives two bindings for one key, which the constructor
      // rejects with IllegalArgumentException.
      BasePosViewBuilder(CancelingVerificationLayoutRunner, CancelingVerificationLayoutRunner)
    }.exceptionOrNull()
    assertTrue(failure is IllegalArgumentException)
  }
}
