package com.squareup.messages.ui.conversation.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

/**
 * The timeline beside an automated service utterance: a vertical line through the view's height
 * with a round nub at its middle, in the theme's secondary text colour.
 */
class UtteranceTimelineNubView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

  private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    color = secondaryTextColor(context)
    strokeWidth = resources.displayMetrics.density
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    val centerX = width / 2f
    canvas.drawLine(centerX, 0f, centerX, height.toFloat(), paint)
    canvas.drawCircle(centerX, height / 2f, minOf(width, height) / 4f, paint)
  }

  private fun secondaryTextColor(context: Context): Int {
    val value = TypedValue()
    if (!context.theme.resolveAttribute(android.R.attr.textColorSecondary, value, true)) {
      return NO_THEME_COLOR
    }
    return if (value.resourceId != 0) {
      context.getColorStateList(value.resourceId).defaultColor
    } else {
      value.data
    }
  }

  private companion object {
    const val NO_THEME_COLOR = 0xFF808080.toInt()
  }
}
