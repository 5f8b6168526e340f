/*
 * Maps a verifying state to the verify child's props, pairing the activation token with either the
 * swiped card data or the manually entered details.
 */
@file:JvmName("ConfirmSquareCardInfoWorkflowKt")

package com.squareup.balance.squarecard.activate.cardinfo

import com.squareup.balance.squarecard.activate.cardinfo.verify.VerifySquareCardInfoProps

/**
 * The when has no else branch, so it compiles only while it covers every verifying subclass; a new
 * subclass must be mapped here.
 */
internal fun ConfirmSquareCardInfoState.VerifyingSquareCardInfo.toVerifySquareCardProps(
  activationToken: String
): VerifySquareCardInfoProps =
  when (this) {
    is ConfirmSquareCardInfoState.VerifyingSquareCardInfo.WithCardSwipe ->
      VerifySquareCardInfoProps.CardReaderSwipe(
          activationToken = activationToken,
          card = swipedCard
      )
    is ConfirmSquareCardInfoState.VerifyingSquareCardInfo.WithManualEntry ->
      VerifySquareCardInfoProps.ManualEntry(
          activationToken = activationToken,
          cardInfoDetails = cardDetails
      )
  }
