package com.squareup.printers

import com.squareup.settings.server.Features
import javax.inject.Inject

/**
 * Tells whether the printers V2 stack (the [PrinterScoutV2] scouts and the V2 tracker) runs in
 * place of the legacy scouts. This app binds only the no-op V2 pieces
 * ([LoggedInScopePrintersNoopModule], [NoOpHardwarePrinterTrackerV2]) and [features] carries no V2
 * flag, so the legacy stack stays in charge.
 */
class PrintersV2FlagProvider @Inject constructor(
  private val features: Features
) {
  fun isPrintersV2FlagEnabled(): Boolean = false
}
