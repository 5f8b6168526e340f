/*
 * Runs the add-money-by-debit-card flow as a two-state workflow that picks one child workflow to
 * render and turns each child's output into an AddMoneyResult or a state change. In the
 * linked-card state, a card pending verification shows the pending-source child, and any other
 * card info leads to amount entry. Submitting an amount switches to the submitting state, which
 * renders the submit child with that amount and the card's instrument token. State is saved as a
 * parcelable snapshot, and on restore a saved submitting state falls back to the linked-card
 * state.
 */
package com.squareup.balance.transferin.debitcard

import com.squareup.balance.transferin.AddMoneyResult
import com.squareup.balance.transferin.AddMoneyResult.GoToAddFundingSource
import com.squareup.balance.transferin.AddMoneyResult.MoneyAddedSuccessfully
import com.squareup.balance.transferin.AddMoneyResult.MoneyCouldNotBeAdded
import com.squareup.balance.transferin.AddMoneyResult.ReturnFromAddMoney
import com.squareup.balance.transferin.AddMoneyResult.ShowDepositSettings
import com.squareup.balance.transferin.LinkedCardInfo.AvailableCard
import com.squareup.balance.transferin.LinkedCardInfo.PendingVerificationCard
import com.squareup.balance.transferin.debitcard.AddMoneyDebitCardState.HandlingLinkedCard
import com.squareup.balance.transferin.debitcard.AddMoneyDebitCardState.SubmittingAmount
import com.squareup.balance.transferin.enteramount.EnterAmountProps
import com.squareup.balance.transferin.enteramount.EnterAmountResult
import com.squareup.balance.transferin.enteramount.EnterAmountResult.AddFundingSource
import com.squareup.balance.transferin.enteramount.EnterAmountResult.BackFromEnterAmount
import com.squareup.balance.transferin.enteramount.EnterAmountResult.GoToDepositSettings
import com.squareup.balance.transferin.enteramount.EnterAmountResult.SubmitAmount
import com.squareup.balance.transferin.enteramount.EnterAmountWorkflow
import com.squareup.balance.transferin.pendingsource.PendingSourceWorkflow
import com.squareup.balance.transferin.submitamount.SubmitAmountProps
import com.squareup.balance.transferin.submitamount.SubmitAmountResult.FailedAddingFunds
import com.squareup.balance.transferin.submitamount.SubmitAmountResult.ReturnFromSubmitAmount
import com.squareup.balance.transferin.submitamount.SubmitAmountResult.SucceededAddingFunds
import com.squareup.balance.transferin.submitamount.SubmitAmountWorkflow
import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.renderChild
import com.squareup.workflow1.ui.toParcelable
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject

/**
 * The three child workflows are injected, and each is rendered only in its own state branch.
 */
internal class AddMoneyDebitCardWorkflow @Inject constructor(
    private val pendingSourceWorkflow: PendingSourceWorkflow,
    private val enterAmountWorkflow: EnterAmountWorkflow,
    private val submitAmountWorkflow: SubmitAmountWorkflow
) : StatefulWorkflow<AddMoneyDebitCardProps, AddMoneyDebitCardState, AddMoneyResult, Map<PosLayering, Screen<*, *>>>() {
  /**
   * A null snapshot makes the whole chain null, so a fresh start always begins in
   * HandlingLinkedCard.
   */
  override fun initialState(
    props: AddMoneyDebitCardProps,
    snapshot: Snapshot?
  ) = snapshot?.toParcelable<AddMoneyDebitCardState>()
      ?.let(::checkForPersistedSubmittingAmount)
      ?: HandlingLinkedCard

  override fun render(
    renderProps: AddMoneyDebitCardProps,
    renderState: AddMoneyDebitCardState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    return when (renderState) {
      is HandlingLinkedCard -> when (renderProps.linkedCardInfo) {
        // Any output from the pending-source child ends this flow with ReturnFromAddMoney; no
        // amount can be entered for an unverified card.
        PendingVerificationCard -> context.renderChild(
            child = pendingSourceWorkflow,
            handler = { action { setOutput(ReturnFromAddMoney) } }
        )
        else -> {
          // Only an AvailableCard supplies card details, so every other linked-card value reaches
          // amount entry as null.
          val cardInfo =
            if (renderProps.linkedCardInfo is AvailableCard) renderProps.linkedCardInfo.cardInfo
            else null

          context.renderChild(
              child = enterAmountWorkflow,
              props =
              EnterAmountProps(
                  renderProps.upIcon, cardInfo, renderProps.minAllowedAmount,
                  renderProps.maxAllowedAmount
              ),
              handler = { output: EnterAmountResult ->
                action {
                  // Back, add-funding-source and deposit-settings outputs each leave the flow
                  // through a matching result, while a submitted amount keeps the flow running.
                  when (output) {
                    BackFromEnterAmount -> setOutput(ReturnFromAddMoney)
                    AddFundingSource -> setOutput(GoToAddFundingSource)
                    GoToDepositSettings -> setOutput(ShowDepositSettings)
                    is SubmitAmount -> {
                      // The chosen card must carry an instrument token, since the not-null
                      // assertion throws a NullPointerException when it is null.
                      setState(
                          SubmittingAmount(output.amount, output.cardInfo.instrument_token!!)
                      )
                    }
                  }
                }
              }
          )
        }
      }

      is SubmittingAmount -> context.renderChild(
          child = submitAmountWorkflow,
          props = SubmitAmountProps(renderState.amount, renderState.instrumentToken),
          handler = { output ->
            action {
              // Every submit outcome ends the flow by emitting a result without changing state,
              // for example a failed transfer becomes MoneyCouldNotBeAdded.
              when (output) {
                ReturnFromSubmitAmount -> setOutput(ReturnFromAddMoney)
                FailedAddingFunds -> setOutput(MoneyCouldNotBeAdded)
                SucceededAddingFunds -> setOutput(MoneyAddedSuccessfully)
              }
            }
          }
      )
    }
  }

  /**
   * The snapshot holds the full state, including any amount and token, which initialState reads
   * back on restore.
   */
  override fun snapshotState(state: AddMoneyDebitCardState): Snapshot =
    state.toSnapshot() // Keeps track of which screen we're on

  // A restored submission is not resumed; the flow restarts from the linked card.
  private fun checkForPersistedSubmittingAmount(savedState: AddMoneyDebitCardState) =
    when (savedState) {
      is SubmittingAmount -> HandlingLinkedCard
      else -> savedState
    }
}
