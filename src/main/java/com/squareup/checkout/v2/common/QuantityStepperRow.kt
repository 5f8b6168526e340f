package com.squareup.checkout.v2.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater.from
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.squareup.checkout.v2.common.views.R
import com.squareup.checkout.v2.common.views.databinding.QuantityStepperRowBinding
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.text.QuantityScrubber
import com.squareup.util.Strings

private const val DEFAULT_INITIAL = 1

private const val DEFAULT_MIN = 0

private const val DEFAULT_MAX = 9999

/**
 * A view comprised of a +/- button surrounding a numeric label, with logic to increment/decrement
 * the value in response to button-taps. If source code does not set `quantity`, then the default
 * value is `initialQuantity`
 *
 * An initial quantity, minimum, and maximum may be set with xml layout parameters.
 */
class QuantityStepperRow constructor(
  context: Context,
  attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

  private val binding = QuantityStepperRowBinding.inflate(from(context), this)
  private val quantityEditText = binding.quantityEditText
  private val minusButton = binding.minusButton
  private val plusButton = binding.plusButton

  /**
   * Declaration order matters: the scrubber and init below read these values, and initializers run
   * top to bottom.
   */
  private val quantityParams = getQuantityStepperParameters(attrs)
  private val initialQuantity = quantityParams.initialQuantity
  private val minQuantity = quantityParams.minQuantity
  private val maxQuantity = quantityParams.maxQuantity

  private val quantityScrubber = QuantityScrubber(maxQuantity)

  var onQuantityChanged: (quantity: Int) -> Unit = {}

  /**
   * If the underlying quantity is blank (and it shouldn't be blank if a value has ever been
   * explicitly specified for [quantity]), then return minimum quantity as the default.
   */
  var quantity: Int
    get() = Strings.removeNonDigits(quantityEditText.text)
        .takeIf { it.isNotBlank() }
        ?.toInt()
        ?: minQuantity
    set(value) {
      quantityEditText.setText(quantityScrubber.scrub(value.toString()))
      quantityEditText.setSelection(quantityEditText.length())
      // The buttons are disabled at the bounds, which is what keeps the +/- steps inside min..max.
      minusButton.isEnabled = value > minQuantity
      plusButton.isEnabled = value < maxQuantity
      // This fires on every set, even when the value is unchanged.
      onQuantityChanged(value)
    }

  init {
    // Zero can only be typed when the minimum allows it. With a min of 1, zero is rejected.
    quantityScrubber.setAllowZero(quantityParams.minQuantity <= 0)
    // This also sets both buttons' enabled state. onQuantityChanged is still the no-op default
    // here, so no caller hears this first value.
    quantity = initialQuantity

    minusButton.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(view: View) {
        quantity = quantity - 1
      }
    })

    plusButton.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(view: View) {
        quantity = quantity + 1
      }
    })
  }

  private fun getQuantityStepperParameters(attrs: AttributeSet?): QuantityParams {
    val array = context.obtainStyledAttributes(
        attrs, R.styleable.QuantityStepperRow, 0, 0
    )
    try {
      return QuantityParams(
          initialQuantity = array.getInt(
              R.styleable.QuantityStepperRow_initialQuantity, DEFAULT_INITIAL
          ),
          minQuantity = array.getInt(
              R.styleable.QuantityStepperRow_minQuantity, DEFAULT_MIN
          ),
          maxQuantity = array.getInt(
              R.styleable.QuantityStepperRow_maxQuantity, DEFAULT_MAX
          )
      )
    } finally {
      // The TypedArray is recycled even if a read throws.
      array.recycle()
    }
  }

  private data class QuantityParams(
    val initialQuantity: Int,
    val minQuantity: Int,
    val maxQuantity: Int
  )
}
