/*
 * Turns a PackingSlipsScreen into a status panel: the message shows a failure, says no items are
 * selected, or counts the slips. The print action is offered only when there are slips and no
 * request is running.
 */
package com.squareup.packing.slips

import com.squareup.ui.orderhub.order.bindStatusPanel
import com.squareup.workflow.pos.BasePosViewBuilder
import javax.inject.Inject

/** Shows [PackingSlipsScreen] as a plain panel. */
class RealPackingSlipsViewBuilder @Inject constructor() : BasePosViewBuilder(
  bindStatusPanel(PackingSlipsScreen::class.java) { panel, screen ->
    val res = panel.view.resources
    val message = when (screen.status) {
      PackingSlipsScreen.Status.FAILED -> res.getString(R.string.packing_slip_print_toast_error)
      // READY and CREATING show the same message. Zero slips means no items were selected;
      // otherwise the slip count fills the plural-ready packages string.
      PackingSlipsScreen.Status.CREATING, PackingSlipsScreen.Status.READY ->
        if (screen.numberOfPackingSlips == 0) {
          res.getString(R.string.packing_slip_print_no_items_selected)
        } else {
          res.getString(R.string.packing_slip_packages, screen.numberOfPackingSlips)
        }
    }
    panel.show(
      titleText = res.getString(R.string.packing_slip_print_header),
      messageText = message,
      primaryLabel = if (screen.status == PackingSlipsScreen.Status.CREATING ||
        screen.numberOfPackingSlips == 0
      ) {
        // Passing a null primary label while a request runs or with zero slips leaves only cancel
        // on offer. FAILED with slips keeps print, so it can be tried again.
        null
      } else {
        res.getString(R.string.packing_slip_print_multiple)
      },
      onPrimary = screen.onPrint,
      secondaryLabel = res.getString(android.R.string.cancel),
      onSecondary = screen.onCancel
    )
  },
), PackingSlipsViewBuilder
