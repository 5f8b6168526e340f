/*
 * A single cart row that inflates its name-and-quantity, amount and sub label children, then
 * measures and places them itself instead of relying on the RelativeLayout rules. present() pushes
 * a view model into the children through the update methods. That sets the sub label's visibility,
 * which onMeasure and onLayout then read to pick a one-line or a two-line arrangement. The amount
 * is measured first because its width limits how wide the name may be. The fade, pulse and reset
 * helpers run view animations on the row and its children, and reset() cancels the ones the other
 * helpers start.
 */
package com.squareup.ui.cart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AlphaAnimation
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.squareup.checkout.R
import com.squareup.marin.widgets.MarinGlyphTextView
import com.squareup.register.widgets.Animations
import com.squareup.util.ellipsizeAndJoin
import com.squareup.util.Views
import com.squareup.widgets.PreservedLabelView

/**
 * The view for a single line in a cart list. Has a name label, an optional quantity label,
 * an optional amount label (shown on the right side of the row), and an optional sub label
 * (shown below the name).
 *
 * The layout takes care of conditionally laying out these elements, so that different usages
 * can provide the data without knowing the implementation layout.
 */
open class CartEntryView(
  context: Context,
  attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {
  protected val nameAndQuantityField: PreservedLabelView
  protected val amountField: MarinGlyphTextView
  protected val subLabelField: TextView
  /**
   * Read from the halfGutterBlocks style attribute and false by default. When true, dispatchDraw
   * paints a strip marinGapMedium wide on each side edge.
   */
  private val drawHalfGutterBlocks: Boolean
  protected val marinGapMedium: Int
  protected val marinGapMultiline: Int
  protected val marinMinHeight: Int
  private val backgroundPaint: Paint

  init {
    // With clipping off, children may draw outside their own bounds and into the padding.
    clipChildren = false
    clipToPadding = false

    // Must run before the findById calls, because those look up children created by this
    // inflation.
    inflate(context, R.layout.cart_entry_row_contents, this)

    nameAndQuantityField =
        Views.findById(this, R.id.cart_entry_row_name_and_quantity)
    amountField =
        Views.findById(this, R.id.cart_entry_row_amount)
    subLabelField =
        Views.findById(this, R.id.cart_entry_row_sub_label)

    val a = context.obtainStyledAttributes(attrs, R.styleable.CartEntryView)
    drawHalfGutterBlocks = a.getBoolean(R.styleable.CartEntryView_halfGutterBlocks, false)
    a.recycle()

    marinGapMedium = resources.getDimensionPixelSize(com.squareup.marin.R.dimen.marin_gap_medium)
    marinGapMultiline =
        resources.getDimensionPixelSize(com.squareup.marin.R.dimen.marin_gap_multiline_padding)
    marinMinHeight = resources.getDimensionPixelSize(com.squareup.marin.R.dimen.marin_min_height)

    backgroundPaint = Paint()
    backgroundPaint.setColor(
        resources.getColor(com.squareup.marin.R.color.marin_window_background))
  }

  /**
   * Builds a new TextPaint from the sub label's paint on each access. Ellipsizing therefore
   * measures with the text size that updateSubLabel has just set.
   */
  private val regularTextPaint: TextPaint
    get() = TextPaint(subLabelField.getPaint())

  override fun onMeasure(
    widthMeasureSpec: Int,
    heightMeasureSpec: Int
  ) {
    // The spec size is used whatever the mode, so the row always takes the full offered width.
    val w = MeasureSpec.getSize(widthMeasureSpec)

    // Account for any left/right padding in the super class.
    val paintSpace = (w
        - getPaddingLeft()
        - getPaddingRight())

    // Measured before the name so its width can be taken from the space left for the name.
    amountField.measure(
        getChildMeasureSpec(widthMeasureSpec, 0, amountField.getLayoutParams().width),
        getChildMeasureSpec(heightMeasureSpec, 0, amountField.getLayoutParams().height))

    // We need to ensure that the total width of name + quantity + amount will fit along with
    // marinGapMedium for the gutter in between
    val maxNameWidth = paintSpace - amountField.getMeasuredWidth() - marinGapMedium

    // For example, w 400 with 16 px padding on each side gives paintSpace 368. An amount 80 wide
    // and a 16 px gap then cap the name at 272 (AT_MOST).
    val nameMeasureSpec = MeasureSpec.makeMeasureSpec(maxNameWidth, MeasureSpec.AT_MOST)

    nameAndQuantityField.measure(
        getChildMeasureSpec(nameMeasureSpec, 0, nameAndQuantityField.getLayoutParams().width),
        getChildMeasureSpec(heightMeasureSpec, 0, nameAndQuantityField.getLayoutParams().height))

    val height: Int

    // The sub label gets the whole paintSpace width, not reduced by the amount, because the amount
    // only sits beside the name line.
    if (subLabelField.getVisibility() != View.GONE) {
      subLabelField.measure(MeasureSpec.makeMeasureSpec(paintSpace, MeasureSpec.AT_MOST),
          getChildMeasureSpec(heightMeasureSpec, 0, subLabelField.getLayoutParams().height))

      // layout with sub label
      height = marinGapMultiline +
          nameAndQuantityField.measuredHeight +
          subLabelField.measuredHeight +
          marinGapMultiline
    } else {
      // A gone sub label is measured to 0×0 so an earlier size cannot leak into layout.
      subLabelField.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY),
          MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY))

      // Layout without sub label
      height = marinGapMultiline +
          nameAndQuantityField.measuredHeight +
          marinGapMultiline
    }

    // For example, with 8 px gaps, a 20 px name and a 16 px sub label the height is 52. With no
    // sub label it is 36, which is raised to marinMinHeight if that is larger, e.g. 48.
    setMeasuredDimension(w, Math.max(height, marinMinHeight))
  }

  override fun onLayout(
    isChanged: Boolean,
    left: Int,
    top: Int,
    right: Int,
    bottom: Int
  ) {
    val vCenter = measuredHeight / 2

    if (subLabelField.getVisibility() != View.GONE) {
      // Half the combined height of the two stacked labels, so the block is centred on vCenter.
      // For example, a 60 px row with name 20 and sub label 16 gives 18, so the name spans 12–32
      // and the sub label 32–48.
      val nameQuantitySubLabelHeight =
          (nameAndQuantityField.measuredHeight + subLabelField.measuredHeight) / 2

      nameAndQuantityField.layout(paddingLeft, vCenter - nameQuantitySubLabelHeight,
          paddingLeft + nameAndQuantityField.measuredWidth,
          vCenter - nameQuantitySubLabelHeight + nameAndQuantityField.measuredHeight)
      subLabelField.layout(paddingLeft,
          vCenter - nameQuantitySubLabelHeight + nameAndQuantityField.measuredHeight,
          paddingLeft + subLabelField.measuredWidth, vCenter + nameQuantitySubLabelHeight)
    } else {
      nameAndQuantityField.layout(paddingLeft,
          vCenter - nameAndQuantityField.measuredHeight / 2,
          paddingLeft + nameAndQuantityField.measuredWidth,
          vCenter + nameAndQuantityField.measuredHeight / 2)
      // A collapsed, zero-size rect for the hidden sub label.
      subLabelField.layout(0, 0, 0, 0)
    }

    // Right-aligned inside the padding and given exactly the name's top and bottom, so the amount
    // lines up with the name line and not with the sub label.
    amountField.layout(measuredWidth - paddingRight - amountField.measuredWidth,
        nameAndQuantityField.top,
        measuredWidth - paddingRight,
        nameAndQuantityField.bottom)
  }

  override fun dispatchDraw(canvas: Canvas) {
    // Children are drawn first, so the gutter blocks paint over their edges.
    super.dispatchDraw(canvas)

    if (drawHalfGutterBlocks) {
      canvas.drawRect(0f, 0f, marinGapMedium.toFloat(), canvas.height.toFloat(), backgroundPaint)
      canvas.drawRect((canvas.width - marinGapMedium).toFloat(), 0f,
          canvas.width.toFloat(), canvas.height.toFloat(), backgroundPaint)
    }
  }

  /**
   * Each update sets one part of the row. The sub label's visibility chosen here decides which
   * measure and layout branch runs next.
   */
  open fun present(model: CartEntryViewModel) {
    updateName(model.name)
    updateQuantity(model.quantity)
    updateAmount(model.amount)
    updateSubLabel(model.subLabel)
    updateBackgroundColor(model.backgroundColor)
  }

  /**
   * Makes the row visible and fades it in.
   */
  fun fadeIn() {
    // Made visible before the 200 ms alpha animation starts, so the row is shown for the whole
    // fade.
    visibility = View.VISIBLE
    val a = AlphaAnimation(0f, 1f).apply {
      duration = 200
      interpolator = AccelerateDecelerateInterpolator()
    }
    startAnimation(a)
  }

  fun pulseTitle() {
    val titleView = nameAndQuantityField.titleView
    // Any running animation on the title is cleared so the pulse restarts from its beginning.
    titleView.clearAnimation()
    titleView.startAnimation(Animations.buildPulseAnimation())
  }

    fun pulsePreservedLabel() {
        val preservedLabelView = nameAndQuantityField.preservedLabelView
        preservedLabelView.clearAnimation()
        preservedLabelView.startAnimation(Animations.buildPulseAnimation())
    }

    fun pulseAmount() {
        amountField.clearAnimation()
        Animations.buildPulseAnimation().apply {
            amountField.startAnimation(this)
        }
    }

    /**
     * Restores visibility and cancels the animations that fadeIn and the pulse methods may have
     * started on the row and its children.
     */
    fun reset() {
        visibility = View.VISIBLE
        clearAnimation()
        amountField.clearAnimation()
        nameAndQuantityField.titleView.clearAnimation()
        nameAndQuantityField.preservedLabelView.clearAnimation()
    }

  private fun updateName(name: CartEntryViewModel.Name) {
    nameAndQuantityField.setTitle(name.label, name.color)
    nameAndQuantityField.titleView.setEnabled(name.enabled)
    nameAndQuantityField.setWeight(name.weight)
    nameAndQuantityField.isEnabled = name.enabled
  }

  private fun updateQuantity(quantity: CartEntryViewModel.Quantity?) {
    // With no quantity the preserved label is hidden and its text cleared, so a reused row keeps
    // no earlier quantity.
    if (quantity == null) {
      nameAndQuantityField.hidePreservedLabel()
      nameAndQuantityField.setPreservedLabel("")
    } else {
      nameAndQuantityField.showPreservedLabel()
      nameAndQuantityField.setPreservedLabel(quantity.label, quantity.color)
    }
  }

  private fun updateAmount(amount: CartEntryViewModel.Amount?) {
    if (amount == null) {
      // Setting the amount to GONE skips every other amount property, so their old values stay on
      // the view until a non-null amount arrives.
      amountField.visibility = View.GONE
    } else {
      amountField.visibility = View.VISIBLE
      amountField.text = amount.label
      amountField.setTextColor(amount.color)
      amountField.setWeight(amount.weight)
      amountField.isEnabled = amount.enabled

      if (amount.glyph == null) {
        // Without this a reused row would keep the glyph from a previous model.
        amountField.removeAllGlyphs()
      } else {
        amountField.setGlyph(amount.glyph, 0, amount.glyphColor)
      }
    }
  }

  private fun updateSubLabel(subLabel: CartEntryViewModel.SubLabel?) {
    if (subLabel == null) {
      subLabelField.visibility = View.GONE
    } else {
      subLabelField.visibility = View.VISIBLE
      subLabelField.isEnabled = subLabel.enabled
      // The size is set in pixels before the measure wait, so the ellipsized branch measures with
      // this size. That branch joins the name–value pairs to fit the row's measured width, while
      // static text is set as is.
      subLabelField.setTextSize(
          TypedValue.COMPLEX_UNIT_PX,
          subLabel.labelSize)

      // The ellipsized text depends on the measured width, so wait for it.
      Views.waitForMeasure(this) { _, width, _ ->
        when (val value = subLabel.value) {
          is CartEntryViewModel.SubLabelValue.Static ->
            subLabelField.text = value.value
          is CartEntryViewModel.SubLabelValue.Ellipsized ->
            subLabelField.text = ellipsizeAndJoin(
                value.nameValuePairs,
                regularTextPaint,
                width
            )
        }
      }
    }
  }

  fun updateBackgroundColor(@ColorRes colorResId: Int) {
    setBackgroundColor(ContextCompat.getColor(context, colorResId))
    // Besides applying the resolved color, it asks for a new layout pass.
    requestLayout()
  }
}
