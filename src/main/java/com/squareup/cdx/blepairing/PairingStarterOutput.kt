package com.squareup.cdx.blepairing

/** The pairing flow ended, whether a reader was paired or the seller left. */
object PairingStarterOutput
