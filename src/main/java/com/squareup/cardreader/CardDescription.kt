package com.squareup.cardreader

import com.squareup.Card
import kotlinx.serialization.Serializable

/**
 * Minimal information about a card.
 */
@Serializable
data class CardDescription(
  val brand: Card.Brand,
  val last4: String,
  /**
   * A human-readable name for the card.
   * Not guaranteed to be present.
   */
  val name: String?
)
