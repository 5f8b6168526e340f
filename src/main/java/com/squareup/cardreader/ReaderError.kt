package com.squareup.cardreader

import com.squareup.cardreader.lcr.CrsReaderError
import kotlinx.serialization.Serializable

/** An error a smart reader reports about itself, as the app names it. */
@Serializable
enum class ReaderError {
  TOUCH_PANEL_SECURITY_EVENT
}

fun CrsReaderError.toPosEnum(): ReaderError = when (this) {
  CrsReaderError.READER_ERROR_TOUCH_PANEL_SECURITY_EVENT -> ReaderError.TOUCH_PANEL_SECURITY_EVENT
}
