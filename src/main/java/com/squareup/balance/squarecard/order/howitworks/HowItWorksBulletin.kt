/*
 * Draws a stroked circle with a number centred in it and, when enabled, a vertical line from the
 * circle down to the view's bottom edge. Text style and line colour are read from resources at
 * construction. populate stores the number and line flag and calls invalidate so the next onDraw
 * uses them.
 */
package com.squareup.balance.squarecard.order.howitworks

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.squareup.balance.squarecard.impl.R
import com.squareup.noho.createTextPaintFromTextAppearance
import com.squareup.noho.drawTextCenteredAt

/**
 * A view that draws a circled bulletin number, optionally with a line running down from the circle.
 */
internal class HowItWorksBulletin @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

  private val lineWidth: Int = context.resources.getDimensionPixelSize(R.dimen
      .how_it_works_stroke_width)
  private val textPaint: TextPaint = createTextPaintFromTextAppearance(
      context,
      R.style.HowToBulletinTextStyle
  ).apply {
    textAlign = Paint.Align.CENTER
  }
  private val linePaint = Paint().apply {
    isAntiAlias = true
    color = ContextCompat.getColor(context, R.color.how_it_works_text_color)
    style = Paint.Style.STROKE
    strokeWidth = lineWidth.toFloat()
  }
  private var bulletinNumber = "0"
  private var drawBottomLine: Boolean = false

  init {
    // Keeps onDraw enabled so the circle and number are painted.
    setWillNotDraw(false)
  }

  override fun onDraw(canvas: Canvas) {
    // This value is a diameter, not a radius: width minus the stroke width, so the stroke stays
    // inside the view, e.g. width 40 and stroke 2 give 38 and a drawn radius of 19 around (20,
    // 20), with the outer stroke edge at 40.
    val radius = (width - lineWidth).toFloat()
    val xCenter = width / 2f
    // The centre's y uses width, so the circle sits at the top of a view taller than it is wide
    // and the line fills the rest.
    val yCenter = width / 2f
    canvas.drawCircle(xCenter, yCenter, radius / 2f, linePaint)
    canvas.drawTextCenteredAt(
        csq = bulletinNumber,
        x = width / 2f,
        y = yCenter,
        paint = textPaint
    )
    if (drawBottomLine) {
      // Starts at y = width - lineWidth, which is inside the circle's bottom stroke, so the line
      // joins the circle without a gap.
      canvas.drawLine(width / 2f, radius, width / 2f, height.toFloat(), linePaint)
    }
  }

  fun populate(bulletinNumber: String, drawBottomLine: Boolean) {
    this.bulletinNumber = bulletinNumber
    this.drawBottomLine = drawBottomLine
    invalidate()
  }
}
