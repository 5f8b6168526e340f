package com.squareup.cardreaders

import com.squareup.cardreader.ReaderMessage.ReaderOutput.SystemFeatureOutput.ReaderErrorReceived

/** The reader's latest reported error, or null while it has reported none. */
data class ReaderEventState(val lastReaderError: ReaderErrorReceived? = null)
