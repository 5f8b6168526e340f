/*
 * Builds model trees into a Root and inspects the views that result: a horizontal scroll holding a
 * progress spinner. A second update with models of the same kinds keeps both views and applies the
 * new scroll style. A spinner with another style attribute gets a new view inside the kept scroll.
 * Responsive content is added only after the main looper lets layout run, using the root's width.
 */
package com.squareup.ui.mosaic.core

import android.app.Activity
import android.os.Looper
import android.widget.FrameLayout
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ProgressBar
import com.squareup.mosaic.components.HorizontalScrollStyle
import com.squareup.mosaic.components.ProgressSpinnerUiModel
import com.squareup.mosaic.components.horizontalScroll
import com.squareup.ui.mosaic.basic.ResponsiveState
import com.squareup.ui.mosaic.basic.responsive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A model tree built into views by the committed Root, and updated in place. */
@RunWith(RobolectricTestRunner::class)
class MosaicRootTest {
  private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

  /**
   * Builds the same two-level tree on each call; the first test expects customOnce to run onCreate
   * only when the spinner view is made, while custom runs onBind on every update.
   */
  private fun Root.show(attr: Int, fillViewport: Boolean, onBind: () -> Unit = {}, onCreate: () -> Unit = {}) =
    update {
      horizontalScroll(HorizontalScrollStyle(fillViewport = fillViewport)) {
        add(ProgressSpinnerUiModel(createParams(), attr).apply {
          customOnce { onCreate() }
          custom { onBind() }
        })
      }
    }

  @Test fun aModelTreeIsBuiltAndShownThenUpdatedInPlace() {
    val root = Root(activity).apply { id = View.generateViewId() }
    activity.setContentView(root)
    var creates = 0
    var binds = 0

    // After this first update, creates and binds are both 1; the second update below leaves
    // creates at 1 and raises binds to 2.
    root.show(android.R.attr.progressBarStyleInverse, fillViewport = false, { binds++ }, { creates++ })
    val scroll = root.getChildAt(0) as HorizontalScrollView
    val spinner = scroll.getChildAt(0) as ProgressBar
    assertTrue(scroll.isAttachedToWindow)
    assertTrue(spinner.isIndeterminate)

    // Same kinds of model: the views stay and take the new style; customOnce ran only once.
    root.show(android.R.attr.progressBarStyleInverse, fillViewport = true, { binds++ }, { creates++ })
    assertSame(scroll, root.getChildAt(0))
    assertSame(spinner, scroll.getChildAt(0))
    assertTrue(scroll.isFillViewport)
    assertEquals(1, creates)
    assertEquals(2, binds)
  }

  @Test fun aChildThatCannotTakeTheNewModelIsReplacedInsideItsParent() {
    val root = Root(activity)
    root.show(android.R.attr.progressBarStyleInverse, fillViewport = false)
    val scroll = root.getChildAt(0) as HorizontalScrollView
    val spinner = scroll.getChildAt(0)

    // Only the spinner's style attribute differs, yet its view is replaced, while the scroll is
    // kept and still has exactly one child.
    root.show(android.R.attr.progressBarStyleSmall, fillViewport = false)
    assertSame(scroll, root.getChildAt(0))
    assertEquals(1, scroll.childCount)
    assertNotSame(spinner, scroll.getChildAt(0))
  }

  @Test fun responsiveContentIsGeneratedForTheSpaceItIsGivenOnceLaidOut() {
    val root = Root(activity)
    activity.setContentView(root)
    val states = mutableListOf<ResponsiveState>()
    root.update {
      responsive { state ->
        states += state
        add(ProgressSpinnerUiModel(createParams()))
      }
    }
    val frame = root.getChildAt(0) as FrameLayout
    assertEquals(0, frame.childCount)

    // Before idling, the responsive frame is empty; running the pending main-looper work lays the
    // root out, and the lambda then runs once with the root's width.
    shadowOf(Looper.getMainLooper()).idle()
    assertEquals(1, states.size)
    assertEquals(root.width, states[0].width)
    assertTrue(frame.getChildAt(0) is ProgressBar)
  }
}
