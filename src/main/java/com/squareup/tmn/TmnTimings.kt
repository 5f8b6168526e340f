package com.squareup.tmn

/**
 * Records when each step of an e-money transaction happens, so slow steps can be found.
 */
interface TmnTimings {
  /** Records that [what] happened now. */
  fun event(what: What)

  /** Records that the buyer tapped a card, which starts a transaction's timings. */
  fun tapped()
}
