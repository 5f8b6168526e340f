package com.squareup.tenderpayment

import android.os.Parcelable
import com.squareup.checkoutflow.core.selectpaymentmethod.RestartSelectMethodWorkflowData
import com.squareup.checkoutflow.payother.PayOtherInput
import com.squareup.checkoutflow.selecttender.tenderoption.TenderOption
import com.squareup.checkoutflow.selecttender.tenderoption.TenderOptionInput
import kotlinx.parcelize.Parcelize

/** Where the tender payment workflow is; kept in its snapshot as a parcelable. */
sealed class TenderPaymentWorkflowState : Parcelable {
  /** The select method screens show, with the readers waiting for a card. */
  @Parcelize
  data class InSelectMethod(
    val restartSelectMethodWorkflowData: RestartSelectMethodWorkflowData,
    val readerToastData: ReaderToastData
  ) : TenderPaymentWorkflowState()

  /** The card's number is typed in, with the readers still waiting for a card. */
  @Parcelize
  data class InManualCardEntry(
    val restartSelectMethodWorkflowData: RestartSelectMethodWorkflowData,
    val readerToastData: ReaderToastData,
    val canShowTenderSelectionScreen: Boolean
  ) : TenderPaymentWorkflowState()

  /** A payment with another tender is recorded. */
  @Parcelize
  data class InPayOther(
    val input: PayOtherInput
  ) : TenderPaymentWorkflowState()

  /** The workflow of the tender option registered under [key] runs. */
  @Parcelize
  data class InTenderOption(
    val key: TenderOption.TenderOptionKey,
    val input: TenderOptionInput
  ) : TenderPaymentWorkflowState()

  /** The cash the buyer handed over is typed in. */
  @Parcelize
  object InCustomCash : TenderPaymentWorkflowState()

  /** This state with [readerToastData] to show; states without the readers stay as they are. */
  fun copyWithReaderToastData(readerToastData: ReaderToastData): TenderPaymentWorkflowState =
    when (this) {
      is InSelectMethod -> copy(readerToastData = readerToastData)
      is InManualCardEntry -> copy(readerToastData = readerToastData)
      else -> this
    }
}
