package com.squareup.chartography

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.squareup.chartography.extensions.colorResource
import com.squareup.chartography.util.ColorResource
import com.squareup.chartography.util.ColorWheel
import com.squareup.chartography.util.Pixel
import com.squareup.marketfont.MarketFont
import com.squareup.marketfont.MarketTypeface
import kotlin.math.max

@SuppressLint("ViewConstructor")
abstract class ChartView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), View.OnTouchListener {
  companion object {
    const val NO_SELECTION = -1
    /** Can be used for automatic [xLabelFrquency] calculation. */
    const val AUTO_X_LABEL_FREQUENCY = -1
  }

  /** Region in which the data points are drawn, recalculated on layout. */
  data class DataDrawRegion(
    val x: Float = 0f,
    val y: Float = 0f,
    val width: Float = 0f,
    val height: Float = 0f,
    val xStep: Float = 0f,
    val yStep: Float = 0f,
    val maxXLabelWidth: Float = 0f
  )

  /** @see [DataDrawRegion] */
  protected var dataDrawRegion: DataDrawRegion = DataDrawRegion()

  protected open val headerSpacing: Float = 0f

  /** A callback used to notify the user of touch events and domain changes. */
  var scrubbingListener: ScrubbingListener? = null

  /** Adapter that controls data points. **/
  var adapter: ChartAdapter<*> = EmptyAdapter()
    set(value) {
      field = value
      requestLayout()
    }

  /** Text size of the chart labels. */
  var xLabelSize = 8f
    set(value) {
      field = value
      requestLayout()
    }

  /** Text size of the chart labels. */
  var yLabelSize = 8f
    set(value) {
      field = value
      requestLayout()
    }

  /** Scaling factor applied to the range of the data set. */
  var rangeScalingFactor: Float = 1f
    set(value) {
      field = value
      // Only drawing depends on this value, so a redraw is enough without a new layout.
      invalidate()
    }

  /** The color of the chart labels. */
  var textColor: ColorResource
    get() = ColorResource(textPaint.color)
    set(value) {
      textPaint.colorResource = value
    }

  /** The color of the chart axis. */
  var axisColor: ColorResource
    get() = ColorResource(axisPaint.color)
    set(value) {
      axisPaint.colorResource = value
    }

  /** The stroke width of the chart axis. */
  var axisStrokeWidth: Float
    get() = axisPaint.strokeWidth
    set(value) {
      axisPaint.strokeWidth = value
      // The stroke width feeds into the reserved height, so the draw region must be recomputed.
      requestLayout()
    }

  internal lateinit var colorWheel: ColorWheel
  internal lateinit var selectedColorWheel: ColorWheel

  /**  Symbol size of the chart's x-axis ticks. */
  var tickSize: Float = 0f

  /** Spacing of the chart thats inbetween the ticks and labels for the x-axis. */
  var xLabelTickSpacing: Float = 0f

  /** Spacing of the charts x labels. */
  var xLabelMinGap: Float = 0f

  /**
   * Number to use to determine frequency that x labels are drawn.
   * 1 - draw all labels
   * 2 - draw every other label
   * ...
   *
   * @see [AUTO_X_LABEL_FREQUENCY].
   */
  var xLabelFrquency: Int = 0

  /** Option to hide the first y axis label. */
  var hideFirstYLabel = false

  /** Spacing of the charts y labels. */
  var yLabelSpacing: Float = 0f
    set(value) {
      field = value
      requestLayout()
    }

  /** Dp utils. */
  internal val pixel = Pixel(resources)

  protected val axisPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    style = Paint.Style.STROKE
  }

  protected val textPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.LINEAR_TEXT_FLAG).apply {
    typeface = MarketTypeface.getTypeface(context, MarketFont.Weight.LIGHT)
  }

  /** Currently selected domain, can be set programatically or via touch events. */
  var selectedDomain = NO_SELECTION
    set(value) {
      // Only a change is acted on. Any out-of-range value, including NO_SELECTION itself, stores
      // NO_SELECTION and fires onScrubEnd, even when nothing was selected.
      if (value != field) {
        when {
          // Selection within range
          value in 0 until adapter.domainNumSteps -> {
            field = value
            scrubbingListener?.onScrub(value)
          }
          // Selection outside of range, mark as capped
          else -> {
            field = NO_SELECTION
            scrubbingListener?.onScrubEnd()
          }
        }
        invalidate()
      }
    }

  /** Keeps track of initial touch events. */
  private var touchOrigin: PointF? = null
  /**
   * Determines if the user, while scrubbing their fingers across the chart view, made their first
   * horizontal selection. This allows us to disable touch-interceptions as soon as user makes a
   * single horizontal move.
   */
  private var scrubbingLock = false
  /** Distance a touch has to travel before it counts as a vertical scroll or a scrub. */
  private val initialScrubRegion = pixel.dp(10f).toFloat()

  init {
    // Setup attributes (must be done after adjacent fields set via props).
    context.theme.obtainStyledAttributes(attrs, R.styleable.ChartView, defStyleAttr, 0).apply {
      try {
        xLabelSize = getDimension(R.styleable.ChartView_xLabelSize, pixel.sp(8f))
        yLabelSize = getDimension(R.styleable.ChartView_yLabelSize, pixel.sp(8f))

        textColor = ColorResource(getColor(R.styleable.ChartView_textColor, Color.GRAY))
        axisColor = ColorResource(getColor(R.styleable.ChartView_axisColor, Color.GRAY))
        axisStrokeWidth = getDimension(R.styleable.ChartView_axisStrokeWidth, 0f)
        tickSize = getDimension(R.styleable.ChartView_tickSize, pixel.dp(6f))
        xLabelTickSpacing = getDimension(R.styleable.ChartView_xLabelTickSpacing, pixel.dp(2f))
        xLabelMinGap = getDimension(R.styleable.ChartView_xLabelMinGap, pixel.dp(8f))
        xLabelFrquency = getInt(R.styleable.ChartView_xLabelFrequency, 1)

        hideFirstYLabel = getBoolean(R.styleable.ChartView_hideFirstYLabel, false)
        yLabelSpacing = getDimension(R.styleable.ChartView_yLabelSpacing, pixel.dp(2f))

        colorWheel = loadColorWheel(
          this, R.styleable.ChartView_dataColors, R.array.defaultChartViewColors)

        selectedColorWheel = loadColorWheel(
          this, R.styleable.ChartView_dataSelectedColors, R.array.defaultChartViewSelectedColors)
      } finally {
        // Runs even when a lookup throws, so the TypedArray is always returned.
        recycle()
      }
    }

    setOnTouchListener(this)
  }

  private fun loadColorWheel(
    typedArray: TypedArray,
    attr: Int,
    defaultResId: Int
  ): ColorWheel {
    // The attribute names an integer array resource. When it is absent, the given default array is
    // used.
    val wheelId = typedArray.getResourceId(attr, defaultResId)
    val wheelColors = resources.getIntArray(wheelId)
    val wheel = wheelColors
      .map { color -> ColorResource(color) }
      .toTypedArray()
    return ColorWheel(wheel)
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    val widthMode = MeasureSpec.getMode(widthMeasureSpec)
    val widthSize = MeasureSpec.getSize(widthMeasureSpec)

    val w = MeasureSpec.getSize(widthMeasureSpec)
    val h = MeasureSpec.getSize(heightMeasureSpec)

    setMeasuredDimension(w, h)
    // View.onMeasure sets the measured dimension again, and that call is the one that stands.
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
  }

  override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
    super.onLayout(changed, left, top, right, bottom)
    calculateDrawRegion()
  }

  override fun draw(canvas: Canvas) {
    super.draw(canvas)

    drawAxes(canvas)
    // Axes are drawn first so the data is painted over them.
    onDrawData(canvas)
  }

  /** Draws the data points; implemented by subtypes. */
  protected abstract fun onDrawData(canvas: Canvas)

  override fun onTouch(v: View?, event: MotionEvent?): Boolean {
    val touchOrigin = this.touchOrigin
    when (event?.action) {
      MotionEvent.ACTION_DOWN -> startScrubbing(event.x, event.y)
      MotionEvent.ACTION_MOVE -> {
        if (touchOrigin != null) {
          // Allow parent to intercept scroll when chart isn't in the middle of a scrubbing event.
          // We know this even hasn't been "locked" if the horizontal distance traveled
          // hasn't hit a threshold.
          if (!scrubbingLock && Math.abs(touchOrigin.y - event.y) > initialScrubRegion) {
            parent?.requestDisallowInterceptTouchEvent(false)
          }

          if (Math.abs(touchOrigin.x - event.x) > initialScrubRegion) {
            scrubbingLock = true
          }

          // The x position is shifted to be relative to the data region, which is what
          // selectDomainAtPosition expects.
          selectDomainAtPosition(event.x - dataDrawRegion.x)
        }
      }
      MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> endScrubbing()
    }

    // Every event is consumed, so ACTION_MOVE and ACTION_UP keep arriving after ACTION_DOWN.
    return true
  }

  /** @param touchX of coordinate relative to the canvas */
  private fun startScrubbing(touchX: Float, touchY: Float) {
    touchOrigin = PointF(touchX, touchY)
    // Prevent ancestors from intercepting horizontal scrubbing until we detect its unlikely to
    // be horizontal scroll
    parent?.requestDisallowInterceptTouchEvent(true)
    selectDomainAtPosition(touchX - dataDrawRegion.x)
  }

  private fun endScrubbing() {
    touchOrigin = null
    parent?.requestDisallowInterceptTouchEvent(false)
    // Lifting the finger always clears the selection, including one set in code before the touch.
    selectedDomain = NO_SELECTION
    scrubbingLock = false
  }

  /** @param touchX of coordinate relative to the draw region */
  private fun selectDomainAtPosition(touchX: Float) {
    // Truncates toward zero, so with xStep 20 a touch at 45 picks step 2 and a touch at -5 gives
    // 0. With zero domain steps the clamp yields -1, which the setter turns into NO_SELECTION.
    var domain = (touchX / dataDrawRegion.xStep).toInt()

    if (domain < 0) {
      domain = 0
    } else if (domain >= adapter.domainNumSteps) {
      domain = adapter.domainNumSteps - 1
    }

    selectedDomain = domain
  }

  private fun calculateDrawRegion() {
    val chartPaddingLeft = paddingLeft
    val chartPaddingRight = paddingRight
    val chartPaddingTop = paddingTop
    val chartPaddingBottom = paddingBottom

    // Combined sizes of labels on each axis
    textPaint.textSize = yLabelSize
    // Measured at yLabelSize and the x labels at xLabelSize. The order matters because
    // firstXLabelPadding and xHeaderOffset below read the text size left from the x pass.
    val yLblSize = (0 until adapter.rangeNumSteps).map {
      val label = adapter.rangeLabel(adapter.rangeStepValue(it))
      textPaint.measureText(label)
    }.maxOrNull() ?: 0f
    textPaint.textSize = xLabelSize
    val xLabelMetrics = (0 until adapter.domainNumSteps).map {
      val label = adapter.domainLabel(it)
      textPaint.measureText(label)
    }.maxOrNull() ?: 0f

    // We need to account for the first x label possibly spilling over the frame
    val firstXLabelPadding = textPaint.measureText(adapter.domainLabel(0)) / 2

    // We need to find the height not obstructed by x labels
    val xHeaderOffset = textPaint.textSize + tickSize + xLabelTickSpacing

    // Final draw region
    val xStart = firstXLabelPadding + chartPaddingLeft + yLblSize + yLabelSpacing * 2
    // Bottom edge of the data area, just above the ticks and x labels. Range lines are drawn
    // upward from here.
    val yStart = height.toFloat() - xHeaderOffset - chartPaddingBottom

    // Ensure the graph fits entirely by using last x label header so we do not count its
    // width towards the x step.
    val lastXLabel = adapter.domainLabel(adapter.domainNumSteps - 1)
    // The first and last x labels are centred on their steps, so half of each label's width is
    // reserved at the edges. For example, with a first label 30px wide, y labels 40px wide,
    // yLabelSpacing 2 and paddingLeft 8, xStart is 15 + 8 + 40 + 4 = 67.
    val maxWidth = width - firstXLabelPadding - (yLblSize + yLabelSpacing * 2) - chartPaddingLeft -
      chartPaddingRight - textPaint.measureText(lastXLabel) / 2

    // Account for padding on each side
    val maxHeight = height - xHeaderOffset - chartPaddingTop - chartPaddingBottom - max(
      axisStrokeWidth, 1f) - headerSpacing
    dataDrawRegion = DataDrawRegion(
        xStart,
        yStart,
        maxWidth,
        maxHeight,
        maxWidth / adapter.domainNumSteps,
        maxHeight / (adapter.rangeNumSteps - 1),
        xLabelMetrics
    )
  }

  /** Draws the axis lines, ticks and labels. */
  private fun drawAxes(canvas: Canvas) {
    // Shrinks the y labels to fit between neighbouring range lines.
    textPaint.textSize = scaledYLabelSize(textPaint.fontMetrics)

    val xStartingPosition = paddingLeft.toFloat()
    var yStartingPosition = dataDrawRegion.y

    (0 until adapter.rangeNumSteps).forEach {
      // Horizontal line
      canvas.drawLine(xStartingPosition, yStartingPosition, width - paddingRight.toFloat(),
          yStartingPosition, axisPaint)

      // Y Label
      val label = adapter.rangeLabel(adapter.rangeStepValue(it))
      if (it != 0 || !hideFirstYLabel) {
        canvas.drawText(
          label,
          paddingLeft + yLabelSpacing,
          yStartingPosition + yLabelSpacing + textPaint.textSize,
          textPaint
        )
      }

      yStartingPosition -= dataDrawRegion.yStep
    }

    textPaint.textSize = xLabelSize
    // Current x position halfway through the step
    var xPosition = dataDrawRegion.x + (dataDrawRegion.xStep / 2)
    val fromYTickPos = dataDrawRegion.y
    val xLabelFrequency = if (xLabelFrquency == AUTO_X_LABEL_FREQUENCY) {
      calculatedXLabelFrequency()
    } else {
      xLabelFrquency
    }
    (0 until adapter.domainNumSteps).forEach { step ->
      // Draw axis tick
      canvas.drawLine(xPosition, fromYTickPos, xPosition, fromYTickPos + tickSize, axisPaint)

      // Draw x label
      val xLabel = adapter.domainLabel(step)
      if (step % xLabelFrequency == 0) {
        canvas.drawText(
          xLabel,
          xPosition - textPaint.measureText(xLabel) / 2,
          height.toFloat() - paddingBottom - textPaint.fontMetrics.descent,
          textPaint
        )
      }
      xPosition += dataDrawRegion.xStep
    }
  }

  /** @return The scaled y label size based on the available height for each axis label. */
  private fun scaledYLabelSize(fontMetrics: Paint.FontMetrics): Float {
    val yLabelSpace: Float = dataDrawRegion.yStep - yLabelSpacing * 2
    return when {
      // Scale down axis label based on available space
      yLabelSize + getDescentPercentage(fontMetrics) * yLabelSize > yLabelSpace -> {
        val scaledYLabelSize = yLabelSpace - (getDescentPercentage(
            fontMetrics) * yLabelSpace)
        Math.max(scaledYLabelSize, 1f)
      }
      else -> yLabelSize
    }
  }

  /** Share of the text height taken by the descent. */
  private fun getDescentPercentage(fontMetrics: Paint.FontMetrics): Float {
    // A ratio, so it holds at any text size. This is why the paint's current size may be used when
    // the metrics are read.
    return fontMetrics.descent / (fontMetrics.descent - fontMetrics.ascent)
  }

  /** Smallest label frequency that keeps x labels from overlapping. */
  private fun calculatedXLabelFrequency(): Int {
    val neededXLabelRegion = dataDrawRegion.maxXLabelWidth + xLabelMinGap
    if (dataDrawRegion.xStep >= neededXLabelRegion) {
      return 1
    } else {
      // Skips enough steps that each drawn label gets its widest width plus the gap. With a label
      // width of 50, a gap of 8 and xStep 20, this gives ceil(58 / 20) = 3.
      return Math.ceil(neededXLabelRegion.toDouble() / dataDrawRegion.xStep).toInt()
    }
  }

  /** Notifies event listeners of domain changes and touch events. */
  interface ScrubbingListener {
    /**
     * Listener that is notified when a domain is selected by the system or via touch events.
     *
     * @param domainStep the 0 based index of the selected domain.
     */
    fun onScrub(domainStep: Int)

    /** Notified when the domain selection has been relinquished by the system or via a touch
     * event. */
    fun onScrubEnd()
  }
}
