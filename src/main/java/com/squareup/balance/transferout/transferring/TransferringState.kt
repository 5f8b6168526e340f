package com.squareup.balance.transferout.transferring

import com.squareup.balance.squarecard.upsell.SquareCardUpseller

/**
 * Either the transfer is in flight, or its result is being shown.
 */
sealed class TransferringState {
  object Transferring : TransferringState()
  /**
   * Pairs the finished transfer result with the upsell decision to render.
   */
  data class ShowingResult(
    val transferResult: TransferRequester.TransferResult,
    val showUpsell: SquareCardUpseller.ShowUpsell
  ) : TransferringState()
}
