package com.squareup.consent

import com.squareup.container.inversion.LogsNavigation
import com.squareup.container.inversion.PosCardContainerScreen
import com.squareup.container.inversion.PosMarketModalContainerScreen
import com.squareup.container.inversion.PosSheetContainerScreen
import com.squareup.ui.market.workflow.modals.DialogModalScreen
import com.squareup.workflow1.ui.modal.AlertContainerScreen

/**
 * Shows the consent banner as a dialog modal over [base].
 */
fun ConsentBannerScreen.asMarketStyleGate(
  base: Any
): AlertContainerScreen<PosCardContainerScreen<PosMarketModalContainerScreen<PosSheetContainerScreen<Any, LogsNavigation<*>>, LogsNavigation<*>>, LogsNavigation<*>>> {
  // Base sits in a sheet, the banner is the only modal above it, and card and alert layers wrap
  // both; reordering requires changing the return type.
  return AlertContainerScreen(
    PosCardContainerScreen(
      PosMarketModalContainerScreen(
        PosSheetContainerScreen(base),
        listOf(DialogModalScreen(LogsNavigation(this)))
      ),
    )
  )
}
