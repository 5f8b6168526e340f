/*
 * Parcelable state of stamp availability: still checking, prohibited, or allowed with a list of
 * stamps.
 */
package com.squareup.balance.squarecard.customization.signature

import android.os.Parcelable
import com.squareup.protos.client.bizbank.Stamp
import kotlinx.parcelize.Parcelize

sealed class StampsStatus : Parcelable {
  @Parcelize object Checking : StampsStatus()
  @Parcelize object Prohibit : StampsStatus()
  @Parcelize data class Allow(val stamps: List<Stamp>) : StampsStatus()
}
