package com.squareup.ui.crm.rows

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

/**
 * A short text (a customer's initials, a points count) centred in a filled circle. The circle's
 * color is set with [setBackgroundColor]; it is light gray until then.
 */
class InitialCircleView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

  private val circle = GradientDrawable().apply {
    shape = GradientDrawable.OVAL
    setColor(Color.LTGRAY)
  }

  init {
    gravity = Gravity.CENTER
    maxLines = 1
    background = circle
  }

  /** Fills the circle with [color], keeping its round shape. */
  override fun setBackgroundColor(@ColorInt color: Int) {
    circle.setColor(color)
    background = circle
  }

  fun setTextColorRes(@ColorRes colorRes: Int) {
    setTextColor(ContextCompat.getColor(context, colorRes))
  }
}
