/*
 * Covers two things: a market row rendered through a mosaic Root, and a text appearance style
 * loaded into SquareTextAppearance. The row test renders, finds the clickable row, then reads its
 * visible texts and icons. It re-renders without a secondary text to check that the same views
 * hide it. The appearance test compares the loaded size and colour with values from the activity's
 * own resources. Private helpers flatten the view tree in depth-first order, and visibility is
 * judged against every ancestor up to the row.
 */
package com.squareup.ui.market

import android.app.Activity
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.squareup.ui.blueprint.mosaic.blueprint
import com.squareup.ui.blueprint.vertical
import com.squareup.ui.market.core.theme.MarketContext
import com.squareup.ui.market.ui.mosaic.row.MarketRow
import com.squareup.ui.market.ui.mosaic.row.marketRow
import com.squareup.ui.market.ui.mosaic.theme.marketTheme
import com.squareup.ui.market.ui.mosaic.theme.withEntry
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.mosaic.core.DrawableModels
import com.squareup.ui.mosaic.core.Locals
import com.squareup.ui.mosaic.core.Root
import com.squareup.ui.mosaic.core.simple
import com.squareup.ui.utils.fonts.SquareTextAppearance
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * A market row shows its texts and accessories and tells of taps; a text appearance style is read
 * into a [SquareTextAppearance].
 */
@RunWith(RobolectricTestRunner::class)
class MarketRowTest {
  @Test fun `a market row shows its texts, its leading icon and tells of taps`() {
    val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    val root = Root(activity, locals = Locals.EMPTY.withEntry(MarketContext.BASE))
    activity.setContentView(root)
    var taps = 0

    // Renders one row; a null secondary passes a null secondaryText.
    fun show(secondary: String?) = root.update {
      marketTheme {
        blueprint {
          vertical {
            marketRow(
              icon = DrawableModels.drawable { simple(android.R.drawable.ic_delete) },
              title = FixedText("Main Street"),
              secondaryText = secondary?.let { FixedText(it) },
              trailingAccessory = MarketRow.TrailingAccessory.DRILLIN,
              onClick = { taps++ },
            )
          }
        }
      }
    }

    show("Open until 9")
    // The row is the first ViewGroup in tree order that has a click listener.
    val row = root.find<ViewGroup> { it is ViewGroup && it.hasOnClickListeners() }
    // Visible texts come in tree order: the title first, then the secondary text.
    assertEquals(listOf("Main Street", "Open until 9"), row.visibleTexts())
    // The icon leads the row and the drill-in chevron ends it.
    assertEquals(2, row.all<ImageView>().count { it.drawable != null })
    row.performClick()
    assertEquals(1, taps)

    // Without a secondary text the same row shows the title alone.
    show(null)
    // The row found before is reused, so the secondary text view is now hidden or gone from it.
    assertEquals(listOf("Main Street"), row.visibleTexts())
  }

  @Test fun `a text appearance style is read with its size and colour`() {
    val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    val appearance = SquareTextAppearance.loadFromStyle(
      activity, com.squareup.noho.R.style.TextAppearance_Widget_Noho_Row_Label
    )
    // Converts 16sp to pixels with this activity's display metrics.
    val sixteenSp = TypedValue.applyDimension(
      TypedValue.COMPLEX_UNIT_SP, 16f, activity.resources.displayMetrics
    )
    // The loaded size is expected as a whole number of pixels; for example, 24.5 pixels would be
    // expected as 24.0.
    assertEquals(sixteenSp.toInt().toFloat(), appearance.textSize)
    assertEquals(
      activity.getColor(com.squareup.noho.R.color.noho_text_body),
      appearance.textColor!!.defaultColor
    )
    // No font selection is set, so the typeface is the platform's.
    assertNull(appearance.fontSelection)
  }

  /**
   * A text view counts only when it and every ancestor up to the row are VISIBLE.
   */
  private fun ViewGroup.visibleTexts(): List<String> =
    all<TextView>().filter { it.visibility == View.VISIBLE && it.isShownIn(this) }
      .map { it.text.toString() }

  /**
   * Walks up the parents and stops at top without checking top itself. If top is never reached,
   * the walk ends at a null parent and returns true.
   */
  private fun View.isShownIn(top: View): Boolean {
    var view: View? = this
    while (view != null && view !== top) {
      if (view.visibility != View.VISIBLE) return false
      view = view.parent as? View
    }
    return true
  }

  /**
   * All views of type V in this subtree, in depth-first order.
   */
  private inline fun <reified V : View> View.all(): List<V> = allViews().filterIsInstance<V>()

  /**
   * This view first, then each child's subtree in index order.
   */
  private fun View.allViews(): List<View> {
    val found = mutableListOf<View>(this)
    if (this is ViewGroup) for (i in 0 until childCount) found += getChildAt(i).allViews()
    return found
  }

  /**
   * The first view that is of type V and matches; first() throws NoSuchElementException when there
   * is none.
   */
  private inline fun <reified V : View> View.find(crossinline matches: (View) -> Boolean): V =
    allViews().first { it is V && matches(it) } as V
}
