package com.squareup.checkoutflow.core.selectpaymentmethod

import com.squareup.protos.common.Money
import com.squareup.workflow.legacy.WorkflowInput
import com.squareup.workflow.pos.legacy.Screen

/**
 * Asks the merchant to confirm charging a customer's card on file.
 */
object ConfirmChargeCardOnFileDialog {

  @JvmField
  val KEY = Screen.Key<ScreenData, Event>(ConfirmChargeCardOnFileDialog::class.java.name)

  /** Sent via [Screen.workflow]. */
  sealed class Event {
    /** Charge [amountDue] to the card stored as [instrumentToken]. */
    class ChargeCardOnFile(val amountDue: Money, val instrumentToken: String) : Event()

    object DoNotChargeCardOnFile : Event()
  }

  /** The amount, the card to charge, and the customer and card named in the message. */
  class ScreenData(
    @JvmField val amountDue: Money,
    @JvmField val instrumentToken: String,
    @JvmField val customerName: String,
    @JvmField val cardNameAndNumber: String
  )
}

@Suppress("FunctionName")
fun ConfirmChargeCardOnFileDialogScreen(
  data: ConfirmChargeCardOnFileDialog.ScreenData,
  input: WorkflowInput<ConfirmChargeCardOnFileDialog.Event>
): Screen<ConfirmChargeCardOnFileDialog.ScreenData, ConfirmChargeCardOnFileDialog.Event> =
  Screen(ConfirmChargeCardOnFileDialog.KEY, data, input)
