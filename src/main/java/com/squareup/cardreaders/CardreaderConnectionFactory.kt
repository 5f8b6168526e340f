package com.squareup.cardreaders

/** Makes the [CardreaderConnector] for a reader, by the kind of reader it is. */
interface CardreaderConnectionFactory {
  fun create(
    cardreaderIdentifier: CardreaderIdentifier,
    cardreaderInitParameters: CardreaderInitParameters
  ): CardreaderConnector
}
