package com.squareup.cardreaders

import com.squareup.protos.client.tarkin.ReaderType

/**
 * R4, X2B and ECR have no tarkin type and throw here, so callers must leave them out first.
 */
internal fun CardreaderType.toTarkinType(): ReaderType = when (this) {
  CardreaderType.R4 -> throw UnsupportedOperationException("R4 does not use firmware or coredump.")
  CardreaderType.R6 -> ReaderType.R6
  CardreaderType.R12 -> ReaderType.R12
  CardreaderType.R12C -> ReaderType.R12C
  CardreaderType.R12D -> ReaderType.R12D
  CardreaderType.X2 -> ReaderType.X2
  CardreaderType.X2B -> throw UnsupportedOperationException("X2B is not supported yet.")
  CardreaderType.T2 -> ReaderType.T2
  CardreaderType.T2B -> ReaderType.T2B
  CardreaderType.ECR -> throw UnsupportedOperationException("ECR should skip firmware update.")
}
