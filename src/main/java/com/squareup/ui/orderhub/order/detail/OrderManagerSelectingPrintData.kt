/*
 * Screen model for choosing a printer: display data, a back callback, a single-printer selection
 * callback and a print-all callback.
 */
package com.squareup.ui.orderhub.order.detail

import com.squareup.workflow.pos.legacy.MarketScreen

data class OrderManagerSelectingPrintData(
  val displayData: OrderManagerSelectingPrinterData,
  val onBack: () -> Unit,
  val onPrinterSelected: (String) -> Unit,
  val printAll: () -> Unit
) : MarketScreen
