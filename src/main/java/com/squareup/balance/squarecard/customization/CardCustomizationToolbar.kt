/*
 * Wraps an inflated toolbar layout that has back and next buttons and an inner container. Callers
 * toggle each button's enabled state and register click lambdas through debounced listeners. Any
 * child added to this view, including children declared inside it in XML, is sent into the
 * container instead of sitting beside the toolbar layout.
 */
package com.squareup.balance.squarecard.customization

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.squareup.balance.squarecard.customization.impl.R
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.noho.NohoButton

/**
 * A toolbar for interacting with card customizations.
 */
internal class CardCustomizationToolbar @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

  private val backButton: NohoButton
  private val nextButton: NohoButton
  private val container: ViewGroup

  init {
    // Calling super.addView skips the overrides below, which would send the inflated layout into
    // container before container has been assigned here.
    super.addView(
        inflate(context, R.layout.square_card_customization_toolbar, null),
        0,
        LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    )

    backButton = findViewById(R.id.customization_toolbar_back)
    nextButton = findViewById(R.id.customization_toolbar_next)
    container = findViewById(R.id.customization_toolbar_container)
  }

  fun setNextEnabled(isEnabled: Boolean) {
    nextButton.isEnabled = isEnabled
  }

  /**
   * Each call replaces the earlier listener, so only the latest lambda runs on a click.
   */
  fun onNextClickDebounced(clickListener: () -> Unit) {
    nextButton.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(v: View) {
        clickListener.invoke()
      }
    })
  }

  fun setBackEnabled(isEnabled: Boolean) {
    backButton.isEnabled = isEnabled
  }

  fun onBackClickDebounced(clickListener: () -> Unit) {
    backButton.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(v: View) {
        clickListener.invoke()
      }
    })
  }

  /**
   * Every addView overload drops its index, size and params arguments and appends the child to
   * container through addViewInner.
   */
  override fun addView(child: View) {
    addViewInner(child)
  }

  override fun addView(child: View, index: Int) {
    addViewInner(child)
  }

  override fun addView(child: View, params: ViewGroup.LayoutParams) {
    addViewInner(child)
  }

  override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams?) {
    addViewInner(child)
  }

  override fun addView(child: View, width: Int, height: Int) {
    addViewInner(child)
  }

  // Children are placed into the inner container instead of this layout.
  private fun addViewInner(child: View) {
    // The count checked is the container's, not this FrameLayout's, which only holds the inflated
    // toolbar layout.
    if (container.childCount > 1) {
      throw IllegalStateException("Only 1 child is allowed.")
    }
    container.addView(child)
  }
}
