package com.squareup.noho

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/**
 * A row of tabs: each child view is a tab, one of them [selected]. Tapping a tab selects it and
 * tells the listeners ([setTabSelectedListener] with the [Tab], [tabSelectedListener] with its
 * position).
 */
class NohoTabLayout @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

  /** The tab at [position], shown by [view]. */
  class Tab(val position: Int, val view: View)

  private var tabListener: ((Tab) -> Unit)? = null

  /** Told the position of each tab the user selects. */
  var tabSelectedListener: ((Int) -> Unit)? = null
    @JvmName("setTabSelectedPositionListener") set

  /** The position of the selected tab, -1 before one is. */
  var selected: Int = -1
    @JvmName("setSelectedPosition") set(value) {
      field = value
      for (i in 0 until childCount) getChildAt(i).isSelected = i == value
    }

  init {
    orientation = HORIZONTAL
  }

  /** Selects the tab at [position] (without telling the listeners). */
  fun setSelected(position: Int) {
    selected = position
  }

  /** Told the [Tab] the user selects. */
  fun setTabSelectedListener(listener: (Tab) -> Unit) {
    tabListener = listener
  }

  override fun onViewAdded(child: View) {
    super.onViewAdded(child)
    child.setOnClickListener { tab ->
      val position = indexOfChild(tab)
      if (position < 0) return@setOnClickListener
      selected = position
      tabListener?.invoke(Tab(position, tab))
      tabSelectedListener?.invoke(position)
    }
    child.isSelected = indexOfChild(child) == selected
  }
}
