/*
 * Holds the normal variant, primary rank and medium size used as button defaults.
 */
package com.squareup.ui.market.core.components.defaults

import com.squareup.ui.market.core.components.properties.Button

internal object ButtonDefaults {
  val variant = Button.Variant.NORMAL
  val rank = Button.Rank.PRIMARY
  val size = Button.Size.MEDIUM
}
