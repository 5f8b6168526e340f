package com.squareup.balance.squarecard.customization

/**
 * Callers invoke each method at the moment its doc names. The quick-signature events carry the
 * font name, so they can be told apart by typeface.
 */
interface CardCustomizationAnalytics {

  /**
   * Logs just before displaying the appropriate error message screen upon attempting
   * a full bleed customization.
   */
  fun logSignatureErrorScreen()

  /**
   * Logs just before displaying the card customization screen.
   */
  fun logCardCustomizationScreen()

  /**
   * Logs upon clicking to add a signature from the card customization screen.
   */
  fun logAddSignatureClick()

  /**
   * Logs upon confirming one of the quick signatures.
   * @param fontName The name of the font typeface in which the user's name was drawn.
   */
  fun logQuickSignatureConfirm(fontName: String)

  /**
   * Logs upon swiping between the quick signatures.
   * @param fontName The name of the font typeface in which the user's name was drawn.
   */
  fun logQuickSignatureFont(fontName: String)

  /**
   * Logs upon clicking confirm on the draw own signature screen.
   */
  fun logDrawSignatureConfirm()
}
