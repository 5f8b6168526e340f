package com.squareup.separatedprintouts.api

/** How the separated printouts flow ended. */
sealed class SeparatedPrintoutsResult {
  /** The printouts were printed, or the merchant skipped them. */
  object Finished : SeparatedPrintoutsResult()
}
