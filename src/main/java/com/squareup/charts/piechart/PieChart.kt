/*
 * Draws a ring of slices over a full background slice, leaving measurement and drawing to a
 * renderer and timing to an animator. Callers change state only through update, which copies the
 * current values into an Update, runs the block on it, writes them back and invalidates. Each
 * invalidate and measure pass tells the renderer the current size and slices. onDraw then passes
 * the animator's progress.
 */
package com.squareup.charts.piechart

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import com.squareup.charts.piechart.animators.PieChartAnimator
import com.squareup.charts.piechart.animators.SlidingPieChartAnimator
import com.squareup.charts.piechart.renderers.FullPieChartRenderer
import com.squareup.charts.piechart.renderers.PieChartRenderer

/**
 * Animated [View] showing different slices of a circle.
 */
class PieChart
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : View(context, attrs, defStyleAttr) {
  var backgroundSlice: Slice = defaultBackgroundSlice()
        private set
  var slices: List<Slice> = emptyList()
        // Lengths summing above 100 throw here, e.g. 60F plus 50F gives 110, and the old list
        // stays.
        private set(value) {
          checkForSliceLimits(value)
          field = value
        }

  var animator: PieChartAnimator =
      SlidingPieChartAnimator(this)
        private set
  var renderer: PieChartRenderer =
      FullPieChartRenderer()
        private set

  class Update(
      var backgroundSlice: Slice,
      var slices: List<Slice>,
      var animator: PieChartAnimator,
      var renderer: PieChartRenderer)

  fun update(block: Update.() -> Unit) {
    /**
     * Values the block leaves alone keep their current ones. If the slices check throws,
     * backgroundSlice is already replaced.
     */
    Update(backgroundSlice, slices, animator, renderer).also(block).let {
      backgroundSlice = it.backgroundSlice
      slices = it.slices
      animator = it.animator
      renderer = it.renderer
    }
    invalidate()
  }

  fun startAnimation() {
    invalidate()
    animator.startAnimating()
  }

  fun stopAnimation() {
    animator.stopAnimating()
  }

  // Overriding this means any invalidate also resyncs the renderer.
  override fun invalidate() {
    renderer.notifyRemeasure(measuredWidth, measuredHeight, backgroundSlice, slices)
    super.invalidate()
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    // Runs after super.onMeasure so the renderer gets the new measured size.
    renderer.notifyRemeasure(measuredWidth, measuredHeight, backgroundSlice, slices)
  }

  override fun onDraw(canvas: Canvas) {
    renderer.onDrawPieChart(canvas, backgroundSlice, slices, animator.progress())
  }

  override fun onDetachedFromWindow() {
    stopAnimation()
    super.onDetachedFromWindow()
  }

  private fun checkForSliceLimits(slices: List<Slice>) {
    val totalLength = slices.fold(0F) { totalLength, slice -> totalLength + slice.length }
    // An empty list sums to 0 and passes, and exactly 100 is allowed.
    check(totalLength <= 100) {
      "Some of all slices are not allowed to exceed 100%. Currently the sum is $totalLength%."
    }
  }

  private fun defaultBackgroundSlice(): Slice {
    return Slice(
        length = 100F,
        thickness = 15F,
        color = SliceColor.SolidColor(context.resources.getColor(R.color.default_background_slice_color))
    )
  }
}
