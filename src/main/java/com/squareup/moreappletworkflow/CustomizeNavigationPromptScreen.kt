package com.squareup.moreappletworkflow

import com.squareup.container.inversion.LogsNavigation
import com.squareup.container.inversion.PosCardContainerScreen
import com.squareup.container.inversion.PosMarketModalContainerScreen
import com.squareup.container.inversion.PosSheetContainerScreen
import com.squareup.ui.market.workflow.modals.DialogModalScreen
import com.squareup.workflow1.ui.modal.AlertContainerScreen

/**
 * Puts base in a sheet, then card and alert containers, with this screen as the only modal dialog,
 * wrapped for navigation logging.
 */
internal fun CustomizeNavigationPromptScreen.asMarketStyleDialog(
  base: Any
): AlertContainerScreen<PosCardContainerScreen<PosMarketModalContainerScreen<PosSheetContainerScreen<Any, LogsNavigation<*>>, LogsNavigation<*>>, LogsNavigation<*>>> =
  AlertContainerScreen(
    PosCardContainerScreen(
      PosMarketModalContainerScreen(
        PosSheetContainerScreen(base),
        listOf(
          DialogModalScreen(
            LogsNavigation(this)
          )
        )
      )
    )
  )
