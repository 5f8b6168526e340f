/*
 * A view that inflates its own layout into itself and shows one value label, which it can mark as
 * activated.
 */
package com.squareup.checkout.v2.cart.servicecharge.entry.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.squareup.checkout.v2.cart.servicecharge.impl.R
import com.squareup.noho.NohoLabel

internal class EntryValueDisplayView(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {
  /**
   * The lookup waits until first use and is then cached, so it relies on the inflation in init
   * having already run.
   */
  private val amountLabel: NohoLabel by lazy { findViewById(R.id.keypad_value_label) }

  init {
    inflate(context, R.layout.entry_value_display_view, this)
    minHeight = resources.getDimensionPixelSize(R.dimen.entry_value_display_view_min_height)
  }

  fun setCurrentValue(value: CharSequence, activated: Boolean) {
    amountLabel.text = value
    // The flag is passed straight to the label, so any change in look comes from the label's own
    // resources.
    amountLabel.setActivated(activated)
  }
}
