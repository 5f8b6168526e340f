package com.squareup.ui.market.core.theme

import com.squareup.ui.market.core.components.properties.TextLink

/** What picks a text link's style out of the stylesheet. */
data class TextLinkStyleInputs(
  val size: TextLink.Size = TextLink.Size.MEDIUM,
  val variant: TextLink.Variant = TextLink.Variant.NORMAL,
)
