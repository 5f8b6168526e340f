/*
 * Holds the enter-amount inputs: an up icon, an optional card and the allowed minimum and maximum
 * amounts, made Parcelable through Parcelize.
 */
package com.squareup.balance.transferin.enteramount

import android.os.Parcelable
import com.squareup.noho.UpIcon
import com.squareup.protos.client.deposits.CardInfo
import com.squareup.protos.common.Money
import kotlinx.parcelize.Parcelize

@Parcelize
data class EnterAmountProps(
  val upIcon: UpIcon,
  val cardInfo: CardInfo?,
  val minAllowedAmount: Money,
  val maxAllowedAmount: Money
) : Parcelable
