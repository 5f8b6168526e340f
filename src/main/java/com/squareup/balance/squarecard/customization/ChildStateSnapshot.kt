/*
 * Parcelable state of the customization children: the drawn signature snapshot, the last selected
 * font or null, the current tab and the fonts signature name.
 */
package com.squareup.balance.squarecard.customization

import android.os.Parcelable
import com.squareup.protos.bizbank.service.GetFontsResponse
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChildStateSnapshot(
  val drawSignatureSnapshot: DrawSignatureSnapshot,
  val lastSelectedFont: GetFontsResponse.Font?,
  val tab: CardCustomizationParentTab,
  val fontsSignatureName: String
) : Parcelable
