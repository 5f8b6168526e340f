/*
 * Models a linked funding card's state for add money as a parcelable sealed type: available with
 * its CardInfo, none linked, or pending verification.
 */
package com.squareup.balance.transferin

import android.os.Parcelable
import com.squareup.protos.client.deposits.CardInfo
import kotlinx.parcelize.Parcelize

/**
 * Represents information associated with a linked funding source
 */
sealed class LinkedCardInfo : Parcelable {

  @Parcelize
  data class AvailableCard(val cardInfo: CardInfo) : LinkedCardInfo()

  @Parcelize
  object NoLinkedCard : LinkedCardInfo()

  @Parcelize
  object PendingVerificationCard : LinkedCardInfo()
}
