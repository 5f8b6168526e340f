/*
 * Runs a three-step transfer-out flow (building, confirming and transferring) by rendering one
 * child workflow for the current state. Each child's output either becomes a new state or becomes
 * an output that ends this workflow. The amount, activity type and fee move along in the state
 * from one step to the next. The deposit snapshot and bank settings are read fresh from props on
 * every render. State is restored from a snapshot when one is present; otherwise the transfer type
 * picks the first step.
 */
package com.squareup.balance.transferout

import com.squareup.balance.transferout.TransferOutProps.TransferType.FULL
import com.squareup.balance.transferout.TransferOutProps.TransferType.PARTIAL
import com.squareup.balance.transferout.TransferOutState.BuildingTransfer
import com.squareup.balance.transferout.TransferOutState.ConfirmingTransfer
import com.squareup.balance.transferout.TransferOutState.Transferring
import com.squareup.balance.transferout.buildtransfer.BuildTransferOutput.ConfirmTransfer
import com.squareup.balance.transferout.buildtransfer.BuildTransferOutput.LinkBankAccount
import com.squareup.balance.transferout.buildtransfer.BuildTransferOutput.LinkDebitCard
import com.squareup.balance.transferout.buildtransfer.BuildTransferOutput.TransferCanceled
import com.squareup.balance.transferout.buildtransfer.BuildTransferProps
import com.squareup.balance.transferout.buildtransfer.BuildTransferWorkflow
import com.squareup.balance.transferout.confirmtransfer.ConfirmTransferOutput.RebuildTransfer
import com.squareup.balance.transferout.confirmtransfer.ConfirmTransferOutput.StartTransfer
import com.squareup.balance.transferout.confirmtransfer.ConfirmTransferProps
import com.squareup.balance.transferout.confirmtransfer.ConfirmTransferWorkflow
import com.squareup.balance.transferout.transferring.TransferringOutput.TransferCompleted
import com.squareup.balance.transferout.transferring.TransferringOutput.UpsellSquareCard
import com.squareup.balance.transferout.transferring.TransferringProps
import com.squareup.balance.transferout.transferring.TransferringWorkflow
import com.squareup.container.PosLayering
import com.squareup.protos.deposits.BalanceActivityType.INSTANT_PAYOUT
import com.squareup.util.Unique
import com.squareup.workflow.pos.withPersistence
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.ui.parcelable
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject

class RealTransferOutWorkflow @Inject constructor(
  private val buildTransferWorkflow: BuildTransferWorkflow,
  private val confirmTransferWorkflow: ConfirmTransferWorkflow,
  private val transferringWorkflow: TransferringWorkflow,
  private val unique: Unique
) : StatefulWorkflow<TransferOutProps, TransferOutState, TransferOutOutput, Map<PosLayering, Screen<*, *>>>(),
  TransferOutWorkflow {

  // region Implement StatefulWorkflow function

  override fun initialState(
    props: TransferOutProps,
    snapshot: Snapshot?
  ): TransferOutState =
    snapshot?.parcelable<TransferOutState>() ?: when (props.transferType) {
      // A partial transfer starts at the build step with no amount, activity type or fee, so the
      // build child receives nulls and the user fills them in.
      PARTIAL -> BuildingTransfer(null, null, null)
      // A full transfer skips the build step and goes straight to confirmation. It uses the
      // maximum deposit amount as an instant payout, together with its fee.
      FULL -> with(props.instantDepositSnapshot) {
        ConfirmingTransfer(
          amount = maxDepositAmount(),
          balanceActivityType = INSTANT_PAYOUT,
          feeTotalAmount = feeAmount()
        )
      }
    }

  override fun render(
    renderProps: TransferOutProps,
    renderState: TransferOutState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    return when (renderState) {
      is BuildingTransfer -> {
        val initialInput = BuildTransferProps(
            instantDepositSnapshot = renderProps.instantDepositSnapshot,
            bankSettingsState = renderProps.bankSettingsState,
            amount = renderState.amount,
            balanceActivityType = renderState.balanceActivityType,
            feeTotalAmount = renderState.feeTotalAmount
        )
        // Cancel, link bank account and link debit card each end this workflow with the matching
        // output. Only ConfirmTransfer stays inside the flow, moving to confirmation with the
        // values the build child chose.
        return context.renderChild(buildTransferWorkflow, initialInput) { buildTransferOutput ->
          action {
            when (buildTransferOutput) {
              TransferCanceled -> setOutput(TransferOutOutput.TransferCanceled)
              is LinkBankAccount -> setOutput(
                  TransferOutOutput.LinkBankAccount(buildTransferOutput.instantPayoutIntent))
              LinkDebitCard -> setOutput(TransferOutOutput.LinkDebitCard)
              is ConfirmTransfer -> state =
            ConfirmingTransfer(
                buildTransferOutput.amount,
                buildTransferOutput.balanceActivityType,
                buildTransferOutput.feeTotalAmount
            )
            }
          }
        }.withPersistence(false)
      }
      is ConfirmingTransfer -> {
        val initialInput = ConfirmTransferProps(
          instantDepositSnapshot = renderProps.instantDepositSnapshot,
          amount = renderState.amount,
          balanceActivityType = renderState.balanceActivityType,
          feeTotalAmount = renderState.feeTotalAmount
        )
        return context.renderChild(confirmTransferWorkflow, initialInput) { confirmTransferOuput ->
          action {
            // The action checks the state at the moment it runs. If the state is no longer
            // ConfirmingTransfer, the child's output is dropped and nothing changes.
            val confirmingTransfer = state as? ConfirmingTransfer ?: return@action
            when (confirmTransferOuput) {
            RebuildTransfer -> {
              // Going back depends on the transfer type. A partial transfer returns to the build
              // step, prefilled with the amount, activity type and fee being confirmed. A full
              // transfer never had a build step, so going back cancels the whole flow.
              when (props.transferType) {
            PARTIAL -> {
              state = BuildingTransfer(
                  amount = confirmingTransfer.amount,
                  balanceActivityType = confirmingTransfer.balanceActivityType,
                  feeTotalAmount = confirmingTransfer.feeTotalAmount
              )
            }
            FULL -> setOutput(TransferOutOutput.TransferCanceled)
              }
              }
            StartTransfer -> {
              // The key is made once, when the transfer starts, with dashes removed (for example
              // "a-b-c" becomes "abc"). It is stored in the Transferring state so every later
              // render, including one from a saved snapshot, passes the same key to the
              // transferring child.
              val idempotenceKey =
                unique.generate().replace("-", "")
              // The fee is not carried into Transferring; only the key, amount and activity type
              // go forward.
              state = Transferring(
                  idempotenceKey = idempotenceKey,
                  amount = confirmingTransfer.amount,
                  balanceActivityType = confirmingTransfer.balanceActivityType
              )
            }
          }
          }
        }.withPersistence(false)
      }
      is Transferring -> {
        val initialInput = TransferringProps(
            idempotenceKey = renderState.idempotenceKey,
            amount = renderState.amount,
            balanceActivityType = renderState.balanceActivityType,
            instantDepositSnapshot = renderProps.instantDepositSnapshot
        )
        return context.renderChild(transferringWorkflow, initialInput) { transferringOutput ->
          action {
            // Both transferring outputs end this workflow; neither changes the state.
            setOutput(
                when (transferringOutput) {
              TransferCompleted -> TransferOutOutput.TransferCompleted
              UpsellSquareCard -> TransferOutOutput.UpsellSquareCard
            })
          }
        }.withPersistence(false)
      }
    }
  }

  /**
   * The whole state is saved as a parcelable, which is the form initialState reads back.
   */
  override fun snapshotState(state: TransferOutState): Snapshot = state.toSnapshot()
  // endregion
}
