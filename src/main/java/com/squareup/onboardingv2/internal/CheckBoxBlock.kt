/*
 * Adds a checkbox to a Mosaic context and passes its checked state and click handler on to
 * CheckBoxConfigBlock.
 */
package com.squareup.onboardingv2.internal

import com.squareup.ui.market.ui.mosaic.marketCheckbox
import com.squareup.ui.mosaic.core.UiModelContext

/**
 * Block to add a [com.squareup.ui.market.ui.mosaic.MarketCheckbox].
 */
internal class CheckBoxBlock(
  private val isChecked: Boolean,
  private val onClick: () -> Unit,
) : (UiModelContext<*>) -> Unit {
  override fun invoke(extend: UiModelContext<*>) {
    extend.marketCheckbox {
      // The qualified this reads this block's handler, not the checkbox model's own onClick
      // property.
      CheckBoxConfigBlock(isChecked, this@CheckBoxBlock.onClick).invoke(this)
    }
  }
}
