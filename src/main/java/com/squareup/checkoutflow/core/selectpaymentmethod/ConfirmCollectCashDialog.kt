/*
 * Defines the screen key, events and string resources for a dialog that confirms a cash tender,
 * plus a builder that pairs screen data with a workflow input. ConfirmCollectCashDialogFactory
 * reads this data to build the dialog and sends one of the two events back.
 */
package com.squareup.checkoutflow.core.selectpaymentmethod

import com.squareup.checkoutflow.core.selectpaymentmethod.impl.R
import com.squareup.protos.common.Money
import com.squareup.sqwidgets.R as sqwidgetsR
import com.squareup.workflow.legacy.WorkflowInput
import com.squareup.workflow.pos.legacy.Screen

/**
 * Asks the merchant to confirm collecting the tendered cash amount.
 */
object ConfirmCollectCashDialog {

  /**
   * The key is named after this object's class name, so it identifies this dialog type.
   */
  @JvmField
  val KEY = Screen.Key<ScreenData, Event>(
      ConfirmCollectCashDialog::class.java.name
  )

  /** Sent via [Screen.workflow]. */
  sealed class Event {
    object DismissCollectCash : Event()
    // Carries the amount back, so the workflow receives the amount that was confirmed.
    class ConfirmCollectCash(val tenderedAmount: Money) : Event()
  }

  /**
   * Only the amount varies; the title, message and button labels are fixed resource ids.
   */
  class ScreenData(val tenderedAmount: Money) {
    val title = R.string.confirm_collect_cash_title
    val message = R.string.confirm_collect_cash_message
    val positiveButton = sqwidgetsR.string.dialog_okay
    val negativeButton = sqwidgetsR.string.dialog_cancel
  }
}

@Suppress("FunctionName")
fun ConfirmCollectCashDialogScreen(
  data: ConfirmCollectCashDialog.ScreenData,
  input: WorkflowInput<ConfirmCollectCashDialog.Event>
): Screen<ConfirmCollectCashDialog.ScreenData, ConfirmCollectCashDialog.Event> =
  Screen(ConfirmCollectCashDialog.KEY, data, input)
