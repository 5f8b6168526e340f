package com.squareup.payment

/**
 * A contact detail of the buyer kept on file by the server: its [id], by which a receipt can be
 * sent to it, and the masked [value] that may be shown.
 */
data class Obfuscated<T>(
  val id: String?,
  val value: T
)
