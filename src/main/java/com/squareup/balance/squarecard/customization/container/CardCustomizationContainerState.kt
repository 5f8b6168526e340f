/*
 * Holds the parcelable state of the card customization container: selected font, drawn signature,
 * active tab, pending payload, signature name and which dialog is open. toChildStateSnapshot keeps
 * only the child-facing fields and leaves out the payload and dialog.
 */
package com.squareup.balance.squarecard.customization.container

import android.os.Parcelable
import com.squareup.balance.squarecard.customization.CardCustomizationParentTab
import com.squareup.balance.squarecard.customization.CardCustomizationPayload
import com.squareup.balance.squarecard.customization.ChildStateSnapshot
import com.squareup.balance.squarecard.customization.DrawSignatureSnapshot
import com.squareup.protos.bizbank.service.GetFontsResponse
import kotlinx.parcelize.Parcelize

@Parcelize
data class CardCustomizationContainerState(
  val lastSelectedFont: GetFontsResponse.Font?,
  val drawSignatureSnapshot: DrawSignatureSnapshot,
  val tab: CardCustomizationParentTab,
  val cardCustomizationPayload: CardCustomizationPayload = CardCustomizationPayload.EMPTY,
  val fontsSignatureName: String,
  val dialogToShow: Dialog = Dialog.NoDialog
) : Parcelable {
  /**
   * Returns [ChildStateSnapshot] containing all the state regarding the child screen:
   * the currently selected tab, the draw signature state, the fonts signature name,
   * and the currently selected font.
   */
  fun toChildStateSnapshot() = ChildStateSnapshot(
      lastSelectedFont = lastSelectedFont,
      drawSignatureSnapshot = drawSignatureSnapshot,
      tab = tab,
      fontsSignatureName = fontsSignatureName
  )

  /**
   * Switching tabs resets the payload to EMPTY, so a payload built under the previous tab is not
   * carried over; all other fields, including the open dialog, are kept.
   */
  fun moveToTab(tab: CardCustomizationParentTab): CardCustomizationContainerState {
    return copy(
        tab = tab,
        cardCustomizationPayload = CardCustomizationPayload.EMPTY
    )
  }

  /**
   * NoDialog and UpdateName are the only dialog states.
   */
  sealed class Dialog : Parcelable {
    @Parcelize
    object NoDialog : Dialog()

    @Parcelize
    object UpdateName : Dialog()
  }
}
