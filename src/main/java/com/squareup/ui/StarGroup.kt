package com.squareup.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.squareup.util.vibrate
import com.squareup.widgets.star.R

/**
 * A row of stars which make up the PIN code displayed on the keypads. It also has the ability to
 * indicate if an incorrect code was provided, through modification of the color of the fill.
 *
 * When sizing horizontally, views should pass [MeasureSpec.AT_MOST] and the maximum width that can
 * be used. That will allow this view to request an appropriate size based on its relevant
 * dimensions, but never one beyond what the parent can contain.
 */
class StarGroup(context: Context, attrs: AttributeSet?) : View(context, attrs) {

  /** Run when a wiggle animation ends. */
  var wiggleEndCallback: Runnable? = null

  private var starGroupAttributes: TypedArray

  /**
   * [correctColor] is used to color the fill paint and circle paint, and defaults to marin_blue.
   */
  private var correctColorValue: Int = 0

  var correctColor: Int
    get() = correctColorValue
    set(value) {
      correctColorValue = value
      fillPaint.color = value
      circlePaint.color = value
      invalidate()
    }

  /**
   * When an invalid code is entered it can be indicated by setting this color on the fill paint and
   * circle paint. This defaults to marin_red.
   */
  var incorrectColor: Int

  /**
   * The number of stars indicate how many digits have been entered. This parameter does not contain
   * any assumption about the shape of the code pads.
   */
  private var starCountValue: Int = 0

  var starCount: Int
    get() = starCountValue
    set(value) {
      // Ending a running animation fires its end listener now. The wiggle-and-clear listener
      // resets the count to 0 and restores the fill alpha, so this must happen before the new
      // count is stored or the new count would be overwritten.
      if (wiggleAndClearAnimator.isRunning) wiggleAndClearAnimator.end()
      if (wiggleOnlyAnimator.isRunning) wiggleOnlyAnimator.end()
      setStarCountInternal(value)
    }

  /**
   * Expected stars is used to confirm the expectation that this view will have at most this
   * starCount. If we know the layout will just vary the visibility or use alpha to display the
   * starCount we can perform layout with a larger size instead of introducing annoying layout jumps
   * when the stars change.
   */
  var expectedStarCount: Int = 0

  /* All distance parameters used to layout this view. */
  var starGap: Int
  var starRadius: Int = 0
    set(value) {
      field = value
      wiggleRoom = (value * 2).toFloat()
    }

  /**
   * `wiggleRoom` is how much extra space to allocate on each side of the group of stars. It is
   * twice the starRadius.
   */
  private var wiggleRoom: Float = 0f

  /** Paint used to color the center of the stars. */
  private val fillPaint: Paint

  /** Paint used to color the outer ring of the stars. */
  private val circlePaint: Paint

  /* Distance parameters as they were actually drawn, used internally in onDraw */
  private var drawingRadius: Float = 0f
  private var drawingGap: Float = 0f
  private var drawingWiggleRoom: Float = 0f
  private var drawingStep: Float = 0f

  /** The radius of the empty (transparent) star with stroke. */
  private var emptyRadius: Float = 0f

  /**
   * The multiplier used to translate back and forth. It is set between -1 and 1 by the
   * animations.
   */
  private var wiggle: Float = 0f

  private lateinit var wiggleAndClearAnimator: ValueAnimator
  private lateinit var wiggleOnlyAnimator: ValueAnimator

  private val strokeWidth: Float

  init {
    starGroupAttributes = context.obtainStyledAttributes(attrs, R.styleable.StarGroup)
    // The backing field is assigned directly because the correctColor setter touches fillPaint and
    // circlePaint, which are not created yet at this point.
    correctColorValue = starGroupAttributes.getColor(R.styleable.StarGroup_starSuccessColor,
        ContextCompat.getColor(context, com.squareup.marin.R.color.marin_blue))
    incorrectColor = starGroupAttributes.getColor(R.styleable.StarGroup_starFailColor,
        ContextCompat.getColor(context, com.squareup.marin.R.color.marin_red))
    starGap = starGroupAttributes.getDimensionPixelSize(R.styleable.StarGroup_starGap,
        resources.getDimensionPixelSize(R.dimen.pin_star_gap))
    // The starRadius setter also recomputes wiggleRoom.
    starRadius = starGroupAttributes.getDimensionPixelSize(R.styleable.StarGroup_starRadius,
        resources.getDimensionPixelSize(R.dimen.pin_radius))
    starGroupAttributes.recycle()
    strokeWidth = resources.getDimensionPixelSize(R.dimen.pin_star_stroke).toFloat()

    wiggleRoom = (2 * starRadius).toFloat()
    // Makes sure onDraw is called for this view.
    setWillNotDraw(false)

    val defaultPaint = Paint()
    defaultPaint.flags = Paint.ANTI_ALIAS_FLAG
    defaultPaint.setTextAlign(Paint.Align.CENTER)
    fillPaint = Paint(defaultPaint)
    fillPaint.color = correctColor
    // Create a new paint that copies the color, flags, etc, so we only have to configure once.
    circlePaint = Paint(fillPaint)
    circlePaint.style = Paint.Style.STROKE
    circlePaint.strokeWidth = strokeWidth
    buildWiggleAndClearAnimation()
    buildWiggleOnlyAnimation()
  }

  override fun onMeasure(
    widthMeasureSpec: Int,
    heightMeasureSpec: Int
  ) {
    val wMode = MeasureSpec.getMode(widthMeasureSpec)
    var maxWidth = MeasureSpec.getSize(widthMeasureSpec)
    val hMode = MeasureSpec.getMode(heightMeasureSpec)
    var maxHeight = MeasureSpec.getSize(heightMeasureSpec)
    // Sizing by the larger of the current and expected counts keeps the width stable while digits
    // are entered.
    val maxStars = Math.max(starCount, expectedStarCount)

    // We do all our math based on the starRadius ([drawingRadius] will be used in the drawing) but
    // expand to the desired open space after all other constraints are applied.
    val gaps = (maxStars - 1) * starGap
    // For example, 4 stars with starGap 10 and starRadius 8 give 30 + 64 + 2 * 16 = 126. With 0
    // stars the negative gap total is clamped to 0, leaving only the wiggle room.
    val width = Math.max(gaps, 0) + 2 * maxStars * starRadius.toFloat() + 2 * wiggleRoom

    val notEnoughRoom = wMode != MeasureSpec.UNSPECIFIED && width > maxWidth
    // Since && binds tighter than ||, AT_MOST is accepted as is only when the content would not
    // fit.
    if (wMode == MeasureSpec.EXACTLY || wMode == MeasureSpec.AT_MOST && notEnoughRoom) {
      // regardless what is happening, we can accept the provided maximum width
    } else {
      // meaning the parent either specifies an AT_MOST that is unspecific, or has no opinion
      // and we can just grow to content. Grow to content yields partial pixels, ceil them.
      maxWidth = Math.ceil(width.toDouble()).toInt()
    }

    // if there isn't enough room to satisfy the desired sizes, distribute, as we would in
    // onDraw()
    if (notEnoughRoom) {
      // The scale comes from the parent's size, not the content width. For example, 100 / 126 ≈
      // 0.79 shrinks radius, gap and wiggle room evenly.
      val scale = MeasureSpec.getSize(widthMeasureSpec) / width
      drawingRadius = starRadius * scale
      drawingGap = starGap * scale
      drawingWiggleRoom = wiggleRoom * scale
    } else {
      drawingRadius = starRadius.toFloat()
      drawingGap = starGap.toFloat()
      drawingWiggleRoom = wiggleRoom
    }

    drawingStep = drawingGap + 2 * drawingRadius

    val desiredHeight = 2 * (starRadius + starGap)
    when (hMode) {
      MeasureSpec.UNSPECIFIED -> maxHeight = desiredHeight
      MeasureSpec.AT_MOST -> maxHeight = Math.min(maxHeight, desiredHeight)
      // The parent's exact height is kept.
      MeasureSpec.EXACTLY -> { // nop
      }
    }

    // The stroke is centred on the circle's path, so pulling the radius in by half the stroke
    // keeps the ring within drawingRadius.
    emptyRadius = drawingRadius - strokeWidth / 2

    setMeasuredDimension(maxWidth, maxHeight)
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    val count = Math.max(starCount, expectedStarCount)
    // With wiggle in [-1, 1] the offset ranges from 0 to 2 * drawingWiggleRoom. The stars
    // therefore move to the left or right edge of the measured width and never past it.
    var x = drawingRadius + drawingWiggleRoom * (1 + wiggle) // shift by wiggle room
    val y = canvas.height / 2f
    for (i in 0 until count) {
      // With an expected count, slots at or beyond starCount show only the outline ring.
      if (expectedStarCount > 0) {
        if (i < starCount) {
          canvas.drawCircle(x, y, emptyRadius, fillPaint) // fill between stroke and fillCircle
        }
        canvas.drawCircle(x, y, emptyRadius, circlePaint) // the outer ring
      } else {
        canvas.drawCircle(x, y, drawingRadius, fillPaint) // fill the center
      }
      x += drawingStep
    }
  }

  /**
   * Used to switch colors between the correctColor and incorrectColor.
   */
  fun setCorrect(isCorrect: Boolean) {
    if (isCorrect) {
      fillPaint.color = correctColor
      circlePaint.color = correctColor
    } else {
      fillPaint.color = incorrectColor
      circlePaint.color = incorrectColor
    }
    invalidate()
  }

  fun wiggleClear() {
    vibrate(context)
    wiggleAndClearAnimator.start()
  }

  fun wiggle() {
    vibrate(context)
    wiggleOnlyAnimator.start()
  }

  /** @see starCount */
  private fun setStarCountInternal(starCount: Int) {
    // An expectedStarCount of 0 or less means no upper limit is enforced.
    if (1 <= expectedStarCount && expectedStarCount < starCount) {
      throw IllegalArgumentException("StarCount exceeds expectedStarCount")
    }

    this.starCountValue = starCount
    invalidate()
    requestLayout()

    // this could cause a sudden change, forcing us to re-layout the screen.
  }

  private fun buildWiggleAndClearAnimation() {
    // This shifts right by a full wiggle room, then left by a full one, then settles back to rest,
    // all within DURATION milliseconds.
    wiggleAndClearAnimator = ValueAnimator.ofFloat(0f, 1f, -1f, 0f)
    wiggleAndClearAnimator.duration = DURATION.toLong()
    wiggleAndClearAnimator.addUpdateListener { animation ->
      wiggle = animation.animatedValue as Float
      // Fade out the fill while the stars wiggle.
      val alpha = Math.round(255 * (1 - animation.animatedFraction))
      fillPaint.alpha = alpha
      invalidate()
    }
    wiggleAndClearAnimator.addListener(object : AnimatorListenerAdapter() {
      override fun onAnimationEnd(animation: Animator) {
        // At the end of the animation, reset the fill color alpha
        fillPaint.alpha = 255
        // This calls the internal setter, not the starCount setter, which would try to end this
        // same animator again from inside its own end callback.
        setStarCountInternal(0)
        wiggleEndCallback?.run()
      }
    })
  }

  private fun buildWiggleOnlyAnimation() {
    wiggleOnlyAnimator = ValueAnimator.ofFloat(0f, 1f, -1f, 0f)
    wiggleOnlyAnimator.duration = DURATION.toLong()
    wiggleOnlyAnimator.addUpdateListener { animation ->
      wiggle = animation.animatedValue as Float
      invalidate()
    }
    wiggleOnlyAnimator.addListener(object : AnimatorListenerAdapter() {
      override fun onAnimationEnd(animation: Animator) {
        wiggleEndCallback?.run()
      }
    })
  }

  companion object {
    const val DURATION = 300
  }
}
