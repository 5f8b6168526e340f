package com.squareup.ui.market.ui.toasts

import android.content.Context
import android.widget.FrameLayout

internal class ToastDialogContentView(
  context: Context,
  private val runner: ToastDialogRunner
) : FrameLayout(context) {

  /**
   * The runner positions the toast from measuredWidth and measuredHeight, so any size change must
   * trigger a reposition.
   */
  override fun onMeasure(
    widthMeasureSpec: Int,
    heightMeasureSpec: Int
  ) {
    // Record the previous size so a change can be detected after measuring.
    val oldWidth = measuredWidth
    val oldHeight = measuredHeight
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    if (measuredWidth != oldWidth || measuredHeight != oldHeight) {
      // The size changed, so move the toast immediately.
      runner.maybeUpdateDialogLocation()
      // Reposition one more time on the next frame.
      post { runner.maybeUpdateDialogLocation() }
    }
  }
}
