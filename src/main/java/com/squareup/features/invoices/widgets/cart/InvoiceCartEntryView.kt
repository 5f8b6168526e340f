/*
 * Adjusts a cart entry row after its CartEntryView superclass has measured and laid out its
 * children. onMeasure limits the sub label to the width left beside the amount and sets the row
 * height. onLayout then moves the amount field to the right edge, level with the name and quantity
 * field.
 */
package com.squareup.features.invoices.widgets.cart

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.squareup.features.invoices.widgets.R
import com.squareup.ui.cart.CartEntryView

class InvoiceCartEntryView(
  context: Context,
  attrs: AttributeSet
) : CartEntryView(context, attrs) {

  private val imageSize: Int =
    context.resources.getDimensionPixelSize(R.dimen.v2_row_image_size)

  override fun onMeasure(
    widthMeasureSpec: Int,
    heightMeasureSpec: Int
  ) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    val width = View.MeasureSpec.getSize(widthMeasureSpec)
    // This is the width left for the sub label. For example, a row 400 wide with 16 padding on
    // each side, an amount 80 wide and a gap of 8 leaves 280.
    val availableHorizontal = width - paddingLeft - paddingRight - amountField.measuredWidth - marinGapMedium
    val availableHorizontalSpec = View.MeasureSpec.makeMeasureSpec(availableHorizontal, View.MeasureSpec.AT_MOST)

    if (subLabelField.visibility != View.GONE) {
      subLabelField.measure(
        availableHorizontalSpec,
        ViewGroup.getChildMeasureSpec(heightMeasureSpec, 0, subLabelField.layoutParams.height)
      )
    }
    // With a sub label, the row height is the name field's height plus the sub label's height.
    val heightNeeded =
      with(nameAndQuantityField) { measuredHeight + subLabelField.measuredHeight }
    // Without a sub label, the row is as tall as the image.
    setMeasuredDimension(
      /* measuredWidth = */ width,
      /* measuredHeight = */ if (subLabelField.visibility == View.GONE) imageSize else heightNeeded
    )
  }

  override fun onLayout(
    changed: Boolean,
    l: Int,
    t: Int,
    r: Int,
    b: Int
  ) {
    super.onLayout(changed, l, t, r, b)
    val heightOffset = when {
      // With a sub label, the amount shifts down by half the image size minus half its own height.
      // For example, an image of 64 and an amount of 20 give 22.
      subLabelField.visibility != View.GONE -> with(imageSize / 2 - amountField.measuredHeight / 2) {
        this
      }
      else -> 0
    }
    // The amount sits inside the right padding and spans the name field's top to bottom, moved
    // down by the offset.
    with(amountField) {
      layout(
        /* left = */ this@InvoiceCartEntryView.measuredWidth - this@InvoiceCartEntryView.paddingRight - measuredWidth,
        /* top = */ with(nameAndQuantityField) { top } + heightOffset,
        /* right = */ this@InvoiceCartEntryView.measuredWidth - this@InvoiceCartEntryView.paddingRight,
        /* bottom = */ with(nameAndQuantityField) { bottom } + heightOffset
      )
    }
  }
}
