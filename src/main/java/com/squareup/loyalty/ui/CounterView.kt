package com.squareup.loyalty.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.squareup.loyalty.R
import com.squareup.util.Views

/**
 * A count between zero and a maximum, with a minus and a plus button beside it. A tap on either
 * button changes the count by one and tells the listener the new count; a button that would leave
 * the range is disabled.
 */
class CounterView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

  private val minus: ImageView
  private val plus: ImageView
  private val number: TextView

  private var count = 0
  private var maxCount = 0
  private var listener: (Int) -> Unit = {}

  init {
    View.inflate(context, R.layout.counter_view, this)
    minus = Views.findById(this, R.id.counter_view_minus_icon)
    plus = Views.findById(this, R.id.counter_view_plus_icon)
    number = Views.findById(this, R.id.counter_view_number_label)
    minus.contentDescription = resources.getString(R.string.counter_view_minus_icon_description)
    plus.contentDescription = resources.getString(R.string.counter_view_plus_icon_description)
    minus.setOnClickListener { changeBy(-1) }
    plus.setOnClickListener { changeBy(1) }
    render()
  }

  /** Shows [count], allowing counts from zero to [maxCount]. */
  fun update(count: Int, maxCount: Int) {
    this.maxCount = maxCount.coerceAtLeast(0)
    this.count = count.coerceIn(0, this.maxCount)
    render()
  }

  /** Called with the new count after each tap on minus or plus. */
  fun setCountChangeListener(listener: (Int) -> Unit) {
    this.listener = listener
  }

  private fun changeBy(delta: Int) {
    val newCount = count + delta
    if (newCount < 0 || newCount > maxCount) return
    count = newCount
    render()
    listener(newCount)
  }

  private fun render() {
    number.text = count.toString()
    setButtonEnabled(minus, count > 0)
    setButtonEnabled(plus, count < maxCount)
  }

  private fun setButtonEnabled(button: ImageView, enabled: Boolean) {
    button.isEnabled = enabled
    val color = if (enabled) R.color.counter_view_enabled else R.color.counter_view_disabled
    button.setColorFilter(ContextCompat.getColor(context, color))
  }
}
