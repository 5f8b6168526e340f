/*
 * Two tests for Noho rows. The first builds a row through NohoRowFactory inside a cycler Recycler
 * and sets its texts, text icon and accessory. It lays the row out 1000 px wide and compares view
 * edges to check left-to-right order, then removes the value and accessory to see the label
 * stretch. The second fills a NohoCheckableGroup with three check boxes and a checkable row. It
 * checks that only one choice is kept, that the listener hears each new and previous id, and that
 * clearing unchecks everything.
 */
package com.squareup.noho

import android.app.Activity
import android.view.View
import android.view.View.MeasureSpec
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.squareup.cycler.Recycler
import com.squareup.ui.orderhub.detail.NohoRowFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NohoRowTest {
  private val activity = Robolectric.buildActivity(Activity::class.java).setup().get().apply {
    setTheme(R.style.Theme_Noho)
  }

  /**
   * Exactly 1000 px wide and unconstrained in height, so the edge comparisons below use real
   * positions.
   */
  private fun layOut(view: View) {
    view.measure(
        MeasureSpec.makeMeasureSpec(1000, MeasureSpec.EXACTLY),
        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
    )
    view.layout(0, 0, view.measuredWidth, view.measuredHeight)
  }

  @Test fun rowFromTheFactoryLaysOutItsTextsBetweenIconAndAccessory() {
    // The factory needs a creator context, which needs a Recycler adopting a RecyclerView with a
    // layout manager; the empty block configures nothing.
    val recycler = Recycler.adopt<Any>(
        RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
    ) {}
    val row = NohoRowFactory(Recycler.CreatorContext(recycler))
    row.label = "Label"
    row.value = "Value"
    // A text icon, so the image icon view must stay gone while textIcon shows "AB".
    row.icon = NohoRow.Icon.TextIcon("AB", 0xFF000000.toInt())
    row.accessory = AccessoryType.DISCLOSURE
    layOut(row)

    val label = row.findViewById<TextView>(R.id.label)
    val value = row.findViewById<TextView>(R.id.value)
    val textIcon = row.findViewById<TextView>(R.id.textIcon)
    val accessory = row.findViewById<View>(R.id.accessory)
    assertEquals("AB", textIcon.text.toString())
    assertEquals(View.GONE, row.findViewById<View>(R.id.icon).visibility)
    assertEquals(View.GONE, row.findViewById<View>(R.id.description).visibility)
    // Each right edge at or before the next left edge means no overlap. The order is icon, label,
    // value, accessory, all inside the end padding.
    assertTrue(textIcon.right <= label.left)
    assertTrue(label.right <= value.left)
    assertTrue(value.right <= accessory.left)
    assertTrue(accessory.right <= row.width - row.paddingEnd)

    // A description goes under the label; without a value or accessory the label fills the row.
    row.description = "Description"
    row.value = null
    row.accessory = AccessoryType.NONE
    layOut(row)
    val description = row.findViewById<TextView>(R.id.description)
    assertEquals(View.VISIBLE, description.visibility)
    assertTrue(description.top >= label.bottom)
    assertEquals(View.GONE, value.visibility)
    assertEquals(View.GONE, accessory.visibility)
    assertEquals(row.width - row.paddingEnd, label.right)
  }

  @Test fun checkableGroupKeepsOneChoiceAndReportsThePreviousOne() {
    val group = NohoCheckableGroup(activity)
    // Generated ids keep the boxes distinct, since the group tracks choices by view id.
    val boxes = List(3) { CheckBox(activity).apply { id = View.generateViewId() } }
    boxes.forEach { group.addView(it) }
    val changes = mutableListOf<Pair<Int, Int>>()
    group.setOnCheckedChangeListener { _, checkedId, previousCheckedId ->
      changes += checkedId to previousCheckedId
    }

    assertFalse(group.isChecked)
    group.check(boxes[0].id)
    boxes[1].performClick()
    assertEquals(boxes[1].id, group.checkedId)
    assertFalse(boxes[0].isChecked)
    // The first check reports NO_ID as the previous choice, because nothing was chosen yet.
    assertEquals(listOf(boxes[0].id to View.NO_ID, boxes[1].id to boxes[0].id), changes)

    // Tapping the chosen box again leaves it chosen.
    boxes[1].performClick()
    assertTrue(boxes[1].isChecked)
    assertEquals(boxes[1].id, group.checkedId)

    group.clearChecked()
    assertFalse(group.isChecked)
    assertFalse(boxes[1].isChecked)

    // A row that joins checked counts as checked, and the listener it had before is still told.
    val told = mutableListOf<Boolean>()
    val row = NohoCheckableRow(activity).apply { isChecked = true; onCheckedChange { _, c -> told += c } }
    group.addView(row)
    assertEquals(setOf(row.id), group.getCheckedIds())
    // Choosing box 0 unchecks the row, so the row's listener gets exactly one false.
    boxes[0].performClick()
    assertEquals(listOf(false), told)
  }
}
