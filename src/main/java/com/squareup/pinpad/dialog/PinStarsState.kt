package com.squareup.pinpad.dialog

/** What the PIN pad's row of stars shows: one star for each digit entered so far. */
data class PinStarsState(val digitCount: Int)
