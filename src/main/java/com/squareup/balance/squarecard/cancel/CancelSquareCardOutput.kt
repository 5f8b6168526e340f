package com.squareup.balance.squarecard.cancel

/** Things that the cancel card flow can output to launching workflows. */
sealed class CancelSquareCardOutput {

  /**
   * Both subtypes mean the card is canceled; launchers can match Canceled alone, or the subtype to
   * learn whether a replacement was ordered.
   */
  sealed class Canceled : CancelSquareCardOutput() {

    /**
     * The card has been canceled successfully.
     */
    object CanceledSuccess : Canceled()

    /**
     * The card has been canceled successfully and a replacement card was ordered.
     */
    object CanceledSuccessWithReorder : Canceled()
  }

  /** User pressed back from the initial chooser screen. */
  object Back : CancelSquareCardOutput()

  /**
   * We hit an unrecoverable error during the cancel flow.
   */
  object Error : CancelSquareCardOutput()

  /**
   * User opted to perform a different action rather than canceling their card.
   */
  object Aborted : CancelSquareCardOutput()
}
