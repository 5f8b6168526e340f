package com.squareup.cardreaders

import com.squareup.protos.client.tarkin.ReaderType

private const val WORKER_KEY = "init_worker"

internal fun CardreaderType.toTarkinReaderType(): ReaderType {
  // R4 and ECR have no tarkin type, so they throw. The exhaustive when makes a new CardreaderType
  // fail to compile until it is mapped here.
  return when (this) {
    CardreaderType.R4,
    CardreaderType.ECR -> throw IllegalArgumentException("Invalid reader type for tarkin: $this")
    CardreaderType.R6 -> ReaderType.R6
    CardreaderType.R12 -> ReaderType.R12
    CardreaderType.R12C -> ReaderType.R12C
    CardreaderType.R12D -> ReaderType.R12D
    CardreaderType.X2 -> ReaderType.X2
    CardreaderType.T2 -> ReaderType.T2
    CardreaderType.T2B -> ReaderType.T2B
    CardreaderType.X2B -> ReaderType.X2B
  }
}
