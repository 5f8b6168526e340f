package com.squareup.x2

/**
 * Tells whether the app runs on the maker's own seller hardware, where some flows (card dips for
 * customers, buyer-facing screens) take another path.
 */
interface BadMaybeSquareDeviceCheck {
  /** True on the maker's own seller hardware. */
  fun badIsHodorCheck(): Boolean
}
