package com.squareup.ui.market.core.theme

import com.squareup.ui.market.core.components.properties.Button

/** What picks a button's style out of the stylesheet. */
data class ButtonStyleInputs(
  val rank: Button.Rank = Button.Rank.PRIMARY,
  val size: Button.Size = Button.Size.MEDIUM,
  val variant: Button.Variant = Button.Variant.NORMAL,
)
