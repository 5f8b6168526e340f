@file:JvmName("CardReaderInfoUtilKt")

package com.squareup.cardreaders

import com.squareup.cardreader.CardReaderInfo
import com.squareup.cardreader.CardReaderInfo.ConnectionType.AUDIO
import com.squareup.cardreader.CardReaderInfo.ConnectionType.BLE
import com.squareup.cardreader.CardReaderInfo.ConnectionType.BLUETOOTH
import com.squareup.cardreader.CardReaderInfo.ConnectionType.ECR
import com.squareup.cardreader.CardReaderInfo.ConnectionType.RPC
import com.squareup.cardreader.CardReaderInfo.ConnectionType.UNKNOWN

/**
 * The identifier of the reader that [this] describes, by how it is connected: wireless readers by
 * address and name, the others by name alone.
 */
val CardReaderInfo.cardReaderIdentifier: CardreaderIdentifier
  get() {
    val name = readerName ?: ""
    return when (connectionType!!) {
      BLE, BLUETOOTH -> CardreaderIdentifier.BleCardreaderIdentifier(address ?: "", name)
      AUDIO -> CardreaderIdentifier.AudioCardreaderIdentifier(name)
      RPC -> CardreaderIdentifier.RemoteCardreaderIdentifier(name)
      ECR -> CardreaderIdentifier.EmbeddedCardreaderIdentifier(name)
      UNKNOWN -> CardreaderIdentifier.InternalCardreaderIdentifier(name)
    }
  }

/** The reader [this] describes, in the latest state of [cardreaders], or null. */
fun CardReaderInfo.getCardreader(cardreaders: Cardreaders): Cardreader? =
  cardreaders.cardreadersState.getCardreader(cardReaderIdentifier)
