package com.squareup.cardreader.ui.api

import com.squareup.cardreader.CardReaderInfo
import com.squareup.cardreader.dipper.EmvCardInsertRemoveProcessor
import mortar.MortarScope

/** Processes EMV card insertion and removal for a screen. */
interface EmvDipScreenHandler {
  fun shouldDisableEmvDips(): Boolean

  /**
   * Registers a default card insert and remove processor that starts or
   * finishes the EMV transaction as appropriate whenever the card is
   * inserted or removed.
   */
  fun registerDefaultEmvCardInsertRemoveProcessor(scope: MortarScope)

  fun registerEmvCardInsertRemoveProcessor(
    scope: MortarScope,
    emvCardInsertRemoveProcessor: EmvCardInsertRemoveProcessor
  )

  /**
   * Unlike the register methods, this takes no MortarScope; pair each add with
   * removeEmvCardInsertRemoveProcessor.
   */
  fun addEmvCardInsertRemoveProcessor(emvCardInsertRemoveProcessor: EmvCardInsertRemoveProcessor)

  fun removeEmvCardInsertRemoveProcessor(emvCardInsertRemoveProcessor: EmvCardInsertRemoveProcessor): Boolean

  /**
   * Receives the reader that reported the card; processEmvCardRemoved is the matching call for
   * removal.
   */
  fun processEmvCardInserted(cardReaderInfo: CardReaderInfo)

  fun processEmvCardRemoved(cardReaderInfo: CardReaderInfo)
}
