package com.squareup.balance.squarecard.customization.font

import com.squareup.balance.squarecard.customization.CardCustomizationPayload
import com.squareup.protos.bizbank.service.GetFontsResponse

/** Represents all possible outputs of the font selector. */
sealed class DisplayFontSelectorOutput {
  /**
   * Signals the parent workflow that the user took an action to go back instead of selecting a
   * font.
   */
  object BackFromDisplayingFonts : DisplayFontSelectorOutput()

  /**
   * Output when the user selects a font to display on their plastic card.
   * Outputs the font object and the card customization payload for the selected font.
   */
  data class SelectedFont(
    val font: GetFontsResponse.Font,
    val cardCustomizationPayload: CardCustomizationPayload
  ) : DisplayFontSelectorOutput()

  /**
   * Signals the parent workflow that the user wants to modify the name to display in font.
   */
  object UpdateNameForFonts : DisplayFontSelectorOutput()
}
