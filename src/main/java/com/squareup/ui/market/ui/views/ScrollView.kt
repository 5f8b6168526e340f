package com.squareup.ui.market.ui.views

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView
import com.squareup.ui.market.ui.extensions.isDescendantOf
import com.squareup.ui.market.ui.extensions.onMeasureAdjustment

/**
 * Subclass of [NestedScrollView] that adjusts the width of children without using a fixed width.
 */
class ScrollView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0
) : NestedScrollView(context, attrs, defStyle) {

  override fun onMeasure(
    widthMeasureSpec: Int,
    heightMeasureSpec: Int
  ) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)

    // Only below API 24, with fillViewport set, a height spec that is not unspecified, and at
    // least one child.
    if (needsAdjustment(heightMeasureSpec)) {
      // The child is remeasured with this view's width spec before onMeasureAdjustment runs,
      // replacing the width from the default pass.
      val child = getChildAt(0)
      // NestedScrollView can only handle one direct child.
      measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0)
      onMeasureAdjustment(child, widthMeasureSpec)
    }
  }

  override fun onSizeChanged(
    w: Int,
    h: Int,
    oldw: Int,
    oldh: Int
  ) {
    // Drop the focus when the focused view is not a descendant of this view.
    findFocus()?.let {
      if (!it.isDescendantOf(this)) {
        clearFocus()
      }
    }
    // Focus is cleared before super runs, so the size change is handled without a stray focused
    // view.
    super.onSizeChanged(w, h, oldw, oldh)
  }

  /**
   * @return true if this container is in fill mode below API 24, the height measure spec is not
   * unspecified and there is at least one child view.
   */
  private fun needsAdjustment(heightMeasureSpec: Int): Boolean =
    when {
      // No adjustment on Android versions N+.
      Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> false
      // This view is not supposed to fill viewport, no further checks needed.
      !isFillViewport -> false
      // If this view is unspecified then there is no need to adjust.
      MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED -> false
      // Disallow resize when there is no child view.
      else -> childCount > 0
    }
}
