package com.squareup.ui.buyer.tip

import com.squareup.cardreader.CardReaderInfo
import com.squareup.cardreader.dipper.EmvCardInsertRemoveProcessor
import com.squareup.cardreader.ui.api.EmvDipScreenHandler
import com.squareup.workflow1.LifecycleWorker
import javax.inject.Inject

/**
 * Runs while the buyer chooses a tip: the chip card inserted meanwhile is held for the payment
 * that follows, so no other screen's processor starts a payment with it before the tip is chosen.
 */
class TipReaderHandlerWorker @Inject constructor(
  private val emvDipScreenHandler: EmvDipScreenHandler
) : LifecycleWorker() {
  private val holdCardProcessor = object : EmvCardInsertRemoveProcessor {
    override fun processEmvCardInserted(cardReaderInfo: CardReaderInfo) = Unit

    override fun processEmvCardRemoved(cardReaderInfo: CardReaderInfo) = Unit
  }

  override fun onStarted() {
    emvDipScreenHandler.addEmvCardInsertRemoveProcessor(holdCardProcessor)
  }

  override fun onStopped() {
    emvDipScreenHandler.removeEmvCardInsertRemoveProcessor(holdCardProcessor)
  }
}
