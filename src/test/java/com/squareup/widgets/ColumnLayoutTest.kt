/*
 * Builds a ColumnLayout with five label rows, measures it at an exact width of 400 px with
 * unbounded height, lays it out, and checks where the rows end up. In two column mode the layout's
 * own children are two LinearLayouts that take the rows in turn, while its add and remove calls
 * reach into those columns. Otherwise the rows stay direct children in a single vertical list.
 */
package com.squareup.widgets

import android.app.Activity
import android.view.View.MeasureSpec
import android.widget.LinearLayout
import com.squareup.noho.NohoLabel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ColumnLayoutTest {
  private val activity = Robolectric.buildActivity(Activity::class.java).setup().get().apply {
    setTheme(com.squareup.noho.R.style.Theme_Noho)
  }

  private fun columns(twoColumns: Boolean): ColumnLayout {
    // The attributes set the mode and an 8 px gap between the columns.
    val attrs = Robolectric.buildAttributeSet()
      .addAttribute(R.attr.twoColumns, twoColumns.toString())
      .addAttribute(R.attr.sq_marginBetweenColumns, "8px")
      .build()
    return ColumnLayout(activity, attrs).apply {
      for (i in 1..5) {
        addView(NohoLabel(activity).apply {
          apply(NohoLabel.Type.BODY)
          text = "Row $i"
        })
      }
      // Set as content so that the rows are attached and can report being shown.
      activity.setContentView(this)
      measure(
        MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY),
        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
      )
      layout(0, 0, 400, measuredHeight)
    }
  }

  private fun ColumnLayout.column(index: Int) = getChildAt(index) as LinearLayout

  private fun LinearLayout.texts() =
    (0 until childCount).map { (getChildAt(it) as NohoLabel).text.toString() }

  @Test fun alternatesRowsBetweenTwoEvenColumns() {
    val layout = columns(twoColumns = true)

    assertTrue(layout.isTwoColumn)
    assertEquals(2, layout.childCount)
    // An odd count leaves the extra row in the left column.
    assertEquals(listOf("Row 1", "Row 3", "Row 5"), layout.column(0).texts())
    assertEquals(listOf("Row 2", "Row 4"), layout.column(1).texts())
    // The columns share the width, the right one after the margin between them.
    assertEquals(196, layout.column(0).width)
    // Worked example: (400 - 8) / 2 = 196 px per column, so the right column starts at 196 + 8 =
    // 204.
    assertEquals(204, layout.column(1).left)
    assertTrue(layout.column(0).getChildAt(0).isShown)

    // Removing by the layout's own index reaches into the column that holds the row.
    layout.removeViewAt(3)
    // Layout index 3 is Row 4, the second row of the right column, so only Row 2 remains there.
    assertEquals(listOf("Row 2"), layout.column(1).texts())
    layout.removeAllViews()
    assertEquals(0, layout.column(0).childCount + layout.column(1).childCount)
    // removeAllViews empties the columns but keeps the two columns themselves as the layout's
    // children.
    assertEquals(2, layout.childCount)
  }

  @Test fun keepsRowsInOneColumnOtherwise() {
    val layout = columns(twoColumns = false)

    assertFalse(layout.isTwoColumn)
    // In one column mode the layout itself stacks the rows vertically.
    assertEquals(LinearLayout.VERTICAL, layout.orientation)
    assertEquals(listOf("Row 1", "Row 2", "Row 3", "Row 4", "Row 5"), layout.texts())
  }
}
