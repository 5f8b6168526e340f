/*
 * Lays out one child so that, along the screen's long axis, it is exactly as long as the screen's
 * short side and centered, while filling the other axis. Orientation and that length are read from
 * the screen dimensions once at construction and stay fixed for this instance. Back presses are
 * passed to the child.
 */
package com.squareup.container.inversion

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.squareup.util.screenDimens
import com.squareup.workflow.pos.ui.HandlesBack

/**
 * The card should be centered in the available area.
 *
 * Along the screen's long axis the child is sized to the shorter screen dimension.
 */
class CardCenteringLayout @JvmOverloads constructor(
  context: Context,
  attributeSet: AttributeSet? = null,
  defStyle: Int = 0,
  defStyleRes: Int = 0
) : ViewGroup(context, attributeSet, defStyle, defStyleRes), HandlesBack {
  private val isLandscape: Boolean
  private val maxDimen: Int

  init {
    val displaySize = this.context.screenDimens
    isLandscape = displaySize.x > displaySize.y
    maxDimen = if (isLandscape) displaySize.y else displaySize.x
  }

  /**
   * Only the first child is measured and laid out; a missing child throws IllegalStateException.
   */
  private val child: View
    get() = getChildAt(0) ?: error("Child must be set immediately upon creation.")

  override fun onBackPressed(): Boolean {
    return HandlesBack.Helper.onBackPressed(this.child)
  }

  override fun onMeasure(
    widthMeasureSpec: Int,
    heightMeasureSpec: Int
  ) {
    val width = View.MeasureSpec.getSize(widthMeasureSpec)
    val height = View.MeasureSpec.getSize(heightMeasureSpec)

    // Example: a 1920x1080 landscape screen gives maxDimen 1080, so the child is exactly 1080
    // wide, and its height follows the parent's height spec as MATCH_PARENT. The layout itself
    // always takes the full incoming sizes.
    if (isLandscape) {
      child.measure(
          View.MeasureSpec.makeMeasureSpec(maxDimen, View.MeasureSpec.EXACTLY),
          ViewGroup.getChildMeasureSpec(
              heightMeasureSpec, 0,
              ViewGroup.LayoutParams.MATCH_PARENT
          )
      )
    } else {
      child.measure(
          ViewGroup.getChildMeasureSpec(widthMeasureSpec, 0, ViewGroup.LayoutParams.MATCH_PARENT),
          View.MeasureSpec.makeMeasureSpec(maxDimen, View.MeasureSpec.EXACTLY)
      )
    }

    setMeasuredDimension(width, height)
  }

  override fun onLayout(
    changed: Boolean,
    left: Int,
    top: Int,
    right: Int,
    bottom: Int
  ) {
    val right = measuredWidth
    val bottom = measuredHeight

    // With a measured width of 1920 and maxDimen 1080, xOffset is (1920 - 1080) / 2 = 420, so the
    // child spans 420 to 1500. Portrait mode centers vertically the same way. Offsets come from
    // this view's measured size, since child coordinates are relative to it.
    val xOffset = when {
      isLandscape  -> (right - maxDimen) / 2
      else -> 0
    }

    val yOffset = when {
      isLandscape   -> 0
      else -> (bottom - maxDimen) / 2
    }

    child.layout(xOffset, yOffset, right - xOffset, bottom - yOffset)
  }
}
