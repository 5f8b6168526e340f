package com.squareup.ui.market.core.text.font

import android.graphics.Typeface
import androidx.annotation.RawRes
import com.squareup.ui.model.resources.DimenModel

/** The size of a text's letters. */
data class MarketFontSize(val value: DimenModel)

/** Slanted or upright letters, with the [Typeface] style each is drawn in. */
enum class MarketFontStyle(val androidStyle: Int) {
  NORMAL(Typeface.NORMAL),
  ITALIC(Typeface.ITALIC),
}

/** The weight of a font, from 100 (thin) to 900 (black). */
enum class MarketFontWeight(val weight: Int) {
  LIGHT(300),
  REGULAR(400),
  MEDIUM(500),
  SEMIBOLD(600),
  BOLD(700),
}

/** A font family, loaded from the font resource [resId]. */
data class MarketFontFamily(@RawRes val resId: Int)
