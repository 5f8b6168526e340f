package com.squareup.checkoutflow.selecttender.tenderoption

import com.squareup.analytics.RegisterTapName
import com.squareup.container.PosLayering
import com.squareup.protos.common.Money
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/**
 * A tender option of the payment method selection: its row (title, enabled state and value, each
 * worked out from the sale's [DisplayData]), the tap it logs, what selecting it does, and the
 * workflow that takes the tender.
 */
data class UpdatedTenderOption(
  val tapName: RegisterTapName,
  val titleStrategy: (DisplayData) -> String,
  val isEnabledStrategy: (DisplayData) -> Boolean,
  val workflow: Workflow<TenderOptionInput, TenderOptionResult, Map<PosLayering, Screen<*, *>>>,
  val onTenderSelected: () -> TenderSelectedAction = { TenderSelectedAction.LaunchWorkflow },
  val valueStrategy: (DisplayData) -> TenderOptionValue = { TenderOptionValue.NoTenderOptionValue }
) {
  /** The state of the sale and the device that a row is drawn from. */
  data class DisplayData(
    val amountToCollect: Money,
    val isSplitTender: Boolean,
    val isConnectedToInternet: Boolean,
    val isInOfflineMode: Boolean,
    val isTakingPaymentForInvoice: Boolean,
    val cashAppBuyerDisplay: String?,
    val transactionMaximum: Money,
    val transactionMinimum: Money,
    val offlineModeSupported: Boolean
  )

  /** What a row shows beside its title. */
  sealed class TenderOptionValue {
    object NoTenderOptionValue : TenderOptionValue()

    /** A text shown as the row's value. */
    data class TenderOptionLabelValue(val text: String) : TenderOptionValue()

    /** A text shown as the row's primary action. */
    data class TenderOptionActionValue(val text: String) : TenderOptionValue()
  }

  /** What selecting the option does. */
  sealed class TenderSelectedAction {
    /** Runs the option's [workflow]. */
    object LaunchWorkflow : TenderSelectedAction()

    /** Skips the workflow and ends the option with [result] at once. */
    data class HandleResult(val result: TenderOptionResult) : TenderSelectedAction()
  }
}
