package com.squareup.refund

import com.squareup.protos.client.bills.CardData

/**
 * What a reader gave a legacy card-present refund: an authorization ([success], with the
 * [readerType] and [authorizationBytes]) or an error described by [messageResources].
 */
class ReaderResult private constructor(
  val success: Boolean,
  val messageResources: CardPresentRefundMessageResources,
  val readerType: CardData.ReaderType?,
  val authorizationBytes: ByteArray?
) {
  companion object {
    @JvmStatic
    fun errorOf(messageResources: CardPresentRefundMessageResources): ReaderResult =
      ReaderResult(false, messageResources, null, null)

    @JvmStatic
    fun authorizationOf(readerType: CardData.ReaderType, authorizationBytes: ByteArray): ReaderResult =
      ReaderResult(true, CardPresentRefundMessageResources.noError(), readerType, authorizationBytes)
  }
}
