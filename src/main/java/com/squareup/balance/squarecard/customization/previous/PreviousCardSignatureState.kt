package com.squareup.balance.squarecard.customization.previous

import com.squareup.balance.squarecard.customization.CardCustomizationPayload

/**
 * Internal state of the previous card signature step.
 *
 * side effects: A bitmap needs to be generated from the signature payload
 * before we can display the screen.
 */
sealed class PreviousCardSignatureState {
  /**
   * Holds the payload until it becomes a bitmap; the screen cannot be shown before then.
   */
  data class ConvertingPayloadToBitmap(val signaturePayload: CardCustomizationPayload) :
    PreviousCardSignatureState()

  /**
   * Reuses the screen's Signature type so the rendering passes it through without mapping.
   */
  data class DisplayingScreen(val signature: PreviousCardSignatureScreen.Signature) : PreviousCardSignatureState()
}
