/*
 * Drives a contract picker as a state machine. It first checks the MANAGE_CONTRACTS permission,
 * then loads contracts through a list-controller child, lets the user search, page, select and
 * preview, and finally emits the chosen contract tokens as Output. The list controller is rendered
 * in every state after the permission check, but its output only moves LoadingContracts or
 * LoadingMoreContracts on to SelectingContracts or ShowingError. Search changes and load-more taps
 * both go through LoadingMoreContracts, which tells the controller to fetch. The whole State is
 * Parcelable so it can be snapshotted and restored.
 */
package com.squareup.contracts.selection

import android.os.Parcelable
import com.f2prateek.rx.preferences2.Preference
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.contracts.preview.ContractsPreviewWorkflow
import com.squareup.contracts.preview.ErrorDialog
import com.squareup.contracts.selection.ContractsSelectionWorkflow.Output
import com.squareup.contracts.selection.ContractsSelectionWorkflow.Props
import com.squareup.contracts.selection.RealContractsSelectionWorkflow.State.CheckingPermissions
import com.squareup.contracts.selection.RealContractsSelectionWorkflow.State.LoadingContracts
import com.squareup.contracts.selection.RealContractsSelectionWorkflow.State.LoadingMoreContracts
import com.squareup.contracts.selection.RealContractsSelectionWorkflow.State.PreviewingContracts
import com.squareup.contracts.selection.RealContractsSelectionWorkflow.State.SelectingContracts
import com.squareup.contracts.selection.RealContractsSelectionWorkflow.State.ShowingError
import com.squareup.dagger.ActivityScope
import com.squareup.permissions.Permission
import com.squareup.permissionworkflow.PermissionRequestInput
import com.squareup.permissionworkflow.PermissionRequestOutput
import com.squareup.permissionworkflow.PermissionWorkflow
import com.squareup.protos.contracts.v2.common.model.ContractMetadata
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow.pos.ui.TextControllerParceler
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.asWorker
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.ui.TextController
import com.squareup.workflow1.ui.toParcelable
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler

private const val MAX_CONTRACTS_COUNT = 100

/**
 * The layered output map lets the error dialog sit above the selection card.
 * showDashboardPromptPreference stores whether the dashboard prompt is still shown.
 */
@ContributesBinding(ActivityScope::class, ContractsSelectionWorkflow::class)
class RealContractsSelectionWorkflow @Inject constructor(
  private val listControllerWorkflow: ContractsListControllerWorkflow,
  private val previewWorkflow: ContractsPreviewWorkflow,
  private val permissionWorkflow: PermissionWorkflow,
  @ShowDashboardPrompt private val showDashboardPromptPreference: Preference<Boolean>
) : StatefulWorkflow<Props, RealContractsSelectionWorkflow.State, Output, Map<PosLayering, Screen<*, *>>>(), ContractsSelectionWorkflow {
  /**
   * Every state exposes contracts, selection and query, and the defaults (empty lists and a blank
   * TextController) serve the states that hold no list. For the object states each default is a
   * single instance held by that object, and LoadingContracts' query is carried into
   * SelectingContracts after the initial load.
   */
  sealed class State : Parcelable {
    open val contracts = emptyList<ContractMetadata>()
    open val selectedContracts = emptyList<ContractMetadata>()
    open val query = TextController("")

    /**
     * Checks whether the employee has permission to manage contracts.
     */
    @Parcelize
    object CheckingPermissions : State()

    @Parcelize
    object LoadingContracts : State()

    @Parcelize
    @TypeParceler<TextController, TextControllerParceler>()
    /**
     * Idle list view. canLoadMore gates onLoadMore and is kept across a trip to the preview.
     */
    data class SelectingContracts(
      override val contracts: List<ContractMetadata>,
      override val selectedContracts: List<ContractMetadata>,
      override val query: TextController,
      val canLoadMore: Boolean
    ) : State()

    @Parcelize
    @TypeParceler<TextController, TextControllerParceler>()
    /**
     * Tells the list controller to fetch. It is used both for paging and, with an emptied list,
     * for a new search.
     */
    data class LoadingMoreContracts(
      override val contracts: List<ContractMetadata>,
      override val selectedContracts: List<ContractMetadata>,
      override val query: TextController
    ) : State()

    @Parcelize
    data class ShowingError(
      val title: String,
      val message: String
    ) : State()

    @Parcelize
    @TypeParceler<TextController, TextControllerParceler>()
    /**
     * Keeps the list and canLoadMore so that returning from the preview restores
     * SelectingContracts unchanged.
     */
    data class PreviewingContracts(
      override val contracts: List<ContractMetadata>,
      override val selectedContracts: List<ContractMetadata>,
      override val query: TextController,
      val canLoadMore: Boolean
    ) : State()
  }

  /**
   * Restores the parcelled state when a snapshot exists; a fresh start always begins with the
   * permission check.
   */
  override fun initialState(
    props: Props,
    snapshot: Snapshot?
  ): State = snapshot?.toParcelable<State>() ?: State.CheckingPermissions

  /**
   * Works because State is Parcelable, with TextController fields written through
   * TextControllerParceler.
   */
  override fun snapshotState(state: State): Snapshot = state.toSnapshot()

  /**
   * First renders child [ContractsListControllerWorkflow]. This is used to load in contracts and
   * is rendered in all states except the permissions check, although its output is only handled
   * in LoadingContracts and LoadingMoreContracts states.
   *
   * @return A map containing the layer for the selection screen and, if needed, a layer for an
   * error dialog. Returns an empty map while permissions are being checked.
   */
  override fun render(
    renderProps: Props,
    renderState: State,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    // While checking, only the permission child renders and the returned map is empty, so nothing
    // is shown. Success starts the initial load, and cancel ends the workflow with the selection
    // it was given.
    if (renderState is CheckingPermissions) {
      context.renderChild(
          permissionWorkflow,
          PermissionRequestInput.ImplicitAccess(Permission.MANAGE_CONTRACTS)
      ) { output ->
        action {
          when (output) {
            is PermissionRequestOutput.Success -> state = LoadingContracts
            PermissionRequestOutput.Cancelled -> setOutput(Output(props.selectedContracts))
          }
        }
      }

      return emptyMap()
    }

    // True only while paging or re-searching, which asks the controller for a list update rather
    // than an initial load.
    val isLoadingMore = renderState is LoadingMoreContracts

    // Rendered in every state after the permission check so its fetch keeps running. The props
    // carry the current query text, the selection tokens from props and whether to load more.
    renderListController(context, ContractsListControllerWorkflow.Props(
        renderState.query.textValue,
        renderProps.selectedContracts,
        isLoadingMore
    ))

    return when (renderState) {
      LoadingContracts, is SelectingContracts, is LoadingMoreContracts, is CheckingPermissions ->
        contractsSelectionScreen(renderProps, renderState, context)

      is ShowingError ->
        errorDialog(renderState, context) + contractsSelectionScreen(renderProps, renderState, context)

      is PreviewingContracts ->
        context.renderChild(previewWorkflow, ContractsPreviewWorkflow.Props(renderState.selectedContracts)) {
          // Any output from the preview returns to selection, keeping the lists and query from the
          // current state and canLoadMore from the state captured at this render.
          action {
            state = SelectingContracts(
                state.contracts,
                state.selectedContracts,
                state.query,
                renderState.canLoadMore
            )
          }
        }
    }
  }

  private fun renderListController(
    context: RenderContext,
    props: ContractsListControllerWorkflow.Props
  ) {
    context.renderChild(listControllerWorkflow, props) { output ->
      action {
        // Output arriving in any other state is dropped, because the action changes nothing. Each
        // loading state accepts only its matching output kind and throws on the other.
        if (state == LoadingContracts) {
          state = when (output) {
            is ContractsListControllerWorkflow.Output.FinishedInitialLoad ->
              SelectingContracts(
                  output.contracts,
                  output.selectedContracts,
                  state.query.apply { textValue = "" },
                  output.hasMoreToLoad
              )

            is ContractsListControllerWorkflow.Output.ListUpdated ->
              throw IllegalStateException("Received a list update instead of an initial load!")

            is ContractsListControllerWorkflow.Output.ErrorLoading ->
              ShowingError(output.errorTitle, output.errorMessage)
          }
        } else if (state is LoadingMoreContracts) {
          state = when (output) {
            is ContractsListControllerWorkflow.Output.FinishedInitialLoad ->
              throw IllegalStateException("Received an initial load instead of a list update!")

            is ContractsListControllerWorkflow.Output.ListUpdated ->
              SelectingContracts(
                  output.contracts,
                  state.selectedContracts,
                  state.query,
                  output.hasMoreToLoad
              )

            is ContractsListControllerWorkflow.Output.ErrorLoading ->
              ShowingError(output.errorTitle, output.errorMessage)
          }
        }
      }
    }
  }

  private fun contractsSelectionScreen(
    props: Props,
    state: State,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    // A changed search text reloads the list from scratch.
    context.runningWorker(state.query.onTextChanged.asWorker(), "") { newText ->
      action {
        // Emptying contracts makes the controller's update replace the list instead of extending
        // it, while the selection and query are kept. The worker key is constant, so a single
        // worker survives re-renders.
        this.state = LoadingMoreContracts(
            contracts = emptyList(),
            selectedContracts = this.state.selectedContracts,
            query = this.state.query
        )
        this.state.query.textValue = newText
      }
    }

    val isLoading = state is LoadingContracts || state is LoadingMoreContracts
    val contracts = state.contracts
    // Every selected contract must carry a contract_token; a null token throws here and in onExit.
    val selectedTokens = state.selectedContracts.map { it.contract_token!! }
    val lockedContracts = props.lockedContracts
    val query = state.query
    // Hidden during the first load; otherwise it follows the stored preference, which
    // onDismissPrompt turns off.
    val showDashboardPrompt = state !is LoadingContracts && showDashboardPromptPreference.get()

    val onSelect = context.eventHandler<ContractMetadata> { contract ->
      if (props.lockedContracts.any { it == contract.contract_token }) {
        // Do nothing if the user has selected a locked contract.
        return@eventHandler
      }

      // Toggling relies on ContractMetadata equality. At most 100 contracts can be selected: with
      // 100 selected, a tap on a new contract is ignored, but a tap on a selected one still
      // removes it.
      val selectedContracts = this.state.selectedContracts
      var newSelectedContracts = selectedContracts

      if (selectedContracts.contains(contract)) {
        // Already selected - remove it from the list.
        newSelectedContracts -= contract
      } else {
        // Not present - add if we are under the limit.
        if (selectedContracts.size < 100) {
          newSelectedContracts += contract
        }
      }

      // Selection is only allowed while the list is idle or loading more. A tap in any other
      // rendered state, such as LoadingContracts or ShowingError, throws.
      this.state = when (val currentState = this.state) {
        is SelectingContracts -> currentState.copy(selectedContracts = newSelectedContracts)
        is LoadingMoreContracts -> currentState.copy(selectedContracts = newSelectedContracts)
        else -> throw IllegalStateException("Shouldn't be able to select contracts in state $currentState")
      }
    }

    val onLoadMore = context.eventHandler {
      // Ignored unless the list is idle with more pages, so repeated taps during a fetch do not
      // start another load.
      if ((this.state as? SelectingContracts)?.canLoadMore == true) {
        this.state = LoadingMoreContracts(
            contracts = this.state.contracts,
            selectedContracts = this.state.selectedContracts,
            query = this.state.query
        )
      }
    }

    val onDismissPrompt = context.eventHandler {
      showDashboardPromptPreference.set(false)
    }

    // canLoadMore defaults to true when previewing from any state other than SelectingContracts,
    // for instance during a load.
    val onPreview = context.eventHandler {
      this.state = PreviewingContracts(
          contracts = state.contracts,
          selectedContracts = state.selectedContracts,
          query = state.query,
          canLoadMore = (this.state as? SelectingContracts)?.canLoadMore ?: true
      )
    }

    val onConfirm = context.eventHandler {
      setOutput(Output(props.selectedContracts))
    }

    val onExit = context.eventHandler {
      if (this.state is LoadingContracts) {
        // Exited while loading contracts for the first time: return the contracts passed in.
        setOutput(Output(props.selectedContracts))
      } else {
        // Returns the current selection, which may or may not differ from what was passed in.
        setOutput(Output(this.state.selectedContracts.map { it.contract_token!! }))
      }
    }

    // Returned as the CARD layer; render adds the error dialog layer on top when needed.
    return ContractsSelectionScreen(
        isLoading,
        contracts,
        selectedTokens,
        lockedContracts,
        query,
        showDashboardPrompt,
        onSelect,
        onLoadMore,
        onDismissPrompt,
        onPreview,
        onConfirm,
        onExit
    ).asLegacyScreen().toPosLayer(PosLayering.CARD)
  }

  /**
   * Drawn in the DIALOG layer above the selection card. Dismissing it ends the workflow with the
   * tokens from props.
   */
  private fun errorDialog(
    state: ShowingError,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    return ErrorDialog(
        state.title,
        state.message,
        context.eventHandler { setOutput(Output(props.selectedContracts)) }
    ).asLegacyScreen().toPosLayer(PosLayering.DIALOG)
  }
}
