package com.squareup.balance.squarecard.customization.font

import com.squareup.protos.bizbank.service.GetFontsResponse

/**
 * Props from the parent workflow.
 * @param displayName The name to display in font.
 * @param fonts The list of fonts to display.
 * @param restoreToFont The font to restore to, if any.
 */
data class DisplayFontSelectorProps(
  val displayName: String,
  val fonts: List<GetFontsResponse.Font>,
  val restoreToFont: GetFontsResponse.Font? = null
)
