/*
 * Runs the add-money flow by choosing one of four child workflows (entry screen, debit card, check
 * deposit, over-limit warning) from the current AddMoneyState. Each child's output either moves
 * the state to another child or ends the flow with an AddMoneyResult. The entry and warning
 * children render single screens wrapped as sheet layers, while the debit card and check deposit
 * children already return layered maps. The state is saved as a parcelable snapshot and restored
 * in initialState. The allowEntryScreen prop picks the start state and the up icon, and decides
 * where back from the debit card flow leads.
 */
package com.squareup.balance.transferin

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.balance.transferin.AddMoneyResult.MoneyAddedSuccessfully
import com.squareup.balance.transferin.AddMoneyResult.MoneyCouldNotBeAdded
import com.squareup.balance.transferin.AddMoneyResult.ReturnFromAddMoney
import com.squareup.balance.transferin.AddMoneyState.GoingThroughCheckDepositFlow
import com.squareup.balance.transferin.AddMoneyState.GoingThroughDebitCardFlow
import com.squareup.balance.transferin.AddMoneyState.ShowOverLimitWarning
import com.squareup.balance.transferin.AddMoneyState.ShowingEntryScreen
import com.squareup.balance.transferin.debitcard.AddMoneyDebitCardProps
import com.squareup.balance.transferin.debitcard.AddMoneyDebitCardWorkflow
import com.squareup.balance.transferin.entry.AddMoneyEntryOutput.BackFromAddMoneyEntry
import com.squareup.balance.transferin.entry.AddMoneyEntryOutput.OpenCheckDeposit
import com.squareup.balance.transferin.entry.AddMoneyEntryOutput.OpenDebitCard
import com.squareup.balance.transferin.entry.AddMoneyEntryProps
import com.squareup.balance.transferin.entry.AddMoneyEntryWorkflow
import com.squareup.balance.transferin.overlimit.OverLimitWarningWorkflow
import com.squareup.checkdeposit.CheckDepositOutput.BackFromCheckDeposit
import com.squareup.checkdeposit.CheckDepositOutput.CheckDeposited
import com.squareup.checkdeposit.CheckDepositOutput.FailedSubmittingCheck
import com.squareup.checkdeposit.CheckDepositProps
import com.squareup.checkdeposit.CheckDepositWorkflow
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.dagger.ActivityScope
import com.squareup.noho.UpIcon
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.renderChild
import com.squareup.workflow1.ui.toParcelable
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject

@ContributesBinding(
  boundType = AddMoneyWorkflow::class,
  scope = ActivityScope::class
)
class RealAddMoneyWorkflow @Inject internal constructor(
  private val addMoneyEntryWorkflow: AddMoneyEntryWorkflow,
  private val addMoneyDebitCardWorkflow: AddMoneyDebitCardWorkflow,
  private val checkDepositWorkflow: CheckDepositWorkflow,
  private val overLimitWarningWorkflow: OverLimitWarningWorkflow
) : StatefulWorkflow<AddMoneyProps, AddMoneyState, AddMoneyResult, Map<PosLayering, Screen<*, *>>>(),
    AddMoneyWorkflow {

  /**
   * A restored snapshot wins over props; with no snapshot and allowEntryScreen false, the flow
   * opens straight into the debit card flow.
   */
  override fun initialState(
    props: AddMoneyProps,
    snapshot: Snapshot?
  ): AddMoneyState =
    snapshot?.toParcelable<AddMoneyState>() ?: createInitialState(props)

  override fun render(
    renderProps: AddMoneyProps,
    renderState: AddMoneyState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    return when (renderState) {
      ShowingEntryScreen -> context.renderChild(
          addMoneyEntryWorkflow,
          AddMoneyEntryProps(renderProps.debitCardInfo.linkedCardInfo)
      ) { output ->
        action {
          // Back from the entry screen ends the whole flow with ReturnFromAddMoney, while the
          // other two outputs only change state.
          when (output) {
            BackFromAddMoneyEntry -> setOutput(ReturnFromAddMoney)
            OpenDebitCard -> state = GoingThroughDebitCardFlow
            OpenCheckDeposit -> {
              // Check deposit is only offered from the entry screen when check deposit info is present.
              state = if (props.checkDepositInfo!!.isOverLimit) {
                // An over-limit account sees the warning sheet instead of the check deposit flow.
                ShowOverLimitWarning
              } else {
                GoingThroughCheckDepositFlow
              }
            }
          }
        }
      }.asLegacyScreen()
          .toPosLayer(PosLayering.SHEET)
      // The child's rendering is returned as is, so its own layering is kept.
      GoingThroughDebitCardFlow -> context.renderChild(
          addMoneyDebitCardWorkflow,
          AddMoneyDebitCardProps(
              upIcon(renderProps),
              renderProps.debitCardInfo.linkedCardInfo,
              renderProps.debitCardInfo.minAllowedAmount,
              renderProps.debitCardInfo.maxAllowedAmount
          )
      ) { output ->
        action {
          // With the entry screen allowed, back returns to it. Otherwise, for example when the
          // flow started in this state, back and every result go straight to the parent.
          if (output == ReturnFromAddMoney && props.allowEntryScreen) {
            state = ShowingEntryScreen
          } else {
            setOutput(output)
          }
        }
      }
      GoingThroughCheckDepositFlow -> {
        // createCheckDepositProps throws when checkDepositInfo is null, so this state needs that
        // info in the props.
        context.renderChild(checkDepositWorkflow, createCheckDepositProps(renderProps)) { output ->
          action {
            when (output) {
              // Back returns to the entry screen, from which check deposit was opened.
              BackFromCheckDeposit -> state = ShowingEntryScreen
              CheckDeposited -> setOutput(MoneyAddedSuccessfully)
              FailedSubmittingCheck -> setOutput(MoneyCouldNotBeAdded)
            }
          }
        }
      }
      ShowOverLimitWarning -> {
        // This child takes no props, and any output it emits is handled the same way.
        context.renderChild(overLimitWarningWorkflow) {
          // This warning sheet always navigates back to the add money entry screen.
          action { state = ShowingEntryScreen }
        }
            .asLegacyScreen()
            .toPosLayer(PosLayering.SHEET)
      }
    }
  }

  /**
   * Pairs with initialState, which reads the same parcelable back with toParcelable.
   */
  override fun snapshotState(state: AddMoneyState): Snapshot = state.toSnapshot()

  private fun createInitialState(props: AddMoneyProps): AddMoneyState {
    return if (props.allowEntryScreen) {
      ShowingEntryScreen
    } else {
      GoingThroughDebitCardFlow
    }
  }

  /**
   * Copies only the min and max amounts; requireNotNull throws IllegalArgumentException when the
   * info is absent.
   */
  private fun createCheckDepositProps(props: AddMoneyProps): CheckDepositProps {
    val checkDepositInfo = requireNotNull(props.checkDepositInfo)
    return CheckDepositProps(
        minAllowedMoney = checkDepositInfo.minAllowedAmount,
        maxAllowedMoney = checkDepositInfo.maxAllowedAmount
    )
  }

  /**
   * BACK_ARROW when an entry screen sits behind the debit card flow, X when that flow is the whole
   * journey.
   */
  private fun upIcon(props: AddMoneyProps): UpIcon {
    return if (props.allowEntryScreen) {
      UpIcon.BACK_ARROW
    } else {
      UpIcon.X
    }
  }
}
