/*
 * Bundles a signature snapshot with its card customization payload into one immutable value.
 */
package com.squareup.balance.squarecard.customization.signature

import com.squareup.balance.squarecard.customization.CardCustomizationPayload
import com.squareup.balance.squarecard.customization.DrawSignatureSnapshot

data class DrawSignatureOutput(
  val drawSignatureSnapshot: DrawSignatureSnapshot,
  val cardCustomizationPayload: CardCustomizationPayload
)
