package com.squareup.btscan

/** Tells a running Bluetooth search's device stream to end. */
internal object StopSearch
