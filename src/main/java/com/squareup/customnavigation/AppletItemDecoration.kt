package com.squareup.customnavigation

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts [spacing] pixels between the applets of the custom navigation grid: between its columns
 * (split so that every column keeps the same width) and above every row but the first.
 */
internal class AppletItemDecoration(
  private val spacing: Int
) : RecyclerView.ItemDecoration() {
  override fun getItemOffsets(
    outRect: Rect,
    view: View,
    parent: RecyclerView,
    state: RecyclerView.State
  ) {
    val position = parent.getChildAdapterPosition(view)
    if (position == RecyclerView.NO_POSITION) return
    val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
    val column = position % spanCount
    outRect.left = column * spacing / spanCount
    outRect.right = spacing - (column + 1) * spacing / spanCount
    if (position >= spanCount) outRect.top = spacing
  }
}
