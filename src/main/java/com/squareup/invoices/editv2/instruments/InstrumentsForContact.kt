/*
 * Pairs a contact token with the instruments response last fetched for it.
 */
package com.squareup.invoices.editv2.instruments

/**
 * A null token marks the store's cleared, empty state.
 */
internal data class InstrumentsForContact(
  val contactToken: String?,
  val instrumentsResponse: InstrumentsResponse
)
