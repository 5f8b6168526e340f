package com.squareup.ui.market.core.theme

import com.squareup.ui.market.core.components.properties.IconButton

/** What picks an icon button's style out of the stylesheet. */
data class IconButtonStyleInputs(
  val size: IconButton.Size = IconButton.Size.MEDIUM,
  val rank: IconButton.Rank = IconButton.Rank.SECONDARY,
)
