package com.squareup.tmn

import com.squareup.cardreader.CardReader
import com.squareup.cardreader.CardReaderHub
import com.squareup.cardreader.CardReaderHubUtils
import com.squareup.cardreader.dipper.ActiveCardReader
import com.squareup.cardreader.lcr.CrsTmnBrandId
import com.squareup.log.ReaderEventLogger
import com.squareup.log.ReaderSessionTracker
import io.reactivex.Observable
import java.util.UUID
import javax.inject.Inject

/** The e-money transactions' way to the reader that runs them. */
class CardReaderHelper @Inject constructor(
  private val cardReaderHub: CardReaderHub,
  private val activeCardReader: ActiveCardReader,
  private val readerSessionIds: ReaderSessionTracker,
  private val readerEventLogger: ReaderEventLogger,
  private val cardReaderHubUtils: CardReaderHubUtils
) {
  /** Whether a reader ready to take e-money is connected. */
  fun isFelicaReaderConnected(): Boolean = cardReaderHubUtils.isPaymentReadyFelicaReaderConnected()

  /** [isFelicaReaderConnected] now and each time it changes. */
  fun felicaReaderConnection(): Observable<Boolean> =
    cardReaderHub.cardReaderInfos()
      .map { isFelicaReaderConnected() }
      .distinctUntilChanged()

  /**
   * The reader e-money transactions run on: the active reader when it takes e-money, else the first
   * connected reader that does, which becomes the active one; null when there is none.
   */
  fun felicaReader(): CardReader? {
    if (activeCardReader.hasActiveCardReader()) {
      val active = activeCardReader.activeCardReader
      if (active.isFelicaReady()) return active
    }
    val reader = cardReaderHub.cardReaders.firstOrNull { it != null && it.isFelicaReady() }
      ?: return null
    activeCardReader.setActiveCardReader(reader.id)
    return reader
  }

  /** The id of [reader]'s connection, as the e-money server knows it. */
  fun connectionId(reader: CardReader): String =
    readerSessionIds.getSessionId(reader.id) ?: UUID.randomUUID().toString()

  /** Starts a transaction of [type] on [reader]. */
  fun startTransaction(
    reader: CardReader,
    type: TmnTransactionType,
    brandId: CrsTmnBrandId,
    transactionId: String,
    amount: Long,
    miryoData: ByteArray?
  ) {
    readerEventLogger.addBreadcrumb("TMN: start $type", transactionId)
    when (type) {
      TmnTransactionType.Payment -> reader.startTmnPayment(brandId, transactionId, amount)
      TmnTransactionType.Refund -> reader.startTmnRefund(brandId, transactionId, amount)
      TmnTransactionType.CheckBalance -> reader.startTmnCheckBalance(brandId, transactionId, amount)
      TmnTransactionType.OnlineTest -> reader.startTmnTestPayment(brandId, transactionId, amount)
      TmnTransactionType.Miryo -> reader.startTmnMiryo(miryoData ?: ByteArray(0), transactionId)
    }
  }

  /** Hands [reader] the e-money server's answer. */
  fun sendBytesToReader(
    reader: CardReader,
    bytes: ByteArray
  ) {
    reader.sendTmnDataToReader(bytes)
  }

  /** Tells [reader] its write to the card was seen. */
  fun ackWriteNotify(reader: CardReader) {
    reader.ackTmnWriteNotify()
  }

  /** Cancels [reader]'s running transaction. */
  fun cancelTransaction(reader: CardReader) {
    readerEventLogger.addBreadcrumb("TMN: cancel")
    reader.cancelTmnRequest()
  }

  private fun CardReader.isFelicaReady(): Boolean =
    cardReaderInfo.let { it.isConnected && it.supportsFelicaCards() }
}
