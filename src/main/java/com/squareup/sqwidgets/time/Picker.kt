package com.squareup.sqwidgets.time

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * One wheel of a picker: [recyclerView] shows three cells of [adapter] and the middle one is the
 * selected value, snapped there when a scroll ends.
 */
class Picker(
  context: Context,
  private val adapter: DataAdapter,
  private val recyclerView: RecyclerView
) {
  private val layoutManager = LinearLayoutManager(context)
  private val snapHelper = LinearSnapHelper()

  /** The adapter position of the top cell, one above the selected one. */
  private var topPosition = 0

  /** Called with the selected index when a scroll ends. */
  var onSelected: ((Int) -> Unit)? = null

  init {
    recyclerView.layoutManager = layoutManager
    recyclerView.adapter = adapter
    snapHelper.attachToRecyclerView(recyclerView)
    recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
      override fun onScrollStateChanged(view: RecyclerView, newState: Int) {
        val middle = snapHelper.findSnapView(layoutManager)
        if (newState == RecyclerView.SCROLL_STATE_IDLE && middle != null) {
          topPosition = layoutManager.getPosition(middle) - 1
          onSelected?.invoke(selectedIndex)
        }
      }
    })
    select(0)
  }

  val width: Int get() = recyclerView.width

  val height: Int get() = recyclerView.height

  /** The index in the data of the value in the middle row. */
  val selectedIndex: Int get() = topPosition % adapter.data.size

  fun select(index: Int) {
    topPosition = adapter.topPositionOf(index)
    layoutManager.scrollToPositionWithOffset(topPosition, 0)
  }

  fun setData(data: List<String>) {
    adapter.data = data
  }
}
