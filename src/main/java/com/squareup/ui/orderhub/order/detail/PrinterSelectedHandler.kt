/*
 * Handles a printer choice by station id: it finds the station in the SelectingPrinters state and
 * prints the props' order to that one station.
 */
package com.squareup.ui.orderhub.order.detail

internal class PrinterSelectedHandler(
  private val viewState: InternalState.SelectingPrinters,
  private val workflow: RealOrderManagerDetailsWorkflow,
  private val renderProps: OrderManagerDetailsProps
) : (String) -> Unit {
  override fun invoke(input: String) {
    // An id that matches no station prints nothing. If ids repeat, find takes the first match.
    viewState.stations.find { it.id == input }
        ?.let { selectedStation -> workflow.printOrder(renderProps.order, listOf(selectedStation)) }
  }
}
