/*
 * Models what the transfer screen shows: a pending request or a finished one as success or
 * failure, with done, exit and upsell callbacks.
 */
package com.squareup.balance.transferout.transferring

import com.squareup.balance.squarecard.upsell.SquareCardUpseller
import com.squareup.protos.client.deposits.InstrumentType
import com.squareup.workflow.pos.legacy.LayerRendering

data class TransferringScreen(
  val screenData: ScreenData,

  val onDone: () -> Unit,

  val onExit: () -> Unit,

  val onUpsell: () -> Unit
) : LayerRendering {
  /**
   * The screen data can either be for an in-flight request or one that has completed.
   */
  sealed class ScreenData {
    /**
     * Holds no data, so one shared instance serves every pending request.
     */
    object InFlight : ScreenData()

    /**
     * The bank and card details are nullable.
     */
    data class Success(
      val isInstant: Boolean,
      val desiredDeposit: CharSequence,
      val primaryInstrument: InstrumentType?,
      val bankName: String?,
      val accountNumberSuffix: String?,
      val brandNameId: Int,
      val panSuffix: String?,
      val showUpsell: SquareCardUpseller.ShowUpsell
    ) : ScreenData()

    /**
     * Carries display text and the upsell choice, as Success does.
     */
    data class Failure(
      val title: String,
      val message: String,
      val showUpsell: SquareCardUpseller.ShowUpsell
    ) : ScreenData()
  }
}
