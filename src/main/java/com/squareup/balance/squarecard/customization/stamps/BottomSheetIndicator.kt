/*
 * Draws a rounded bar centred horizontally near the top of a FrameLayout, with its colour taken
 * from sqIndicatorColor or a fallback colour. The bar is drawn only when sqShowIndicator is true,
 * which is the default. In that case init also enlarges the top padding by extraPaddingTop(), so
 * children are laid out below the bar. When the flag is false, neither the padding nor drawing is
 * changed.
 */
package com.squareup.balance.squarecard.customization.stamps

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.FrameLayout
import com.squareup.balance.squarecard.customization.impl.R

/**
 * This is used to render the indicator in the top of the bottom sheet.
 */
internal class BottomSheetIndicator @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

  private val indicatorWidth =
    resources.getDimensionPixelSize(R.dimen.bottom_sheet_indicator_width)
  private val indicatorOffset = resources.getDimensionPixelSize(
    R.dimen.bottom_sheet_indicator_offset
  )
  private val indicatorHeight =
    resources.getDimensionPixelSize(R.dimen.bottom_sheet_indicator_height)
  private val tabPaint = Paint(Paint.ANTI_ALIAS_FLAG)
  private var showIndicator = true

  init {
    val styleable = R.styleable.BottomSheetIndicator
    val typedArray = context.obtainStyledAttributes(
      attrs, styleable, defStyleAttr, R.style.Widget_BottomSheetIndicator
    )
    try {
      val indicatorColor = typedArray.getColor(
        R.styleable.BottomSheetIndicator_sqIndicatorColor,
        typedArray.resources.getColor(com.squareup.noho.R.color.noho_row_icon)
      )
      tabPaint.color = indicatorColor
      showIndicator = typedArray.getBoolean(R.styleable.BottomSheetIndicator_sqShowIndicator, true)
      if (showIndicator) {
        setPadding(paddingLeft, paddingTop + extraPaddingTop(), paddingRight, paddingBottom)
        // ViewGroups skip onDraw by default, so without this call drawIndicator would never run.
        setWillNotDraw(false)
      }
    } finally {
      // Recycling sits in finally so the TypedArray is released even if reading an attribute
      // throws.
      typedArray.recycle()
    }
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    if (showIndicator) drawIndicator(canvas)
  }

  private fun drawIndicator(c: Canvas) {
    // The bar is centred on half the view's width. With width 400 and indicatorWidth 40, x is 200,
    // so the bar spans 180 to 220. Integer division drops a remainder: an indicatorWidth of 41
    // still spans 20 on each side.
    val width = right - left
    val x = width / 2
    val left = (x - indicatorWidth / 2).toFloat()
    val right = (x + indicatorWidth / 2).toFloat()
    val offset = indicatorOffset.toFloat()
    c.drawRoundRect(
      left,
      offset,
      right,
      offset + indicatorHeight,
      indicatorHeight / 2f,
      indicatorHeight / 2f,
      tabPaint
    )
  }

  /**
   * The offset is left both above and below the bar. With height 4 and offset 8, the top padding
   * grows by 20.
   */
  private fun extraPaddingTop(): Int {
    return indicatorHeight + indicatorOffset * 2
  }
}
