package com.squareup.cardreaders

import com.squareup.protos.client.bills.CardData
import com.squareup.wavpool.swipe.ReaderTypeProvider

/**
 * The type of the reader the LCR reported, shared by a reader's backend and its LCR
 * initialization. Unknown until the reader says what it is.
 */
class LcrReaderTypeProvider : ReaderTypeProvider {
  @Volatile private var readerType: CardData.ReaderType = CardData.ReaderType.UNKNOWN

  override fun getReaderType(): CardData.ReaderType = readerType

  fun setCardreaderType(type: CardreaderType) {
    readerType = when (type) {
      CardreaderType.R4 -> CardData.ReaderType.R4
      CardreaderType.R6 -> CardData.ReaderType.R6
      CardreaderType.R12 -> CardData.ReaderType.R12
      CardreaderType.R12C -> CardData.ReaderType.R12C
      CardreaderType.R12D -> CardData.ReaderType.R12D
      CardreaderType.X2 -> CardData.ReaderType.X2
      CardreaderType.X2B -> CardData.ReaderType.X2B
      CardreaderType.T2 -> CardData.ReaderType.T2
      CardreaderType.T2B -> CardData.ReaderType.T2B
      CardreaderType.ECR -> CardData.ReaderType.UNKNOWN
    }
  }
}
