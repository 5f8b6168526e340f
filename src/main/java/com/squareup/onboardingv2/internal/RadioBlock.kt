/*
 * Adds a radio button to a Mosaic context and passes its selected state and click handler on to
 * RadioConfigBlock.
 */
package com.squareup.onboardingv2.internal

import com.squareup.ui.market.ui.mosaic.marketRadio
import com.squareup.ui.mosaic.core.UiModelContext

/**
 * Block to add a [com.squareup.ui.market.ui.mosaic.MarketRadio].
 */
internal class RadioBlock(
  private val isSelected: Boolean,
  private val onClick: () -> Unit,
) : (UiModelContext<*>) -> Unit {
  override fun invoke(extend: UiModelContext<*>) {
    extend.marketRadio {
      // The qualified this takes this block's handler, not the radio model's onClick.
      RadioConfigBlock(isSelected, this@RadioBlock.onClick).invoke(this)
    }
  }
}
