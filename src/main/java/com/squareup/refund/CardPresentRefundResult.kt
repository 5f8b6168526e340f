package com.squareup.refund

import com.squareup.cardreader.lcr.CrPaymentAccountType
import com.squareup.protos.client.bills.CardData
import com.squareup.protos.client.bills.CardTender.AccountType
import okio.ByteString

/** How the card-present refund workflow ended; [result] names the case for Java callers. */
sealed class CardPresentRefundResult(val result: Result) {
  enum class Result {
    SUCCESS,
    CANCELED,
    ERROR
  }

  /** The card was read and authorized with [authorizationData]. */
  data class Success(
    val readerType: CardData.ReaderType,
    val authorizationData: ByteString,
    val accountType: AccountType?
  ) : CardPresentRefundResult(Result.SUCCESS) {
    val authorizationBytes: ByteArray
      get() = authorizationData.toByteArray()
  }

  /** The seller left the flow. */
  object Canceled : CardPresentRefundResult(Result.CANCELED)

  /** The refund could not read the card; [messageResources] says what to show. */
  data class Error(
    val messageResources: CardPresentRefundMessageResources
  ) : CardPresentRefundResult(Result.ERROR)
}
