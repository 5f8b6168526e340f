package com.squareup.cardreaders

/**
 * Ways in which LCR can fail.
 */
enum class LcrFailure {
  BackendFailed,
  UnknownReaderType,
  FeatureFlagsFailed,
  R6NotAllowed
}
