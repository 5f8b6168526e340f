/*
 * Draws a grouped bar chart: each domain step gets one bar per dimension, placed side by side
 * within that step's width. Bar height comes from the adapter's range percentage, multiplied by
 * the draw region height and rangeScalingFactor. Bar and step spacing come from styled attributes,
 * defaulting to 2dp and 8dp. Bars at the selected step are coloured from the selected colour
 * wheel.
 */
package com.squareup.chartography

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import com.squareup.chartography.extensions.colorResource

/**
 * A basic bar chart.
 */
class BarChartView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ChartView(context, attrs, defStyleAttr) {
  /**
   * One Paint is reused for every bar, and its colour is reset before each draw.
   */
  private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }

  /** pixel amount between bars in a group. */
  var barSpacing: Float

  /** pixel amount between steps */
  var stepSpacing: Float

  init {
    context.theme
        .obtainStyledAttributes(attrs, R.styleable.BarChartView, defStyleAttr, 0)
        .run {
          try {
            barSpacing = getDimension(R.styleable.BarChartView_barSpacing, pixel.dp(2f))
            stepSpacing = getDimension(R.styleable.BarChartView_stepSpacing, pixel.dp(8f))
          } finally {
            // Recycling in finally returns the TypedArray even if reading a dimension throws.
            recycle()
          }
        }
  }

  override fun onDrawData(canvas: Canvas) {
    // Each group fills xStep minus stepSpacing. For example, xStep 100, 3 dimensions, barSpacing 2
    // and stepSpacing 8 give (100 - 4 - 8) / 3 ≈ 29.33px per bar.
    val barWidth = (
        (dataDrawRegion.xStep - barSpacing * (adapter.numDimensions - 1) - stepSpacing) /
            adapter.numDimensions
        )

    var xLocation = dataDrawRegion.x
    val numSteps = adapter.domainNumSteps
    if (numSteps > 0) {
      for (i in 0..adapter.domainNumSteps - 1) {
        drawBars(canvas, i, barWidth)
        xLocation += dataDrawRegion.xStep
      }
    }
  }

  /**
   * Draw the bars for each dimension at the given domain step.
   */
  private fun drawBars(
    canvas: Canvas,
    step: Int,
    barWidth: Float
  ) {
    // Half of stepSpacing goes on each side of the group. Continuing the example at step 1, bars
    // start at 104 and the last ends at 196, leaving 4px before the next step at 200.
    var xLocation = dataDrawRegion.x + step * dataDrawRegion.xStep + stepSpacing / 2
    val yLocation = dataDrawRegion.y
    if (adapter.numDimensions > 0) {
      for (i in 0..adapter.numDimensions - 1) {
        val percentValue = adapter.rangePercentage(step, i).toFloat()
        // Bars grow upward from dataDrawRegion.y, and negative percentages are clamped to a
        // zero-height bar. For example, 0.5 × height 200 × factor 1 gives 100px.
        val value = Math.max(
            dataDrawRegion.height * percentValue * rangeScalingFactor,
            0f
        )
        barPaint.colorResource = if (step == selectedDomain) {
          selectedColorWheel.color(i)
        } else {
          colorWheel.color(i)
        }
        canvas.drawRect(
            xLocation,
            yLocation - value,
            xLocation + barWidth,
            yLocation,
            barPaint
        )

        xLocation += barWidth + barSpacing
      }
    }
  }
}
