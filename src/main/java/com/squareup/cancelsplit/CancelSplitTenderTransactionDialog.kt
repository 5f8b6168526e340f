package com.squareup.cancelsplit

import androidx.annotation.StringRes
import com.squareup.workflow.legacy.WorkflowInput
import com.squareup.workflow.pos.legacy.Screen

/**
 * Asks the merchant to confirm cancelling a transaction that already has tenders.
 */
object CancelSplitTenderTransactionDialog {

  @JvmField
  val KEY = Screen.Key<ScreenData, Event>(CancelSplitTenderTransactionDialog::class.java.name)

  /** Sent via [Screen.workflow]. */
  enum class Event {
    CONFIRM_CANCEL_SPLIT_TENDER_TRANSACTION,
    DISMISS_CANCEL_SPLIT_TENDER_TRANSACTION
  }

  /**
   * Text fields are string resource ids. [amountPaid], when set, fills the title's `amount`
   * placeholder.
   */
  class ScreenData(
    @StringRes val positiveButton: Int,
    @StringRes val negativeButton: Int,
    @StringRes val title: Int,
    @StringRes val message: Int,
    val amountPaid: String?
  )

  @JvmStatic
  fun forJava(data: ScreenData, input: WorkflowInput<Event>): Screen<ScreenData, Event> =
    CancelSplitTenderTransactionDialogScreen(data, input)
}

@Suppress("FunctionName")
fun CancelSplitTenderTransactionDialogScreen(
  data: CancelSplitTenderTransactionDialog.ScreenData,
  input: WorkflowInput<CancelSplitTenderTransactionDialog.Event>
): Screen<CancelSplitTenderTransactionDialog.ScreenData, CancelSplitTenderTransactionDialog.Event> =
  Screen(CancelSplitTenderTransactionDialog.KEY, data, input)
