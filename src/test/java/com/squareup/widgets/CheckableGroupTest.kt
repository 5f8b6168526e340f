/*
 * Checks that switching a CheckableGroup from multiple choice to single choice unchecks every box
 * that was checked. The activity gets the Noho theme before the group is built from an empty
 * attribute set.
 */
package com.squareup.widgets

import android.app.Activity
import android.widget.CheckBox
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CheckableGroupTest {
  private val activity = Robolectric.buildActivity(Activity::class.java).setup().get().apply {
    setTheme(com.squareup.noho.R.style.Theme_Noho)
  }

  @Test fun enteringSingleChoiceUnchecksEveryCheckedBox() {
    val group = CheckableGroup(activity, Robolectric.buildAttributeSet().build())
    group.setSingleChoiceMode(false)
    val boxes = (1..2).map { CheckBox(activity).also { box -> group.addView(box) } }
    // Both boxes are checked while multiple choice is on, so checkedIds holds both ids before the
    // switch.
    boxes.forEach { group.check(it.id) }
    assertEquals(boxes.map { it.id }.toSet(), group.checkedIds)

    // Turning single choice on is expected to clear every check rather than keep one of them.
    group.setSingleChoiceMode(true)

    assertEquals(emptySet<Int>(), group.checkedIds)
    boxes.forEach { assertFalse(it.isChecked) }
  }
}
