package com.squareup.crm.cardonfile

import com.squareup.cardreader.CardInfo
import com.squareup.protos.client.bills.CardData
import io.reactivex.Observable
import mortar.MortarScope

/**
 * Reads a card dipped in the reader to keep it on a customer's file: no payment is taken, only the
 * card's details and its encrypted data.
 */
interface CofDippedCardInfoProcessor {
  /** Every outcome of a dip, the latest replayed. */
  fun onDipResult(): Observable<DipResult>

  /** Emits each time a card is put in the reader. */
  fun onCardInserted(): Observable<Unit>

  /** Starts reading the card in the reader. */
  fun processDip()

  /** Stops reading. */
  fun cancel()

  /** Listens to the readers while [scope] lives. */
  fun register(scope: MortarScope)

  /** The outcome of one dip. */
  sealed class DipResult {
    /** The card was read: its details, its encrypted data, and the kind of reader it came from. */
    class Success(
      @JvmField val cardInfo: CardInfo,
      @JvmField val encryptedCardData: ByteArray,
      @JvmField val readerType: CardData.ReaderType
    ) : DipResult()

    /** The card could not be read. */
    object Failure : DipResult()

    /** The reading was stopped. */
    object Canceled : DipResult()
  }
}
