/*
 * Loads the direct debit details for a sort code and shows them on a card, where the user can
 * confirm or cancel. The state starts as Loading, or as the state restored from a snapshot. While
 * it is Loading, a worker calls bankAccountSettings.getDirectDebitInfo, and its result turns the
 * state into Success or Failure. Confirming on the Success card emits the fetched idempotence key,
 * and cancelling on any card emits Cancel.
 */
package com.squareup.banklinking.getdirectdebitinfo

import com.squareup.banklinking.BankAccountSettings
import com.squareup.banklinking.BankAccountSettings.DirectDebitInfo
import com.squareup.banklinking.BankAccountSettings.DirectDebitInfo.DirectDebitInfoFailure
import com.squareup.banklinking.BankAccountSettings.DirectDebitInfo.DirectDebitInfoSuccess
import com.squareup.banklinking.getdirectdebitinfo.GetDirectDebitInfoOutput.Cancel
import com.squareup.banklinking.getdirectdebitinfo.GetDirectDebitInfoScreen.Content
import com.squareup.banklinking.getdirectdebitinfo.GetDirectDebitInfoState.Failure
import com.squareup.banklinking.getdirectdebitinfo.GetDirectDebitInfoState.Loading
import com.squareup.banklinking.getdirectdebitinfo.GetDirectDebitInfoState.Success
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import com.squareup.workflow1.ui.toParcelable
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject

/**
 * Each render returns one screen, placed on the CARD layer.
 */
typealias LayeredScreens = Map<PosLayering, Screen<*, *>>

class GetDirectDebitInfoWorkflow
@Inject constructor(private val bankAccountSettings: BankAccountSettings) :
  StatefulWorkflow<
    GetDirectDebitInfoProps,
    GetDirectDebitInfoState,
    GetDirectDebitInfoOutput,
    LayeredScreens
    >() {

  override fun initialState(
    props: GetDirectDebitInfoProps,
    snapshot: Snapshot?
  ): GetDirectDebitInfoState {
    // A null snapshot, or one that yields no state, falls back to Loading, which starts a new
    // fetch.
    return snapshot?.toParcelable<GetDirectDebitInfoState>()
      ?: Loading
  }

  override fun render(
    props: GetDirectDebitInfoProps,
    state: GetDirectDebitInfoState,
    context: RenderContext
  ): LayeredScreens {
    return when (state) {
      Loading -> {
        // The worker only runs while render is in Loading. Once the result changes the state, this
        // call is no longer made, so the worker stops.
        context.runningWorker(
          bankAccountSettings.getDirectDebitInfo(props.sortCode)
            .asWorker(),
          key = ""
        ) {
          onDirectDebitInfo(it)
        }

        return GetDirectDebitInfoScreen(Content.Loading(onCancel = { context.onCancel() }))
          .asLegacyScreen()
          .toPosLayer(PosLayering.CARD)
      }
      is Success -> {
        // The card shows the account fields from props next to the details fetched from the
        // service.
        GetDirectDebitInfoScreen(
          Content.Success(props.holderName,
            props.accountNumber,
            props.sortCode,
            state.name,
            state.email,
            state.organization,
            state.address,
            state.reference,
            onSubmit = {
              context.onConfirm(state)
            },
            onCancel = { context.onCancel() })
        )
          .asLegacyScreen()
          .toPosLayer(PosLayering.CARD)
      }
      is Failure -> {
        GetDirectDebitInfoScreen(
          Content.Failure(state.title, state.message, onCancel = { context.onCancel() })
        )
          .asLegacyScreen()
          .toPosLayer(PosLayering.CARD)
      }
    }
  }

  override fun snapshotState(state: GetDirectDebitInfoState): Snapshot {
    return state.toSnapshot()
  }

  // Only the state changes here, with no output, so the workflow renders again and shows the
  // result or failure card.
  private fun onDirectDebitInfo(
    it: DirectDebitInfo
  ): WorkflowAction<GetDirectDebitInfoProps, GetDirectDebitInfoState, GetDirectDebitInfoOutput> {
    return when (it) {
      is DirectDebitInfoSuccess -> action {
        state = Success(
          it.idempotenceKey,
          it.name,
          it.email,
          it.organization,
          it.address,
          it.reference
        )
      }
      is DirectDebitInfoFailure -> action { state = Failure(it.title, it.message) }
    }
  }

  // Cancel is emitted the same way from all three cards, including during loading.
  private fun RenderContext.onCancel() {
    actionSink.send(action { setOutput(Cancel) })
  }

  private fun RenderContext.onConfirm(state: Success) {
    actionSink.send(action { setOutput(GetDirectDebitInfoOutput.Success(state.idempotenceKey)) })
  }
}
