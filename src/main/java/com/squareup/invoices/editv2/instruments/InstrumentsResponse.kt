package com.squareup.invoices.editv2.instruments

import com.squareup.protos.client.instruments.InstrumentSummary

/**
 * The response for an instrument on file being fetched.
 */
sealed class InstrumentsResponse {

  /**
   * Return the instruments that have been fetched, if any.
   */
  val instrumentsList: List<InstrumentSummary>
    get() = when (this) {
      // Failure and never-fetched both read as an empty list, same as a Success with no
      // instruments; check the type to tell them apart.
      NoResponse, Error -> emptyList()
      is Success -> response
    }

  /**
   * Hasn't fetched instruments yet for this contact token.
   */
  object NoResponse : InstrumentsResponse()

  /**
   * Error fetching instruments on file.
   */
  object Error : InstrumentsResponse()

  /**
   * Successful instruments fetch
   *
   * [response] list of instruments, could be empty
   */
  data class Success(val response: List<InstrumentSummary>) : InstrumentsResponse()
}
