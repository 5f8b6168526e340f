package com.squareup.cardreader

import kotlinx.serialization.Serializable

/** The id a remote reader is known by, the same for as long as the reader is visible. */
@Serializable
data class ReaderId(val value: String)
