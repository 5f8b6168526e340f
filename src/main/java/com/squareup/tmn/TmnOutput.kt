package com.squareup.tmn

import com.squareup.cardreader.lcr.TmnTransactionResult

/** What an e-money transaction reports to its parent. */
sealed class TmnOutput {
  /** A reader able to take e-money was connected or went away. */
  data class CardReaderConnectionChanged(val isFelicaReaderConnected: Boolean) : TmnOutput()

  /** The reader ended the transaction [transactionId] with [result]. */
  data class Completed(
    val result: TmnTransactionResult,
    val transactionId: String
  ) : TmnOutput()

  /** The transaction stopped without the reader's result. */
  sealed class Failed : TmnOutput() {
    /** The e-money server could not be reached or turned the reader's data down. */
    object NetworkError : Failed()

    /** No reader able to take e-money is there, or it went away during the transaction. */
    object ActiveCardReaderDisconnected : Failed()
  }
}
