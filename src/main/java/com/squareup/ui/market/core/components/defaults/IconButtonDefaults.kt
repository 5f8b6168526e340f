/*
 * Holds medium size and secondary rank as the icon button defaults.
 */
package com.squareup.ui.market.core.components.defaults

import com.squareup.ui.market.core.components.properties.IconButton

internal object IconButtonDefaults {
  val size = IconButton.Size.MEDIUM
  val rank = IconButton.Rank.SECONDARY
}
