package com.squareup.checkout.v2.data.cardreader

import kotlinx.coroutines.flow.Flow

import mortar.Scoped

/**
 * Aggregates card reader events and makes them accessible throughout the application.
 */
interface CardReaderEventStore : Scoped {

  /**
   * Card reader events emitted at an application level.
   */
  val sellerCardReaderEvents: Flow<SellerCardReaderEvent>

  /**
   * Tracks chip card insertion as a signal from the attached readers.
   */
  val cardInserted: Flow<Boolean>
}
