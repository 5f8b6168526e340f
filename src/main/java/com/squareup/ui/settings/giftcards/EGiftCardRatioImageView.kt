/*
 * Shrinks the measured box to the 5:8 ratio, keeping whichever side lets the result fit inside
 * what the parent measured.
 */
package com.squareup.ui.settings.giftcards

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

// Keeps a height-to-width ratio of 5:8.
class EGiftCardRatioImageView(
  context: Context,
  attrs: AttributeSet
) : ImageView(context, attrs) {

  override fun onMeasure(
    widthMeasureSpec: Int,
    heightMeasureSpec: Int
  ) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)

    var width = measuredWidth
    var height = measuredHeight

    if (width == 0 && height == 0) {
      return
    }

    // Set dimensions
    if (shouldUseWidth(width, height)) {
      height = (width * ratio).toInt()
    } else {
      width = (height / ratio).toInt()
    }

    setMeasuredDimension(width, height)
  }

  private fun shouldUseWidth(
    width: Int,
    height: Int
  ): Boolean {
    return when {
      // Example: 800 by 600 gives 0.75, above 0.625, so width is kept and height becomes 500. 800
      // by 400 gives 0.5, so height is kept and width becomes 640.
      width > 0 && height > 0 -> height / width.toDouble() > ratio
      width > 0 -> true
      else -> false
    }
  }

  companion object {
    private const val ratio = 5.0 / 8
  }
}
