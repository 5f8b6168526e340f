/*
 * Draws the whole card in onDraw from its fields: a rounded black body with white text for the
 * number, expiry, CVC and name, and a signature area in the lower right. Every setter stores its
 * value and invalidates, so the next frame shows it. cardAlpha is the one fade level that the
 * enabled fade, the endless pulse and stopAnimating all write, and onDraw applies it to both
 * paints. onMeasure derives the height from the width, so the card keeps its proportions.
 */
package com.squareup.balance.core.views.cardpreview

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.annotation.StringRes
import com.squareup.balance.core.R

/**
 * A picture of the merchant's card: the name on it, its number (hidden, last four or in full), the
 * expiry and CVC when shown, and the signature, or a dashed outline and a hint where it goes.
 * Disabled cards are drawn faded; while something runs the card pulses.
 */
class SquareCardPreview @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : View(context, attrs) {

  /** How much of the card number shows. */
  sealed class PanText {
    object Hidden : PanText()
    data class Last4(val lastFour: String?) : PanText()
    data class Full(val pan: String) : PanText()
  }

  private val cornerRadius: Float
  private val maxCardWidth: Int
  private val vertical: Boolean

  init {
    val density = resources.displayMetrics.density
    // The corner radius defaults to 12dp and the width cap to unbounded; an orientation value of 1
    // means vertical, and the typed array is recycled once it has been read.
    val a = context.obtainStyledAttributes(attrs, R.styleable.SquareCardPreview)
    cornerRadius = a.getDimension(R.styleable.SquareCardPreview_sqCardCornerRadius, 12 * density)
    maxCardWidth = a.getDimensionPixelSize(R.styleable.SquareCardPreview_sqMaxCardWidth, Int.MAX_VALUE)
    vertical = a.getInt(R.styleable.SquareCardPreview_sqCardOrientation, 0) == 1
    a.recycle()
  }

  var name: String? = null
    set(value) {
      field = value
      invalidate()
    }

  var pan: PanText = PanText.Hidden
    set(value) {
      field = value
      invalidate()
    }

  var signature: Bitmap? = null
    set(value) {
      field = value
      invalidate()
    }

  private var expiration: String? = null
  private var cvc: String? = null
  private var signatureOutline = false
  private var signatureHint: String? = null
  private var cardAlpha = 1f
  private var pulse: ValueAnimator? = null

  private val cardPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.BLACK }
  private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
  private val outlinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    color = Color.LTGRAY
    style = Paint.Style.STROKE
    strokeWidth = 2 * resources.displayMetrics.density
    pathEffect = DashPathEffect(floatArrayOf(12f, 8f), 0f)
  }
  private val rect = RectF()

  /**
   * Month and year are kept as one string joined by a slash; a null cvc draws the expiry alone.
   */
  fun setExpirationAndCvc(month: String, year: String, cvc: String?) {
    expiration = "$month/$year"
    this.cvc = cvc
    invalidate()
  }

  fun hideExpirationAndCvc() {
    expiration = null
    cvc = null
    invalidate()
  }

  fun showSignatureOutline(visible: Boolean) {
    signatureOutline = visible
    invalidate()
  }

  fun setSignatureHint(@StringRes hint: Int) {
    signatureHint = resources.getString(hint)
    invalidate()
  }

  fun hideSignatureHint() {
    signatureHint = null
    invalidate()
  }

  /** A long press calls [onLongTap]; null takes it away. */
  fun setOnLongTap(onLongTap: (() -> Unit)?) {
    // Setting any listener, null included, makes the view long-clickable, so the flag is cleared
    // afterwards.
    if (onLongTap == null) {
      setOnLongClickListener(null)
      isLongClickable = false
    } else {
      setOnLongClickListener {
        onLongTap()
        true
      }
    }
  }

  /** Fades the card when disabled, gradually when [animate]. */
  fun setEnabled(enabled: Boolean, animate: Boolean) {
    super.setEnabled(enabled)
    val target = if (enabled) 1f else DISABLED_ALPHA
    if (animate) {
      // The fade starts from the current cardAlpha, so a fade begun during a pulse continues from
      // where the card is.
      ValueAnimator.ofFloat(cardAlpha, target).apply {
        addUpdateListener { setCardAlpha(it.animatedValue as Float) }
        start()
      }
    } else {
      setCardAlpha(target)
    }
  }

  fun startAnimatingIndefinitely() {
    // A second call while pulsing is ignored, so only one pulse animator runs.
    if (pulse != null) return
    // Fades from full opacity to the disabled level and back, 600 ms each way, until stopAnimating
    // cancels it.
    pulse = ValueAnimator.ofFloat(1f, DISABLED_ALPHA).apply {
      repeatCount = ValueAnimator.INFINITE
      repeatMode = ValueAnimator.REVERSE
      duration = PULSE_MILLIS
      addUpdateListener { setCardAlpha(it.animatedValue as Float) }
      start()
    }
  }

  fun stopAnimating() {
    pulse?.cancel()
    pulse = null
    // The cancelled pulse leaves the alpha wherever it stopped, so it is reset to the level that
    // matches the enabled state.
    setCardAlpha(if (isEnabled) 1f else DISABLED_ALPHA)
  }

  private fun setCardAlpha(alpha: Float) {
    cardAlpha = alpha
    invalidate()
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    val width = minOf(MeasureSpec.getSize(widthMeasureSpec), maxCardWidth)
    // Cards are 85.6 by 53.98 mm.
    val height = if (vertical) (width / CARD_RATIO).toInt() else (width * CARD_RATIO).toInt()
    // For example, a horizontal card 856 px wide gets 856 × 0.6306 ≈ 539 px of height, and a
    // vertical card 540 px wide gets 540 / 0.6306 ≈ 856 px; resolveSize can still shrink the
    // height to fit the parent's limit.
    setMeasuredDimension(width, resolveSize(height, heightMeasureSpec))
  }

  override fun onDetachedFromWindow() {
    // Cancels the endless pulse so it stops redrawing a view that has left the window.
    stopAnimating()
    super.onDetachedFromWindow()
  }

  override fun onDraw(canvas: Canvas) {
    val w = width.toFloat()
    val h = height.toFloat()
    val pad = w * 0.06f
    rect.set(0f, 0f, w, h)
    // Maps the 0–1 alpha onto the paint's 0–255 range (0.4 gives 102) and applies it to the text
    // too, so the whole card fades together.
    cardPaint.alpha = (cardAlpha * 255).toInt()
    textPaint.alpha = cardPaint.alpha
    canvas.drawRoundRect(rect, cornerRadius, cornerRadius, cardPaint)

    textPaint.textSize = h * 0.09f
    canvas.drawText(panText(), pad, h * 0.55f, textPaint)
    expiration?.let { canvas.drawText(it, pad, h * 0.68f, textPaint) }
    cvc?.let { canvas.drawText(it, w * 0.4f, h * 0.68f, textPaint) }
    name?.let { canvas.drawText(it, pad, h - pad, textPaint) }

    // The signature area spans the right half of the bottom quarter, inset by the padding.
    val signatureArea = RectF(w * 0.5f, h * 0.75f, w - pad, h - pad * 0.5f)
    signature?.let { canvas.drawBitmap(it, null, signatureArea, textPaint) }
    if (signatureOutline) canvas.drawRect(signatureArea, outlinePaint)
    signatureHint?.let {
      textPaint.textSize = h * 0.06f
      canvas.drawText(it, signatureArea.left, signatureArea.centerY(), textPaint)
    }
  }

  /**
   * Full splits the number into groups of four, so 12345678 becomes "1234 5678"; Last4 with a null
   * lastFour shows the dots alone.
   */
  private fun panText(): String = when (val p = pan) {
    PanText.Hidden -> ""
    is PanText.Last4 -> "•••• ${p.lastFour.orEmpty()}"
    is PanText.Full -> p.pan.chunked(4).joinToString(" ")
  }

  private companion object {
    const val DISABLED_ALPHA = 0.4f
    const val PULSE_MILLIS = 600L
    const val CARD_RATIO = 53.98f / 85.6f
  }
}
