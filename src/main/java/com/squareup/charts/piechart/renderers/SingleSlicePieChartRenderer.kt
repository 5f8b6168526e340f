/*
 * Shows one highlighted slice at a time. next and previous move currentSliceIndex with
 * wrap-around, remember the old index and the direction, then restart the chart animation. Drawing
 * grows the current slice by chartProgress, clockwise from its start or backward from its end.
 * When the old slice is adjacent in that direction, the arc also covers a shrinking remainder of
 * it, so the highlight appears to slide.
 */
package com.squareup.charts.piechart.renderers

import android.animation.ArgbEvaluator
import android.graphics.Canvas
import android.graphics.Paint
import com.squareup.charts.piechart.PieChart
import com.squareup.charts.piechart.Slice
import com.squareup.charts.piechart.SliceColor

class SingleSlicePieChartRenderer : PieChartRenderer() {
  private var rotateClockwise = true
  /**
   * Stays -1 until next or previous first runs, so the first draw has no old slice to slide from.
   */
  private var previousSliceIndex = UNINITIALIZED_SLICE
  private val argbEvaluator = ArgbEvaluator()
  var currentSliceIndex = 0
    private set

  /**
   * Moves to the next slice in the pie chart.
   */
  fun next(pieChart: PieChart) {
    rotateClockwise = true
    previousSliceIndex = currentSliceIndex
    // Wraps to 0 after the last slice; with 3 slices, index 2 goes to 0.
    currentSliceIndex = if (currentSliceIndex < pieChart.slices.size - 1) {
      currentSliceIndex + 1
    } else 0
    pieChart.startAnimation()
  }

  /**
   * Moves to the previous slice in the pie chart.
   */
  fun previous(pieChart: PieChart) {
    rotateClockwise = false
    previousSliceIndex = currentSliceIndex
    // Wraps to the last index; with 3 slices, index 0 goes to 2.
    currentSliceIndex = (if (currentSliceIndex == 0) pieChart.slices.size else currentSliceIndex) - 1
    pieChart.startAnimation()
  }

  override fun onDrawPieChart(
    canvas: Canvas,
    backgroundSlice: Slice,
    slices: List<Slice>,
    chartProgress: Float
  ) {
    drawSlice(canvas, drawableArea, 0f, 360f, slicePaint(backgroundSlice))

    var arcStart = -90f

    for ((index, slice) in slices.withIndex()) {
      val shouldDrawThisSlice = shouldDrawSlice(index)

      // Other slices advance arcStart by their full sweep, so the current slice keeps its fixed
      // place on the circle.
      val arcSweep = if (shouldDrawThisSlice) {
        calculateAngle(slice, chartProgress)
      } else {
        calculateAngle(slice, 1.0f)
      }

      if (shouldDrawThisSlice) {
        if (rotateClockwise) {
          if (shouldDrawNextSlice(index, slices)) {
            // The part of the old slice not yet given up: at progress 0.25, a 20-length old slice
            // keeps 54 degrees.
            val previousSliceEarlyBackgroundLeftAngle = calculateAngle(slices[previousSliceIndex], 1 - chartProgress)
            // Begins inside the old slice, which ends where this one starts, and runs forward
            // through the growing part of this slice.
            drawSlice(canvas, drawableArea,
                arcStart - previousSliceEarlyBackgroundLeftAngle,
                arcSweep + previousSliceEarlyBackgroundLeftAngle,
                calculatePaintForTwoSlices(slice, slices[previousSliceIndex], chartProgress))
          } else {
            drawSlice(canvas, drawableArea, arcStart, arcSweep, slicePaint(slice))
          }
        } else {
          val angle = calculateAngle(slice.length, 1f)

          if (shouldDrawPreviousSlice(index, slices)) {
            val previousSliceEarlyBackgroundLeftAngle = calculateAngle(slices[previousSliceIndex], 1 - chartProgress)
            // Begins past this slice's end, inside the following old slice, and sweeps negative
            // back through that remainder and the growing part.
            drawSlice(canvas, drawableArea,
                arcStart + angle + previousSliceEarlyBackgroundLeftAngle,
                - previousSliceEarlyBackgroundLeftAngle - arcSweep,
                calculatePaintForTwoSlices(slice, slices[previousSliceIndex], chartProgress))
          } else {
            // A negative sweep draws counterclockwise from the slice's end.
            drawSlice(canvas, drawableArea, arcStart + angle, - arcSweep, slicePaint(slice))
          }
        }
      }

      arcStart += arcSweep
    }
  }

  /**
   * Stroke width comes from the current slice. The color blends from old (ratio 0) to new (ratio
   * 1) only when both slices are solid colors.
   */
  private fun calculatePaintForTwoSlices(
    slice: Slice,
    previousSlice: Slice,
    ratio: Float
  ): Paint {
    return slicePaint(slice).apply {
      if (slice.color is SliceColor.SolidColor && previousSlice.color is SliceColor.SolidColor) {
        val currentColor = (slice.color as SliceColor.SolidColor).color
        val previousColor = (previousSlice.color as SliceColor.SolidColor).color
        color = argbEvaluator.evaluate(ratio, previousColor, currentColor) as Int
      }
    }
  }

  private fun shouldDrawSlice(index: Int) = currentSliceIndex == index

  /**
   * True when the old slice follows this one, including the wrap from the last slice to slice 0.
   */
  private fun shouldDrawPreviousSlice(index: Int, slices: List<Slice>) =
      previousSliceIndex != UNINITIALIZED_SLICE && (previousSliceIndex == index + 1 || index == slices.size - 1 && previousSliceIndex == 0)

  /**
   * True when the old slice precedes this one, including the wrap from the last slice to slice 0.
   */
  private fun shouldDrawNextSlice(index: Int, slices: List<Slice>) =
      previousSliceIndex != UNINITIALIZED_SLICE && (previousSliceIndex == index - 1 || index == 0 && previousSliceIndex == slices.size - 1)

  private companion object {
    const val UNINITIALIZED_SLICE = -1
  }
}
