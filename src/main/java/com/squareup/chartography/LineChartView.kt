/*
 * Renders each data dimension as a line of straight segments across the chart's data region, with
 * optional outlined dots and a vertical marker at the selected domain step. The paints are set up
 * once in init from dp defaults and styled attributes. onDrawData draws dimensions from last to
 * first, so dimension 0 ends up on top. Each pass turns the adapter's range percentage into a y
 * offset by scaling it with the region height and rangeScalingFactor.
 */
package com.squareup.chartography

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet

/**
 * Draws a dot for a data point and a line to connect to the previous data point.
 */
class LineChartView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ChartView(context, attrs, defStyleAttr) {
  private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG)
  private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG)
  private var dotRadius: Float = 0f

  init {
    dotPaint.strokeWidth = pixel.dp(1.5f)
    dotPaint.style = Paint.Style.STROKE
    linePaint.style = Paint.Style.STROKE
    linePaint.isAntiAlias = true
    linePaint.strokeWidth = pixel.dp(0.8f)

    context.theme.obtainStyledAttributes(attrs, R.styleable.LineChartView, defStyleAttr, 0)
        .apply {
          try {
            // dotSize is a diameter, so it is halved; the 6dp default gives a 3dp radius.
            dotRadius = getDimension(R.styleable.LineChartView_dotSize, pixel.dp(6f)) / 2
            // Assigning through lineWidth writes linePaint.strokeWidth, which replaces the 0.8dp
            // set above with the attribute or a 1dp default.
            lineWidth = getDimension(R.styleable.LineChartView_lineSize, pixel.dp(1f))
          } finally {
            // The TypedArray is recycled even if a lookup throws.
            recycle()
          }
        }
  }

  private var lineWidth: Float
    get() = linePaint.strokeWidth
    set(value) {
      linePaint.strokeWidth = value
    }

  override fun onDrawData(canvas: Canvas) {
    // draw a vertical marker line at the selected domain, if any
    if (selectedDomain != -1) {
      // Centers x in the selected step: with x 10, xStep 20 and selectedDomain 2, x = 10 + 10 + 40
      // = 60.
      val x = dataDrawRegion.x + (dataDrawRegion.xStep / 2) + (dataDrawRegion.xStep * selectedDomain)
      // Runs from the region's baseline y upward by its height, because canvas y grows downward.
      canvas.drawLine(x, dataDrawRegion.y, x, dataDrawRegion.y - dataDrawRegion.height, axisPaint)
    }

    // draw each dimension's line, last dimension first
    for (dimension in adapter.numDimensions - 1 downTo 0) {
      drawData(canvas, dimension)
    }
  }

  override val headerSpacing: Float
    get() {
      // The dot radius plus the dot stroke width is how far a dot can reach past its center.
      return dotRadius + dotPaint.strokeWidth
    }

  private fun drawData(canvas: Canvas, dimension: Int) {
    val yPoints = mutableListOf<Float>()
    for (value in 0 until adapter.domainNumSteps) {
      val rawY = adapter.rangePercentage(value, dimension).toFloat() * dataDrawRegion.height
      // yPoints holds offsets above the baseline, one per domain step.
      yPoints.add(rawY * rangeScalingFactor)
    }

    var xValue = dataDrawRegion.x + (dataDrawRegion.xStep / 2)
    val baseY = dataDrawRegion.y

    // draw line as a sequence of straight segments
    val path = Path()
    // At least one domain step is needed, because yPoints[0] throws on an empty list.
    path.moveTo(xValue, baseY - yPoints[0])
    xValue += dataDrawRegion.xStep
    for (value in 1 until adapter.domainNumSteps) {
      path.lineTo(xValue, baseY - yPoints[value])
      // Starting a new contour at each point strokes the line as separate segments.
      path.moveTo(xValue, baseY - yPoints[value])
      xValue += dataDrawRegion.xStep
    }
    linePaint.color = colorWheel.color(dimension).color
    canvas.drawPath(path, linePaint)
    path.close()

    // only draw dots when they fit within a single domain step
    if ((dotRadius * 2) < dataDrawRegion.xStep) {
      // Resets x to the first step's center for the dot pass.
      xValue = dataDrawRegion.x + (dataDrawRegion.xStep / 2)
      // draw data points
      for (value in 0 until adapter.domainNumSteps) {
        if (value == selectedDomain) {
          // The selected step takes this dimension's color from the selected color wheel.
          drawDot(canvas, xValue, baseY - yPoints[value], selectedColorWheel.color(dimension).color)
        } else {
          drawDot(canvas, xValue, baseY - yPoints[value], colorWheel.color(dimension).color)
        }
        xValue += dataDrawRegion.xStep
      }
    }
  }

  private fun drawDot(canvas: Canvas, x: Float, y: Float, color: Int) {
    // The white fill first hides the line under the dot, and then the outline is stroked in the
    // given color.
    dotPaint.color = Color.WHITE
    dotPaint.style = Paint.Style.FILL
    canvas.drawCircle(x, y, dotRadius, dotPaint)

    dotPaint.color = color
    dotPaint.style = Paint.Style.STROKE
    canvas.drawCircle(x, y, dotRadius, dotPaint)
  }
}
