/*
 * Reports how the stamp picker ended: with a chosen stamp, or backed out with none.
 */
package com.squareup.balance.squarecard.customization.stamps

import com.squareup.protos.client.bizbank.Stamp

sealed class CardCustomizationStampsPickerOutput {
  data class StampSelected(val stamp: Stamp) : CardCustomizationStampsPickerOutput()
  object BackWithoutSelectingStamp : CardCustomizationStampsPickerOutput()
}
