package com.squareup.cardreader

import kotlinx.serialization.Serializable

/** Why the reader's system feature could not start. */
@Serializable
enum class SystemFeatureErrorType {
  NOT_INITIALIZED,
  ALREADY_INITIALIZED,
  NO_READER,
  CALL_UNEXPECTED
}
