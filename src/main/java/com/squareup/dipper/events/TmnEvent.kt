package com.squareup.dipper.events

import com.squareup.cardreader.CardReaderInfo
import com.squareup.cardreader.PaymentTimings
import com.squareup.cardreader.lcr.CrsTmnAudio
import com.squareup.cardreader.lcr.CrsTmnMessage
import com.squareup.cardreader.lcr.TmnTransactionResult

/**
 * What a reader reports during an e-money transaction.
 */
sealed class TmnEvent {
  /** Bytes the reader sends on to the e-money server. */
  class OnTmnDataToTmnEvent(
    val transactionId: String,
    val data: ByteArray
  ) : TmnEvent()

  class OnTmnCompletionEvent(
    val result: TmnTransactionResult,
    val paymentTimings: PaymentTimings?
  ) : TmnEvent()

  class OnTmnWriteNotify(
    val option2: Int,
    val offset: Int,
    val data: ByteArray
  ) : TmnEvent()

  /** A message the reader asks the app to show, with the amount and the card's balance it names. */
  class OnTmnDisplayRequestEvent(
    val cardReaderInfo: CardReaderInfo,
    val displayRequest: CrsTmnMessage,
    val amount: String?,
    val balance: String?
  ) : TmnEvent()

  class OnTmnAudioRequestEvent(val audio: CrsTmnAudio) : TmnEvent()

  /** The reader's encrypted authorization request for the e-money server. */
  class OnTmnAuthRequest(
    val cardReaderInfo: CardReaderInfo,
    val encryptedData: ByteArray
  ) : TmnEvent()
}
