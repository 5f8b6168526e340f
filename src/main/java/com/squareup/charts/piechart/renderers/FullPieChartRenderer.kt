package com.squareup.charts.piechart.renderers

import android.graphics.Canvas
import com.squareup.charts.piechart.Slice

/**
 * Renders a Pie chart that displays slices for each [Slice] object, with static slices always
 * appearing in the same position on the chart.
 */
class FullPieChartRenderer : PieChartRenderer() {
  /** Returns the gap percentage between slices. */
  var gap = 0f
    set(value) {
      if (field == value) return

      if (value !in 0f..5f) {
        error("Gap ($value) must be between 0%-5%.")
      }

      field = value
    }

  override fun onDrawPieChart(
    canvas: Canvas,
    backgroundSlice: Slice,
    slices: List<Slice>,
    chartProgress: Float
  ) {
    drawSlice(canvas, drawableArea, 0f, calculateAngle(backgroundSlice, 1f), slicePaint(backgroundSlice))
    val totalLength = calculateTotalLength(slices)

    // Canvas angles run clockwise from 3 o'clock, so -90 starts the first slice at 12 o'clock.
    var arcStart = -90f
    for (slice in slices) {
      // gap size is dependent on the progress.
      val gap = (this.gap / 2f) * chartProgress * 360f / totalLength

      val arcSweep = calculateAngle(slice, chartProgress, totalLength)
      drawSlice(canvas, drawableArea, arcStart + gap, arcSweep, slicePaint(slice))
      arcStart += arcSweep + gap * 2f
    }
  }

  private fun calculateTotalLength(slices: List<Slice>): Float {
    // Each slice adds one gap of length, so slice lengths plus gaps fill exactly 360°. With 3
    // slices and gap 2 this gives 106.
    return slices.size * gap + 100f
  }
}
