package com.squareup.checkoutflow.core.cash

import com.squareup.protos.common.Money
import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.text.WorkflowEditableText
import com.squareup.workflow1.Workflow

/** The cash tender screen: the seller types the cash the buyer handed over. */
interface PayCashWorkflow : Workflow<PayCashProps, PayCashOutput, LayerRendering>

/** [amountDue] is what the cash pays for, in the payment [paymentId]. */
data class PayCashProps(
  val amountDue: Money,
  val paymentId: String
)

sealed class PayCashOutput {
  /** The seller left the screen. */
  object Canceled : PayCashOutput()

  /** The buyer handed over [tenderedAmount] in cash. */
  data class CashTendered(val tenderedAmount: Money) : PayCashOutput()

  /** The typed amount changed to [amount], in the currency's smallest unit. */
  data class AmountEntered(val amount: Long) : PayCashOutput()
}

/**
 * The cash tender screen: [enteredAmount] is the field the seller types into; the tender button
 * works only while [onTenderClicked] is set.
 */
data class PayCashScreen(
  val title: TextModel<CharSequence>,
  val hint: TextModel<CharSequence>,
  val enteredAmount: WorkflowEditableText,
  val onTenderClicked: (() -> Unit)?,
  val onBack: () -> Unit
) : LayerRendering
