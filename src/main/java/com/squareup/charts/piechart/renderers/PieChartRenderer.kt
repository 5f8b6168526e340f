/*
 * Lays out and strokes pie chart arcs for subclasses. notifyRemeasure must run before any drawing.
 * It fits a centered square box into the measured size, finds the thickest visible slice, and
 * insets drawableArea by half of that stroke, so that strokes centered on the arc stay inside the
 * box. Subclasses draw in onDrawPieChart through drawSlice and slicePaint, which both depend on
 * this layout.
 */
package com.squareup.charts.piechart.renderers

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import com.squareup.charts.piechart.Slice

/**
 * Used for rendering a [com.squareup.charts.piechart.PieChart].
 */
abstract class PieChartRenderer {
  /**
   * slicePaint and updateDrawableArea throw if they run before calculateChartArea has set this.
   */
  private lateinit var box: RectF
  protected val drawableArea = RectF()
  /**
   * A percentage of the box width; the default holds only until the first remeasure.
   */
  private var maxSliceThickness = DEFAULT_SLICE_THICKNESS

  /**
   * Notify that the Pie chart has been re-measured.
   */
  fun notifyRemeasure(
    measuredWidth: Int,
    measuredHeight: Int,
    backgroundSlice: Slice,
    slices: List<Slice>
  ) {
    calculateChartArea(measuredWidth, measuredHeight)
    calculateMaxSliceThickness(backgroundSlice, slices)
    updateDrawableArea()
  }

  /**
   * Called when the Pie chart is being drawn.
   * Use [drawSlice] to draw each slice.
   */
  abstract fun onDrawPieChart(
    canvas: Canvas,
    backgroundSlice: Slice,
    slices: List<Slice>,
    chartProgress: Float
  )

  /**
   * Draws a pie chart slice.
   */
  protected fun drawSlice(
    canvas: Canvas,
    sliceBox: RectF,
    start: Float,
    angle: Float,
    slicePaint: Paint
  ) {
    canvas.drawArc(sliceBox, start, angle, false, slicePaint)
  }

  /**
   * Create the paint object that should be used while drawing the pie chart [slice].
   */
  protected fun slicePaint(slice: Slice): Paint {
    return slice.color.obtainPaint().also { paint ->
      paint.strokeWidth = sliceThicknessInPx(slice)
    }
  }

  /**
   * For 300x200, chartSize is 200, leftOffset is 50 and topOffset is 0, so box is (50, 0, 250,
   * 200).
   */
  private fun calculateChartArea(width: Int, height: Int) {
    if (width == height) {
      box = RectF(0f, 0f, width.toFloat(), height.toFloat())
    } else {
      val chartSize = width.coerceAtMost(height)
      val topOffset = if (height > chartSize) {
        (height - chartSize) / 2f
      } else 0f

      val leftOffset = if (width > chartSize) {
        (width - chartSize) / 2f
      } else 0f

      box = RectF(
          leftOffset,
          topOffset,
          width - leftOffset,
          height - topOffset
      )
    }
  }

  /**
   * Thickness is a percentage of the box width, halved: thickness 15 on a 200px box gives a 15px
   * stroke.
   */
  private fun sliceThicknessInPx(slice: Slice) = box.width() * slice.thickness / 200f

  private fun updateDrawableArea(): RectF {
    // A quarter of the thickness percentage equals half of the thickest stroke, since a stroke
    // spreads half its width on each side of the arc. A 200px box with thickness 15 gives a 7.5px
    // inset.
    val insetPadding = box.width() * maxSliceThickness / 100f / 4f
    drawableArea.apply {
      left = box.left + insetPadding
      right = box.right - insetPadding
      top = box.top + insetPadding
      bottom = box.bottom - insetPadding
    }
    return drawableArea
  }

  private fun calculateMaxSliceThickness(backgroundSlice: Slice, slices: List<Slice>) {
    // Zero-length slices draw nothing, so they are ignored. If nothing has length, the thickness
    // is 0 and drawableArea equals box.
    val maxBackgroundSliceThickness = backgroundSlice.takeIf { it.length > 0 }?.thickness ?: 0f
    val maxSliceThickness = slices.filter { it.length > 0f }.maxByOrNull { it.thickness }?.thickness
        ?: maxBackgroundSliceThickness
    // Keeps the larger of the background and slice maxima.
    this.maxSliceThickness = maxBackgroundSliceThickness.coerceAtLeast(maxSliceThickness)
  }

  companion object {
    const val DEFAULT_SLICE_THICKNESS = 15f
  }
}
