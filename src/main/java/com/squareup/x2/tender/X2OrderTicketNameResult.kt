package com.squareup.x2.tender

/**
 * Where the buyer's side of a Square device has got to in reading the cardholder's name for an
 * order ticket: its [state] and, once it has succeeded, the [name] read.
 */
data class X2OrderTicketNameResult @JvmOverloads constructor(
  val state: State,
  val name: String? = null
) {
  enum class State {
    DEFAULT,
    LOADING,
    FAILURE,
    SUCCESS,
    CHIP_CARD_SWIPED,
    SWIPE_STRAIGHT,
    CHIP_CARD_REMOVED
  }
}
