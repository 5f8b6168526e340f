package com.squareup.ui.market.core.text

import android.view.Gravity
import com.squareup.ui.model.resources.DimenModel

/** The distance between two baselines of a text. */
data class MarketLineHeight(val value: DimenModel)

/** Where the lines of a text sit across its width. */
sealed class MarketTextAlignment(val gravity: Int) {
  object Start : MarketTextAlignment(Gravity.START)
  object Center : MarketTextAlignment(Gravity.CENTER_HORIZONTAL)
  object End : MarketTextAlignment(Gravity.END)
}

/** A change applied to the letters of a text before it is shown. */
enum class MarketTextTransform {
  NONE,
  ALL_CAPS,
}
