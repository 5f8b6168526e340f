package com.squareup.feetutorial

/** Empty collection of screen configurations. Use this when there is no fee info to show. */
object NoFeeInfo : CountryFeeInfo {
  /**
   * A shared singleton: its zero pages mean no tour pages exist.
   */
  override fun pages() = emptyList<RatePage>()
}
