/*
 * Holds the eGift card settings and turns them into bytes and back. toByteString writes the
 * parcelable through a snapshot, and fromByteString reads those bytes into a Parcel and restores
 * the config.
 */
package com.squareup.egiftcard.activation

import android.os.Parcel
import android.os.Parcelable
import com.squareup.container.toSnapshot
import com.squareup.protos.client.giftcards.EGiftTheme
import com.squareup.protos.common.Money
import com.squareup.workflow.Snapshot
import kotlinx.parcelize.Parcelize
import okio.ByteString

@Parcelize
data class EGiftCardConfig(
  var hostUnitToken: String,
  var enabledThemes: List<EGiftTheme>,
  var denominationAmounts: List<Money>,
  var minLoadAmount: Money,
  var maxLoadAmount: Money
) : Parcelable {

  fun toByteString(): ByteString = this.toSnapshot().bytes()

  companion object {
    fun fromByteString(str: ByteString): EGiftCardConfig {
      val parcel = Parcel.obtain()
      val bytes = str.toByteArray()
      parcel.unmarshall(bytes, 0, bytes.size)
      // unmarshall leaves the read position at the end of the data, so it must be rewound before
      // reading.
      parcel.setDataPosition(0)
      val eGiftCardConfig =
        parcel.readParcelable<EGiftCardConfig>(Snapshot::class.java.classLoader)!!
      parcel.recycle()
      return eGiftCardConfig
    }
  }
}
