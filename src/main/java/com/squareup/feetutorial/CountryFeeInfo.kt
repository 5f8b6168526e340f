package com.squareup.feetutorial

/** Configuration to control which screens to show in the fee tutorial. */
interface CountryFeeInfo {
  /** Returns the pages to show, listed in display order. */
  fun pages(): List<RatePage>
}
