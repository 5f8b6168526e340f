package com.squareup.items.unit.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Adds [topSpacing] pixels above the first row of the list only. */
class RecyclerViewTopSpacingDecoration(
  private val topSpacing: Int
) : RecyclerView.ItemDecoration() {
  override fun getItemOffsets(
    outRect: Rect,
    view: View,
    parent: RecyclerView,
    state: RecyclerView.State
  ) {
    if (parent.getChildAdapterPosition(view) == 0) {
      outRect.top = topSpacing
    }
  }
}
