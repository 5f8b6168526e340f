/*
 * Maps a CardReaderInfo's reader type to the matching CardreaderIdentifier subtype and resolves
 * that identifier to a Cardreader through the Cardreaders state. The constants at the end supply
 * the fixed names for these identifiers, and only an R12 may use its own readerName instead.
 */
package com.squareup.cardreaders

import com.squareup.cardreader.CardReaderInfo
import com.squareup.cardreaders.CardreaderIdentifier.AudioCardreaderIdentifier
import com.squareup.cardreaders.CardreaderIdentifier.BleCardreaderIdentifier
import com.squareup.cardreaders.CardreaderIdentifier.EmbeddedCardreaderIdentifier
import com.squareup.cardreaders.CardreaderIdentifier.InternalCardreaderIdentifier
import com.squareup.cardreaders.CardreaderIdentifier.RemoteCardreaderIdentifier
import com.squareup.protos.client.bills.CardData.ReaderType.MCR
import com.squareup.protos.client.bills.CardData.ReaderType.R12
import com.squareup.protos.client.bills.CardData.ReaderType.R6
import com.squareup.protos.client.bills.CardData.ReaderType.T2
import com.squareup.protos.client.bills.CardData.ReaderType.UNKNOWN
import com.squareup.protos.client.bills.CardData.ReaderType.X2

/**
 * Returns the `CardreaderIdentifier` corresponding to this `CardReaderInfo` object, or null if
 * the reader type has no identifier or a BLE reader has no address yet.
 */
val CardReaderInfo.cardReaderIdentifier: CardreaderIdentifier?
  get() {
    return when (readerType) {
      MCR -> EmbeddedCardreaderIdentifier(ECR_NAME)

      R6 -> AudioCardreaderIdentifier(R6_NAME)

      // An R12 without an address makes the whole getter return null. A missing readerName falls
      // back to R12_NAME, so a present address with a null name gives an identifier named Square
      // Reader.
      R12 -> BleCardreaderIdentifier(
          address ?: return null,
          readerName ?: R12_NAME
      )

      X2 -> RemoteCardreaderIdentifier(X2_NAME)

      T2 -> InternalCardreaderIdentifier(T2_NAME)

      // UNKNOWN maps to an audio identifier named with R4_NAME, and any type not listed falls
      // through to null.
      UNKNOWN -> AudioCardreaderIdentifier(R4_NAME)

      else -> null
    }
  }

/**
 * Returns the `Cardreader` corresponding to this `CardReaderInfo` object.
 */
fun CardReaderInfo.getCardreader(cardreaders: Cardreaders): Cardreader {
  // The !! throws NullPointerException when cardReaderIdentifier is null, as for an R12 with no
  // address or an unlisted reader type, so callers must pass only info that yields an identifier.
  return cardreaders.cardreadersState.getCardreader(cardReaderIdentifier!!)
}

const val ECR_NAME = "Phone Reader"
const val R4_NAME = "Headset Reader"
const val R6_NAME = "Chip Reader"
const val R12_NAME = "Square Reader"
const val X2_NAME = "Square Register"
const val T2_NAME = "Square Terminal"
