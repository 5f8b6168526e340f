/*
 * Lets the user enter an amount to transfer in, shown as a sheet, and asks for a debit card in a
 * dialog when none is linked. Callbacks on each screen send actions to the workflow's sink. A
 * submit with a card finishes the workflow with the amount and card; a submit without one switches
 * to the dialog state. Cancelling the dialog returns to amount entry, and every other callback
 * finishes the workflow with a fixed result for the parent to handle.
 */
package com.squareup.balance.transferin.enteramount

import com.squareup.balance.core.utility.formattedBrandAndUnmaskedDigits
import com.squareup.balance.transferin.enteramount.EnterAmountResult.AddFundingSource
import com.squareup.balance.transferin.enteramount.EnterAmountResult.BackFromEnterAmount
import com.squareup.balance.transferin.enteramount.EnterAmountResult.GoToDepositSettings
import com.squareup.balance.transferin.enteramount.EnterAmountResult.SubmitAmount
import com.squareup.balance.transferin.enteramount.EnterAmountScreen.DebitCardSource
import com.squareup.balance.transferin.enteramount.EnterAmountState.ShowingDebitCardRequiredDialog
import com.squareup.balance.transferin.enteramount.EnterAmountState.ShowingEnterAmount
import com.squareup.container.PosLayering
import com.squareup.container.PosLayering.DIALOG
import com.squareup.container.PosLayering.SHEET
import com.squareup.container.toPosLayer
import com.squareup.protos.client.deposits.CardInfo
import com.squareup.protos.common.Money
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Sink
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import javax.inject.Inject

class EnterAmountWorkflow @Inject constructor() : StatefulWorkflow<
  EnterAmountProps,
  EnterAmountState,
  EnterAmountResult,
  Map<PosLayering, Screen<*, *>>
  >() {

  /**
   * The snapshot is ignored, so the workflow always starts on the amount entry screen.
   */
  override fun initialState(
    props: EnterAmountProps,
    snapshot: Snapshot?
  ): EnterAmountState = ShowingEnterAmount

  override fun render(
    renderProps: EnterAmountProps,
    renderState: EnterAmountState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    val sink = context.actionSink
    return when (renderState) {
      // Only the sheet layer is filled here; no dialog is shown.
      ShowingEnterAmount -> enterAmountScreen(renderProps, sink).toPosLayer(SHEET)
      // The dialog state still renders the amount sheet beneath the dialog.
      ShowingDebitCardRequiredDialog -> renderProps.showDebitCardRequiredScreen(sink)
    }
  }

  /**
   * @param props [EnterAmountProps].
   * @param sink A sink to the [EnterAmountWorkflow]. The screen's callbacks
   * send their actions to it.
   */
  private fun enterAmountScreen(
    props: EnterAmountProps,
    sink: Sink<Action>
  ) = EnterAmountScreen(
    displayData = EnterAmountScreen.ScreenData(
      upIcon = props.upIcon,
      minAllowedAmount = props.minAllowedAmount,
      maxAllowedAmount = props.maxAllowedAmount,
      debitCardSource = props.cardInfo.let {
        // With no card on the props, the screen shows the unsourced variant, and a submit from it
        // leads to the dialog.
        if (it == null) {
          DebitCardSource.Unsourced
        } else {
          DebitCardSource.Sourced(it.formattedBrandAndUnmaskedDigits)
        }
      }
    ),
    onSubmit = { amount -> sink.send(Action.Submit(amount, props.cardInfo)) },
    onAddFundingSource = { sink.send(Action.FinishWith(AddFundingSource)) },
    onBack = { sink.send(Action.FinishWith(BackFromEnterAmount)) },
    onDepositSettingsTapped = { sink.send(Action.FinishWith(GoToDepositSettings)) },
  ).asLegacyScreen()

  private fun EnterAmountProps.showDebitCardRequiredScreen(
    sink: Sink<Action>
  ): Map<PosLayering, Screen<*, *>> {
    // The same amount screen is rebuilt so it stays visible under the dialog, wired to the same
    // sink.
    val amountScreen = enterAmountScreen(this, sink)

    val dialogScreen = DebitCardRequiredDialogScreen(
      onLinkCard = { sink.send(Action.FinishWith(AddFundingSource)) },
      onCancel = { sink.send(Action.CloseDebitCardRequiredDialog) }
    ).asLegacyScreen()

    // Only the sheet and dialog layers are set, so other layers stay empty.
    return PosLayering.partial(
      SHEET to amountScreen,
      DIALOG to dialogScreen
    )
  }

  /**
   * State is not saved, which matches initialState ignoring the snapshot.
   */
  override fun snapshotState(state: EnterAmountState): Snapshot? = null

  private sealed class Action : WorkflowAction<EnterAmountProps, EnterAmountState, EnterAmountResult>() {

    data class Submit(val amount: Money, val cardInfo: CardInfo?) : Action()

    data class FinishWith(val result: EnterAmountResult) : Action()

    object CloseDebitCardRequiredDialog : Action()

    override fun Updater.apply() {
      /**
       * Submit and FinishWith can emit output, while CloseDebitCardRequiredDialog only changes
       * state.
       */
      when (this@Action) {
        CloseDebitCardRequiredDialog -> {
          state = ShowingEnterAmount
        }
        is FinishWith -> {
          setOutput(result)
        }
        is Submit -> {
          // Without a debit card the amount can't be submitted; ask for one instead.
          if (cardInfo != null) {
            // cardInfo is smart-cast to non-null here, so SubmitAmount always carries a card.
            setOutput(SubmitAmount(amount, cardInfo))
          } else {
            // For example, a Submit with a null card renders the dialog. Cancel then returns to
            // amount entry, and Link card finishes with AddFundingSource.
            state = ShowingDebitCardRequiredDialog
          }
        }
      }
    }
  }
}
