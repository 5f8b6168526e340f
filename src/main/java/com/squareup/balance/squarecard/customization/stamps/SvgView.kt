/*
 * Draws one card-customization stamp from its SVG data as a black stroke with round joins and
 * caps, scaled and centered inside the view with a 4-pixel margin on each side. setStamp parses
 * the stamp and routes taps to clickListener. onMeasure sets the target rectangle. onDraw rebuilds
 * the fit matrix and draws the stamp.
 */
package com.squareup.balance.squarecard.customization.stamps

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Matrix.ScaleToFit
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.squareup.balance.squarecard.customization.impl.R
import com.squareup.cardcustomizations.stampview.Stamp as SvgStamp
import com.squareup.protos.client.bizbank.Stamp

class SvgView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

  private val viewBounds = RectF()
  private val transformationMatrix = Matrix()
  private val scaledMatrix = Matrix()
  private var svgStamp: SvgStamp? = null
  private val paint: Paint = createPaint(context)

  var clickListener: ((Stamp) -> Unit)? = null

  /**
   * If the name or svg is null, or the SVG fails to parse, nothing is drawn and the tap handler is
   * removed. The tap lambda reads clickListener only when a tap happens, so the listener can be
   * assigned after the stamp is set.
   */
  fun setStamp(inputStamp: Stamp) {
    svgStamp = try {
      SvgStamp(inputStamp.name!!, inputStamp.svg!!).also {
        setOnClickListener { clickListener?.invoke(inputStamp) }
        // viewBounds stays empty until the first measure, and onMeasure repeats this mapping once
        // real bounds exist.
        scaledMatrix.setRectToRect(it.canvasBounds, viewBounds, ScaleToFit.CENTER)
      }
    } catch (e: Exception) {
      setOnClickListener(null)
      null
    }

    invalidate()
  }

  override fun onMeasure(
    widthMeasureSpec: Int,
    heightMeasureSpec: Int
  ) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    // For example, a 100x60 measurement gives the target rectangle (4,4)-(96,56).
    viewBounds.set(
        SVG_OFFSET, SVG_OFFSET,
        measuredWidth - SVG_OFFSET, measuredHeight - SVG_OFFSET
    )
    svgStamp?.let { scaledMatrix.setRectToRect(it.canvasBounds, viewBounds, ScaleToFit.CENTER) }
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    svgStamp?.run {
      // The matrix is rebuilt from the stamp's own bounds on every draw, so it replaces whatever
      // setStamp or onMeasure stored in scaledMatrix.
      draw(canvas, paint, updateBounds(scaledMatrix, this))
    }
  }

  private fun updateBounds(
    updateBounds: Matrix,
    stamp: SvgStamp
  ): Matrix {
    updateBounds.setRectToRect(
        stamp.bounds(transformationMatrix),
        viewBounds, ScaleToFit.CENTER
    )
    return updateBounds
  }

  private fun createPaint(context: Context): Paint {
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    paint.style = Paint.Style.STROKE
    paint.strokeWidth = context.resources.getDimension(R.dimen.default_stamp_stroke_width)
    paint.strokeJoin = Paint.Join.ROUND
    paint.strokeCap = Paint.Cap.ROUND
    paint.color = Color.BLACK
    return paint
  }

  companion object {
    private const val SVG_OFFSET = 4f
  }
}
