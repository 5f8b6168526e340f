/*
 * Parcelable state for the card-info prompt. Only cardDetails must be supplied: the reader key
 * defaults to a new random UUID string, and both flags start false.
 */
package com.squareup.balance.squarecard.activate.cardinfo.prompt

import android.os.Parcelable
import com.squareup.balance.squarecard.activate.cardinfo.CardInfoDetails
import java.util.UUID
import kotlinx.parcelize.Parcelize

@Parcelize
data class PromptForSquareCardInfoState(
  val cardReaderKey: String = UUID.randomUUID().toString(),
  val isCardReaderConnected: Boolean = false,
  val displaySwipeError: Boolean = false,
  val cardDetails: CardInfoDetails
) : Parcelable
