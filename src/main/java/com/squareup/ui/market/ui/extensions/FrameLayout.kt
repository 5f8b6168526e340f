package com.squareup.ui.market.ui.extensions

import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * @param child the child of this container
 * @param widthMeasureSpec a width MeasureSpec passed to onMeasure
 */
internal fun FrameLayout.onMeasureAdjustment(
  child: View,
  widthMeasureSpec: Int
) {
  val params: FrameLayout.LayoutParams = child.layoutParams as FrameLayout.LayoutParams

  // Child margins are counted only on API 23 and above; below that, only the container's padding
  // is subtracted.
  val horizontalPadding = if (Build.VERSION.SDK_INT >= 23) {
    paddingLeft + paddingRight + params.leftMargin + params.rightMargin
  } else {
    paddingLeft + paddingRight
  }
  val verticalPadding = if (Build.VERSION.SDK_INT >= 23) {
    paddingTop + paddingBottom + params.topMargin + params.bottomMargin
  } else {
    paddingTop + paddingBottom
  }
  // This reads the container's measured height, so it must run after the container has been
  // measured. Example: 500 measured, 16+16 padding and 8+8 margins give 452.
  val containerHeight = measuredHeight - verticalPadding

  // Force a measure of the child so that it stretches to the container's available height.
  if (child.measuredHeight < containerHeight) {
    val menuSpec =
            View.MeasureSpec.makeMeasureSpec(containerHeight, View.MeasureSpec.EXACTLY)
    val childSpec = ViewGroup.getChildMeasureSpec(widthMeasureSpec, horizontalPadding,
            params.width)
    child.measure(childSpec, menuSpec)
  }

}
