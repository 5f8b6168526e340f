/*
 * Turns card customization UI moments into analytics events. Each public method picks a fixed
 * description and passes it to one of two private helpers. One wraps it as a
 * BizbankImpressionsEvent for screens seen, the other as a ClickEvent for taps, and both send it
 * through the injected Analytics.
 */
package com.squareup.balance.squarecard.customization

import com.squareup.analytics.Analytics
import com.squareup.analytics.event.ClickEvent
import com.squareup.log.balance.BizbankImpressionsEvent
import javax.inject.Inject

class RealCardCustomizationAnalytics @Inject constructor(
  private val analytics: Analytics
) : CardCustomizationAnalytics {
  override fun logCardCustomizationScreen() =
      logImpression(CARD_CUSTOMIZATION_SCREEN)

  override fun logSignatureErrorScreen() =
      logImpression(SIGNATURE_ERROR_SCREEN)

  /**
   * The font name fills the %s slot, so fontName "Script" logs the impression "Create Card: Quick
   * Signature Script"; the confirm click below is built the same way with its own prefix.
   */
  override fun logQuickSignatureFont(fontName: String) =
      logImpression(String.format(QUICK_SIGNATURE_IMPRESSION, fontName))

  override fun logQuickSignatureConfirm(fontName: String) =
      logClick(
          String.format(
              QUICK_SIGNATURE_CONFIRM,
              fontName
          )
      )

  override fun logAddSignatureClick() =
      logClick(ADD_SIGNATURE_CLICK)

  override fun logDrawSignatureConfirm() =
      logClick(DRAW_SIGNATURE_CONFIRM)

  private fun logImpression(description: String) {
    analytics.logEvent(BizbankImpressionsEvent(description))
  }

  private fun logClick(description: String) {
    analytics.logEvent(ClickEvent(description))
  }
}

private const val CARD_CUSTOMIZATION_SCREEN = "Create Card: Card Customization"

private const val SIGNATURE_ERROR_SCREEN = "Create Card: Signature Error"

private const val QUICK_SIGNATURE_IMPRESSION = "Create Card: Quick Signature %s"

private const val QUICK_SIGNATURE_CONFIRM = "Create Card: Quick Signature Confirm %s"

private const val ADD_SIGNATURE_CLICK = "Create Card: Add Signature"

private const val DRAW_SIGNATURE_CONFIRM = "Create Card: Draw Signature Confirm"
