/*
 * Drives a mosaic Root through three pager models and reads the resulting ViewPager2: its page
 * count, its current item and the values passed to the page-change callback. After each update the
 * test idles the main looper, because the pager's changes land there.
 */
package com.squareup.mosaic.components

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.squareup.ui.mosaic.core.Root
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The pager shows one page a model, moves to the selected page and reports page changes. */
@RunWith(RobolectricTestRunner::class)
class HorizontalPagerTest {
  private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

  /**
   * Each call rebuilds the whole model. The test keeps the first ViewPager2 it finds and expects
   * later calls to update that same pager in place.
   */
  private fun Root.show(pageCount: Int, selected: Int, onChanged: (Int) -> Unit) = update {
    horizontalPager {
      repeat(pageCount) {
        page { add(ProgressSpinnerUiModel(createParams(), android.R.attr.progressBarStyleInverse)) }
      }
      selectedPageIndex = selected
      onPageChanged(onChanged)
    }
  }

  @Test fun pagesAreShownAndTheSelectedPageFollowsTheModel() {
    val root = Root(activity).apply { id = View.generateViewId() }
    activity.setContentView(root)
    val changes = mutableListOf<Int>()

    root.show(pageCount = 3, selected = 0) { changes += it }
    shadowOf(Looper.getMainLooper()).idle()
    val pager = root.getChildAt(0) as ViewPager2
    assertEquals(3, pager.adapter!!.itemCount)
    assertEquals(0, pager.currentItem)

    root.show(pageCount = 3, selected = 2) { changes += it }
    shadowOf(Looper.getMainLooper()).idle()
    assertEquals(2, pager.currentItem)
    assertEquals(2, changes.last())

    // A changed page list is diffed off the main thread and applied on it.
    root.show(pageCount = 2, selected = 1) { changes += it }
    // Polls up to 200 times, 10 ms apart (about two seconds), idling the looper each time so the
    // background diff result can be posted. Once the count reaches 2, the loop only spins.
    repeat(200) {
      if (pager.adapter!!.itemCount != 2) {
        Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idle()
      }
    }
    assertEquals(2, pager.adapter!!.itemCount)
    assertEquals(1, pager.currentItem)
  }
}
