/*
 * Defines a constraint layout that inflates its own tender-options layout and lets callers set its
 * action button's label, enabled state and click handler.
 */
package com.squareup.checkoutflow.core.selectpaymentmethod

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.squareup.checkoutflow.core.selectpaymentmethod.impl.R
import com.squareup.debounce.Debouncers
import com.squareup.noho.NohoButton
import com.squareup.util.findById

class TenderOptionsView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

  init {
    // Passing this as the root attaches the inflated children directly to this view.
    inflate(context, R.layout.tender_options_view, this)

    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
  }

  fun setActionButton(actionText: String, enabled: Boolean, onClick: () -> Unit) {
    findById<NohoButton>(R.id.action_button).apply {
      text = actionText
      // Each call replaces the previous listener, so only the latest onClick runs; it is wrapped
      // by the debouncer.
      setOnClickListener(Debouncers.debounce { onClick() })
      isEnabled = enabled
    }
  }
}
