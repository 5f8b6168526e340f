package com.squareup.moreappletworkflow

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts [spacing] pixels between the two columns of the applet grid: half on the inner side of
 * each column's items. Items spanning both columns get no offset.
 */
internal class AppletColumnSpacing(private val spacing: Int) : RecyclerView.ItemDecoration() {
  override fun getItemOffsets(
    outRect: Rect,
    view: View,
    parent: RecyclerView,
    state: RecyclerView.State
  ) {
    val params = view.layoutParams as? GridLayoutManager.LayoutParams ?: return
    val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: return
    if (params.spanSize >= spanCount) return
    val half = spacing / 2
    if (params.spanIndex == 0) {
      outRect.right = half
    } else {
      outRect.left = spacing - half
    }
  }
}
