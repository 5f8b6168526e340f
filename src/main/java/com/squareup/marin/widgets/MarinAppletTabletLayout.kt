/*
 * Lays out two children side by side, a master column and a detail column, with a divider line
 * drawn between them. Styled attributes set the master column's share of the width, the divider
 * width and how far below the top the divider starts. onMeasure sizes the columns, onLayout places
 * the detail column just past the master's measured width plus the divider, and onDraw fills that
 * gap. When the master is not visible, the detail child takes the whole area.
 */
package com.squareup.marin.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.squareup.marin.R
import com.squareup.util.Views

/**
 * For tablet-based applets that use a two column layout.
 */
class MarinAppletTabletLayout(
  context: Context,
  attrs: AttributeSet
) : ViewGroup(context, attrs) {
  /**
   * Fraction of the total width given to the master column and the divider; defaults to 0.3.
   */
  private val masterColumnRatio: Float
  private val dividerWidth: Int
  private val dividerOffsetFromTop: Int

  private val dividerPaint: Paint
  private lateinit var masterView: View
  private lateinit var detailView: View

  init {
    context.obtainStyledAttributes(attrs, R.styleable.MarinAppletTabletLayout).let {
      masterColumnRatio = it.getFloat(
          R.styleable.MarinAppletTabletLayout_ratio,
          MASTER_COLUMN_RELATIVE_WIDTH
      )
      dividerWidth = it.getDimensionPixelSize(
          R.styleable.MarinAppletTabletLayout_dividerWidth,
          resources.getDimensionPixelSize(R.dimen.marin_divider_width_1dp)
      )
      // Defaults to 0, so the divider runs from the very top.
      dividerOffsetFromTop = it.getDimensionPixelSize(
          R.styleable.MarinAppletTabletLayout_dividerOffsetFromTop, 0
      )
      it.recycle()
    }

    dividerPaint = Paint().also { it.color = resources.getColor(R.color.marin_light_gray) }
    // ViewGroup skips onDraw by default; without this the divider would never be painted.
    setWillNotDraw(false)
  }

  override fun onFinishInflate() {
    super.onFinishInflate()
    // The first two children, in inflation order, are the only ones measured and laid out.
    masterView = getChildAt(0)
    detailView = getChildAt(1)
  }

  override fun onMeasure(
    widthMeasureSpec: Int,
    heightMeasureSpec: Int
  ) {
    val widthSize = View.MeasureSpec.getSize(widthMeasureSpec)
    val heightSize = View.MeasureSpec.getSize(heightMeasureSpec)

    if (!Views.isVisible(masterView)) {
      detailView.measure(
          View.MeasureSpec.makeMeasureSpec(widthSize, View.MeasureSpec.EXACTLY),
          View.MeasureSpec.makeMeasureSpec(heightSize, View.MeasureSpec.EXACTLY)
      )
    } else {
      // With width 1000, ratio 0.3 and a 1 px divider, the master gets 300 − 1 = 299 px and the
      // detail gets 700 px, so the two plus the divider fill 1000.
      masterView.measure(
          View.MeasureSpec.makeMeasureSpec(
              (widthSize * masterColumnRatio).toInt() - dividerWidth,
              View.MeasureSpec.EXACTLY
          ),
          View.MeasureSpec.makeMeasureSpec(heightSize, View.MeasureSpec.EXACTLY)
      )

      detailView.measure(
          View.MeasureSpec.makeMeasureSpec(
              (widthSize * (1 - masterColumnRatio)).toInt(),
              View.MeasureSpec.EXACTLY
          ),
          View.MeasureSpec.makeMeasureSpec(heightSize, View.MeasureSpec.EXACTLY)
      )
    }

    // Takes the parent's sizes as given whatever the spec mode, so this view always fills what it
    // is offered.
    setMeasuredDimension(widthSize, heightSize)
  }

  override fun onLayout(
    changed: Boolean,
    l: Int,
    t: Int,
    r: Int,
    b: Int
  ) {
    val width = measuredWidth
    val height = measuredHeight

    if (!Views.isVisible(masterView)) {
      detailView.layout(0, 0, width, height)
    } else {
      val masterViewWidth = masterView.measuredWidth
      masterView.layout(0, 0, masterViewWidth, height)
      // Starts after the divider gap; in the 1000 px example the detail spans 300 to 1000.
      detailView.layout(masterViewWidth + dividerWidth, 0, width, height)
    }
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)

    if (Views.isVisible(masterView)) {
      // Fills the gap left in onLayout, from the master's right edge across dividerWidth, down
      // from dividerOffsetFromTop to the bottom.
      canvas.drawRect(
          masterView.width.toFloat(), dividerOffsetFromTop.toFloat(),
          (masterView.width + dividerWidth).toFloat(), height.toFloat(),
          dividerPaint
      )
    }
  }

  private companion object {
    // Percentage of window width on tablets that the master column takes up by default.
    @Deprecated("")
    const val MASTER_COLUMN_RELATIVE_WIDTH = 0.3f
  }
}
