/*
 * Parcelable record of a drawn signature: the placed stamps, the signature string, an emptiness
 * flag and an ink level that defaults to TOO_LITTLE.
 */
package com.squareup.balance.squarecard.customization

import android.os.Parcelable
import com.squareup.cardcustomizations.signature.InkLevel
import com.squareup.cardcustomizations.stampview.StampView
import kotlinx.parcelize.Parcelize

@Parcelize
data class DrawSignatureSnapshot(
  val stamps: List<StampView.TransformedStamp>,
  val signature: String,
  val isEmpty: Boolean,
  val inkLevel: InkLevel = InkLevel.TOO_LITTLE
) : Parcelable {
  companion object {
    /**
     * Starting state with no stamps, isEmpty set and the default ink level.
     */
    val EMPTY = DrawSignatureSnapshot(emptyList(), "", true)
  }
}
