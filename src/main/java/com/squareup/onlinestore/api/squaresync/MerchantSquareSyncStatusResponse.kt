/*
 * Constructor defaults allow building it with any subset of fields; unset flags are false and the
 * location id is empty.
 */
package com.squareup.onlinestore.api.squaresync

data class MerchantSquareSyncStatusResponse(
  val initialSyncFinished: Boolean = false,
  val dtcOnly: Boolean = false,
  val hasPayLinks: Boolean = false,
  val syncImages: Boolean = false,
  val primaryLocationId: String = "",
)
