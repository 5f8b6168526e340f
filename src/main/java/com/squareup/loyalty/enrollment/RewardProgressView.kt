/*
 * Draws a square, ring-shaped points gauge: a full background circle and, over it, a progress arc
 * that starts at the top and sweeps clockwise in proportion to a stored fraction. The constructor
 * inflates the child views (two points bubbles and a star), reads three colors from XML attributes
 * and builds the paints and bubble backgrounds from them. onMeasure squares the view and sets the
 * arc bounds that onDraw reuses. startPointsAnimation takes a ViewData, updates the bubbles and
 * star, and then moves the fraction either through an animator or at once before asking for a
 * redraw.
 */
package com.squareup.loyalty.enrollment

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.squareup.register.widgets.Animations
import com.squareup.util.Views

/**
 * Circle paths around the UI elements always start at the top. Measurements are performed
 * directly in [onMeasure].
 */
class RewardProgressView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
  private val circlePaint: Paint
  private val progressPaint: Paint

  /**
   * Fraction of the circle covered by the progress arc, kept between 0 and 1 by
   * startPointsAnimation; 0.25 sweeps 90 degrees.
   */
  private var progress = 0f

  private val bubbleBase: TextView
  private val bubbleText: TextView
  private val starImage: ImageView

  /**
   * Arc bounds, filled in by onMeasure and reused on every draw so onDraw needs no new object.
   */
  private val rectangle = RectF()
  private val thickness: Float

  /**
   * Held so a later startPointsAnimation call can cancel an arc animation that is still running.
   */
  private var animator: ValueAnimator? = null

  init {
    FrameLayout.inflate(context, R.layout.reward_progress_view, this)

    // ViewGroups skip onDraw by default; without this the rings would never be painted.
    setWillNotDraw(false)

    thickness = resources.getDimension(R.dimen.reward_progress_thickness)

    bubbleBase = findViewById<TextView>(R.id.loyalty_reward_progress_points_bubble_base)
    bubbleText = findViewById<TextView>(R.id.loyalty_reward_progress_points_bubble_text)
    starImage = findViewById<ImageView>(R.id.loyalty_reward_progress_star)

    // Each color falls back to a platform gray or black when the attribute is not set in XML.
    val attributedStyle =
      context.obtainStyledAttributes(attrs, R.styleable.RewardProgressView)

    val circleColor = attributedStyle.getColor(
        R.styleable.RewardProgressView_circleColor,
        resources.getColor(android.R.color.darker_gray)
    )
    val progressColor = attributedStyle.getColor(
        R.styleable.RewardProgressView_progressColor,
        resources.getColor(android.R.color.black)
    )
    val bubbleBackgroundColor = attributedStyle.getColor(
        R.styleable.RewardProgressView_bubbleBackgroundColor,
        resources.getColor(android.R.color.black)
    )

    // The typed array must be released once all values are read; none is read after this.
    attributedStyle.recycle()

    circlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
      color = circleColor
      style = Paint.Style.STROKE
      strokeWidth = thickness
    }
    progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
      color = progressColor
      style = Paint.Style.STROKE
      strokeWidth = thickness
    }

    bubbleBase.background = createBubbleDrawableBackground(
        resources.getColor(R.color.bubble_base_fill),
        bubbleBackgroundColor
    )

    // The foreground bubble fills with the progress color and the base bubble with a fixed fill;
    // both share the configured outline color.
    bubbleText.background = createBubbleDrawableBackground(progressColor, bubbleBackgroundColor)
  }

  override fun onMeasure(
    widthMeasureSpec: Int,
    heightMeasureSpec: Int
  ) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)

    val width = measuredWidth
    val height = measuredHeight
    // Uses the smaller side so the circle fits: a 300 by 200 measure becomes 200 by 200.
    val size = if (width < height) width else height

    setMeasuredDimension(size, size)

    // Insets the bounds by half the bubble text size on every side, so a 20 px text size on a 200
    // px view gives bounds from 10 to 190.
    val textSize = resources.getDimension(R.dimen.reward_progress_bubble_text_size) * 0.5f
    rectangle.set(textSize, textSize, size - textSize, size - textSize)
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    // The full track is drawn first so the progress arc drawn next lies on top of it.
    canvas.drawArc(rectangle, 0f, 360f, false, circlePaint)
    // Android angles run clockwise from the 3 o'clock position, so 270 is the top; a progress of
    // 0.3 sweeps 108 degrees.
    canvas.drawArc(rectangle, 270f, 360 * progress, false, progressPaint)
  }

  /**
   * True as soon as progress exceeds zero, whether it was set directly or by an animation frame
   * already delivered.
   */
  fun isAnimatingOrAnimated() = progress > 0f

  fun startPointsAnimation(data: RewardProgressView.ViewData) {
    animator?.cancel()
    animator = null

    // The star is only centered when this transaction earned no points.
    updateStarCentering(data.pointsForThisTransaction == 0)

    bubbleBase.text = data.pointsBubbleText
    bubbleText.text = data.pointsBubbleText

    // Fraction of the first tier reached, clamped to 0..1: 3 of 10 points gives 0.3, 15 of 10
    // gives 1, and negative points give 0.
    val highProgress = (data.currentPoints.toFloat() / data.pointsForFirstTier)
        .coerceAtLeast(0f)
        .coerceAtMost(1f)
    val pulse = Animations.buildPulseAnimation(0.2f, 450)
    if (data.pointsForThisTransaction > 0) {
      // Starts from the current progress rather than from 0, so a repeated call continues from
      // where the arc already is.
      animator = ValueAnimator.ofFloat(progress, highProgress)
        .apply {
          duration = 900
          addUpdateListener { animation ->
            progress = animation.animatedValue as Float
            invalidate()
          }
          start()
        }

      Views.fadeIn(bubbleText, 450, 450)
      Views.fadeIn(starImage, 450, 450)

      // Pulse starts after a delay, together with the fade-ins.
      pulse.startOffset = 450
      startAnimation(pulse)
    } else {
      // If no points were earned just show the progress.
      Views.setGone(bubbleText)
      Views.setGone(bubbleBase)
      Views.fadeIn(starImage, 450)

      // No animator on this path, so the arc jumps straight to its final sweep.
      progress = highProgress
      invalidate()

      startAnimation(pulse)
    }
  }

  /**
   * Sets the star's bottom margin to 0 when centered and to the offset dimension otherwise,
   * leaving the other three margins at 0; reassigning layoutParams makes the new margin take
   * effect.
   */
  private fun updateStarCentering(centered: Boolean) {
    (starImage.layoutParams as ViewGroup.MarginLayoutParams).run {
      setMargins(
          0, 0, 0,
          when (centered) {
            true -> 0
            false -> resources
                .getDimensionPixelSize(R.dimen.reward_progress_center_star_vertical_offset)
          }
      )
      starImage.layoutParams = this
    }
  }

  private fun createBubbleDrawableBackground(
    backgroundColor: Int,
    outlineColor: Int
  ): GradientDrawable {
    // Rounded rectangle whose outline has the same thickness as the rings.
    return GradientDrawable().apply {
      shape = GradientDrawable.RECTANGLE
      cornerRadius = resources.getDimension(R.dimen.reward_progress_size)
      setColor(backgroundColor)
      setStroke(resources.getDimension(R.dimen.reward_progress_thickness).toInt(), outlineColor)
    }
  }

  /**
   * pointsForThisTransaction chooses between the animated and the immediate path, and
   * currentPoints over pointsForFirstTier gives the arc fraction.
   */
  data class ViewData(
    val currentPoints: Int,
    val pointsForThisTransaction: Int,
    val pointsForFirstTier: Int,
    val pointsBubbleText: String
  ) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(
      out: Parcel,
      flags: Int
    ) {
      // The write order must match the read order in CREATOR, because a Parcel holds its values by
      // position only.
      out.writeInt(currentPoints)
      out.writeInt(pointsForThisTransaction)
      out.writeInt(pointsForFirstTier)
      out.writeString(pointsBubbleText)
    }

    companion object {
      @JvmField @Suppress("unused")
      val CREATOR = object : Parcelable.Creator<ViewData> {
        override fun createFromParcel(source: Parcel): ViewData {
          return ViewData(
              currentPoints = source.readInt(),
              pointsForThisTransaction = source.readInt(),
              pointsForFirstTier = source.readInt(),
              pointsBubbleText = source.readString()!!
          )
        }

        override fun newArray(size: Int): Array<ViewData?> = arrayOfNulls(size)
      }
    }
  }
}
