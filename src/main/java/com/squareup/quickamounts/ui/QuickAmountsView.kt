/*
 * Lays out Quick Amounts as a horizontal row of buttons, one per amount, styled from XML
 * attributes that are read once at construction. setQuickAmounts rebuilds the row from screen
 * data, capped at the configured count, and hides the view when no amounts remain. Each button's
 * click pushes its money and text view onto one relay, which quickAmountClickedView exposes. draw
 * paints vertical separators between columns and optional top and bottom rules, all with one
 * shared paint.
 */
package com.squareup.quickamounts.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.widget.TextViewCompat
import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.marketfont.MarketFont
import com.squareup.marketfont.MarketTypeface
import com.squareup.quickamounts.R
import com.squareup.util.Views
import io.reactivex.Observable

class QuickAmountsView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
  private val linePaint = Paint()

  @DrawableRes private var textSelectorResId: Int
  @ColorInt private var textColor: Int
  private val quickAmountClicked = PublishRelay.create<ClickEvent>()

  private var drawBottomLine: Boolean = false
  private var drawTopLine: Boolean = false

  /**
   * Caps how many amounts setQuickAmounts shows; there is no limit unless the amountCount
   * attribute is set.
   */
  private var maxCount = Integer.MAX_VALUE

  init {
    val array = context.obtainStyledAttributes(attrs, R.styleable.QuickAmountsView, defStyleAttr, 0)
    try {
      textSelectorResId = array.getResourceId(
        R.styleable.QuickAmountsView_buttonSelector, com.squareup.padlock.R.drawable.keypad_selector
      )
      textColor = array.getColor(
        R.styleable.QuickAmountsView_android_textColor,
        ContextCompat.getColor(context, com.squareup.padlock.R.color.text_color)
      )
      // Keeps the current enabled state as the default. The setEnabled override runs here too, but
      // there are no children yet.
      isEnabled = array.getBoolean(R.styleable.QuickAmountsView_android_enabled, isEnabled)
      linePaint.strokeWidth =
        array.getDimensionPixelSize(R.styleable.QuickAmountsView_lineWidth, 0).toFloat()
      linePaint.color =
        array.getColor(
          R.styleable.QuickAmountsView_lineColor,
          ContextCompat.getColor(context, com.squareup.padlock.R.color.line_color)
        )
      maxCount = array.getInt(R.styleable.QuickAmountsView_amountCount, Integer.MAX_VALUE)
      drawBottomLine = array.getBoolean(R.styleable.QuickAmountsView_drawBottomLine, false)
      drawTopLine = array.getBoolean(R.styleable.QuickAmountsView_drawTopLine, false)
    } finally {
      array.recycle()
    }

    // ViewGroups skip their own drawing by default, and clearing this flag lets the overridden
    // draw paint its lines.
    setWillNotDraw(false)
    orientation = HORIZONTAL
  }

  override fun draw(canvas: Canvas) {
    super.draw(canvas)
    // Separators assume equal column widths: with a 300 px width and 3 children, lines fall at x =
    // 100 and x = 200. With no children the loop runs zero times.
    val columnSeparatorWidth = measuredWidth.toFloat() / childCount
    (1 until childCount).forEach { index ->
      canvas.drawLine(columnSeparatorWidth * index, 0f, columnSeparatorWidth * index,
        measuredHeight.toFloat(), linePaint)
    }
    // Offsetting by half the stroke keeps the whole top line inside the view, so a 2 px stroke is
    // drawn at y = 1.
    val topLineOffset = linePaint.strokeWidth / 2f
    if (drawTopLine) {
      canvas.drawLine(0f, topLineOffset, measuredWidth.toFloat(), topLineOffset, linePaint)
    }
    if (drawBottomLine) {
      // The bottom line sits at least 1 px above the bottom edge, so even a zero-width hairline
      // lands on the last visible row.
      canvas.drawLine(0f, measuredHeight - Math.max(topLineOffset, 1f), measuredWidth.toFloat(),
        measuredHeight - Math.max(topLineOffset, 1f),
        linePaint)
    }
  }

  fun setQuickAmounts(quickAmounts: QuickAmountsScreenData) {
    // take returns the whole list when maxCount exceeds its size and an empty list when maxCount
    // is zero, and an empty list hides the view.
    val amounts = quickAmounts.amounts.take(maxCount)
    Views.setVisibleOrGone(this, amounts.isNotEmpty())

    // Old buttons are discarded on every call, so the relay only receives clicks from the latest
    // amounts.
    removeAllViews()

    val minFontSize = resources.getDimensionPixelSize(R.dimen.quick_amount_value_text_size_min)
    val maxFontSize = resources.getDimensionPixelSize(R.dimen.quick_amount_value_text_size_max)

    val typeface = MarketTypeface.getTypeface(context, MarketFont.Weight.REGULAR)
    amounts.forEach { (money, label) ->
      View.inflate(context, R.layout.quick_amount_entry, this)
      // View.inflate with this as the root attaches the entry and returns the root, so the new
      // button is fetched as the last child.
      val button = getChildAt(childCount - 1)
      val buttonText = button.findViewById<TextView>(R.id.quick_amount_value)
      buttonText.setTextColor(textColor)
      buttonText.setBackgroundResource(textSelectorResId)
      buttonText.setTypeface(typeface)
      TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
        buttonText, minFontSize, maxFontSize,
        1, // Step granularity in px
        TypedValue.COMPLEX_UNIT_PX
      )
      buttonText.text = label
      // Each listener captures its own money value. The relay is shared and is never completed, so
      // subscribers stay attached across rebuilds.
      button.setOnClickListener { quickAmountClicked.accept(ClickEvent(money, buttonText)) }
      // New buttons take the view's current enabled state, because setEnabled only reaches
      // children that exist when it is called.
      button.isEnabled = isEnabled
    }
  }

  fun quickAmountClickedView(): Observable<ClickEvent> {
    return quickAmountClicked
  }

  override fun setEnabled(enabled: Boolean) {
    super.setEnabled(enabled)
    // Passes the state to every current child so that disabled buttons stop accepting clicks.
    children.forEach { it.isEnabled = enabled }
  }
}
