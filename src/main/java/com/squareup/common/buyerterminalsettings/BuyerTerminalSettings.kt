/*
 * Models buyer terminal pairing as either no paired terminal or a paired one with its ids, names,
 * serial and cart-skip flag, which can travel in a Parcel.
 */
package com.squareup.common.buyerterminalsettings

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class BuyerTerminalSettings {
  object NoPairedBuyerTerminal : BuyerTerminalSettings()

  @Parcelize
  data class PairedBuyerTerminal(
    val id: String,
    val nickname: String,
    val locationName: String,
    val locationId: String,
    val serial: String,
    val shouldSkipItemizedCart: Boolean
  ) : BuyerTerminalSettings(), Parcelable
}
