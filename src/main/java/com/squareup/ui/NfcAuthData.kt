package com.squareup.ui

import com.squareup.cardreader.CardInfo
import com.squareup.cardreader.CardReaderInfo

/**
 * A contactless reader's request to authorize a payment: the reader ([cardReaderInfo]), the
 * card's authorization data to send on, and what the reader read of the card ([cardInfo]).
 */
class NfcAuthData(
  @JvmField val cardReaderInfo: CardReaderInfo,
  @JvmField val authorizationData: ByteArray,
  @JvmField val cardInfo: CardInfo
)
