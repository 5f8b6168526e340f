/*
 * Rebuilds full container state from a child snapshot; the payload and dialog fall back to their
 * defaults, CardCustomizationPayload.EMPTY and Dialog.NoDialog.
 */
@file:JvmName("CardCustomizationContainerStateKt")

package com.squareup.balance.squarecard.customization.container

import com.squareup.balance.squarecard.customization.ChildStateSnapshot

fun ChildStateSnapshot.toCustomizationState(): CardCustomizationContainerState {
  return CardCustomizationContainerState(
      lastSelectedFont = lastSelectedFont,
      tab = tab,
      drawSignatureSnapshot = drawSignatureSnapshot,
      fontsSignatureName = fontsSignatureName
  )
}
