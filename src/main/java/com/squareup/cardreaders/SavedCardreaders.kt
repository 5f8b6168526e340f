package com.squareup.cardreaders

import com.squareup.cardreaders.CardreaderIdentifier.BleCardreaderIdentifier

/** The Bluetooth readers the app reconnects to on start, kept as JSON between runs. */
data class SavedCardreaders(val cardreaders: Set<SavedCardreader>) {
  companion object {
    @JvmField val NULL = SavedCardreaders(emptySet())
  }
}

data class SavedCardreader(
  val identifier: BleCardreaderIdentifier,
  val metadata: SavedCardreaderMetadata
)

/** What the app knows of a saved reader besides its identifier. */
data class SavedCardreaderMetadata(val lastConnectionSuccessUtcMillis: Long? = null)

/** Keeps the saved readers. */
interface CardreaderStore {
  /** The readers saved now. */
  fun savedCardreaders(): io.reactivex.Single<SavedCardreaders>

  fun storeCardreaders(cardreaders: SavedCardreaders)
}
