/*
 * Builds the starting container state from props: a restored child snapshot wins when present,
 * otherwise a fresh state is derived from the font list and the card owner's name.
 */
package com.squareup.balance.squarecard.customization.container

import com.squareup.balance.squarecard.customization.CardCustomizationParentTab
import com.squareup.balance.squarecard.customization.CardCustomizationSettings
import com.squareup.balance.squarecard.customization.ChildStateSnapshot
import com.squareup.balance.squarecard.customization.DrawSignatureSnapshot
import com.squareup.protos.bizbank.service.GetFontsResponse

data class CardCustomizationContainerProps(
  val cardCustomizationSettings: CardCustomizationSettings,
  val fonts: List<GetFontsResponse.Font>?,
  val restoreState: ChildStateSnapshot?
) {

  fun toCustomizationState(): CardCustomizationContainerState {
    // The fallback runs only when restoreState is null, so the signature snapshot starts as
    // DrawSignatureSnapshot.EMPTY; fonts [A, B] yield font A on the quick-sign tab, while null or
    // empty fonts open the draw-signature tab.
    return restoreState?.toCustomizationState() ?: CardCustomizationContainerState(
        lastSelectedFont = fonts?.getOrNull(0),
        drawSignatureSnapshot = restoreState?.drawSignatureSnapshot
            ?: DrawSignatureSnapshot.EMPTY,
        tab = if (fonts == null || fonts.isEmpty()) {
          CardCustomizationParentTab.DisplayingDrawSignatureTab
        } else {
          CardCustomizationParentTab.DisplayingQuickSignTab
        },
        fontsSignatureName = cardCustomizationSettings.ownerName
    )
  }
}
