/*
 * Rendering for the printer-not-available alert, carrying the callback that receives its events.
 * Binding registers the dialog for this screen class and passes the screen stream, widened to
 * Screen<*, *>, to the injected factory.
 */
package com.squareup.ui.orderhub.alerts

import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.Screen

data class OrderHubPrinterNotAvailableScreen(
  val onEvent: (Event) -> Unit
) : LayerRendering {

  sealed class Event {
    object ClickOkButton: Event()
  }

  class Binding(factory: OrderHubPrinterNotAvailableDialogFactory.Factory)
    : BasePosViewBuilder.DialogBinding by BasePosViewBuilder.bindDialog(
      OrderHubPrinterNotAvailableScreen::class,
      { screens -> factory.build(screens.map<Screen<*, *>> { it }) }
  )
}
