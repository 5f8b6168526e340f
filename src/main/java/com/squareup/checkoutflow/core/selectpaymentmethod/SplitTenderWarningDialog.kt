package com.squareup.checkoutflow.core.selectpaymentmethod

import com.squareup.workflow.legacy.WorkflowInput
import com.squareup.workflow.pos.legacy.Screen

/**
 * Tells the merchant that the payment can't be split; it carries no data.
 */
object SplitTenderWarningDialog {

  @JvmField
  val KEY = Screen.Key<Unit, SplitTenderWarningDismissed>(SplitTenderWarningDialog::class.java.name)

  /** Sent via [Screen.workflow] when the dialog is closed, by OK or by cancelling. */
  object SplitTenderWarningDismissed
}

@Suppress("FunctionName")
fun SplitTenderWarningDialogScreen(
  input: WorkflowInput<SplitTenderWarningDialog.SplitTenderWarningDismissed>
): Screen<Unit, SplitTenderWarningDialog.SplitTenderWarningDismissed> =
  Screen(SplitTenderWarningDialog.KEY, Unit, input)
