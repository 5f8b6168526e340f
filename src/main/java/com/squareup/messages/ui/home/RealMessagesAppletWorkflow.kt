package com.squareup.messages.ui.home

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.container.PosLayering
import com.squareup.dagger.ActivityScope
import com.squareup.messages.ui.home.MessagesAppletProps.InitialSelection
import com.squareup.messages.ui.home.MessagesAppletProps.InitialSelection.NoSelection
import com.squareup.messages.ui.home.renderer.MessagesAppletMainRenderer
import com.squareup.messages.ui.home.state.MessagesAppletDetailState
import com.squareup.messages.ui.home.state.MessagesAppletDetailState.LoadingConversation
import com.squareup.messages.ui.home.state.MessagesAppletDetailState.NoConversationSelected
import com.squareup.messages.ui.home.state.MessagesAppletState
import com.squareup.messages.ui.home.state.MessagesAppletState.CheckingPermissions
import com.squareup.messages.ui.home.state.MessagesAppletState.ShowingOverviewDetail
import com.squareup.messages.ui.home.workers.MessagesAppletWorkerFactory
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.ui.toParcelable
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject

@ContributesBinding(scope = ActivityScope::class, boundType = MessagesAppletWorkflow::class)
internal class RealMessagesAppletWorkflow @Inject constructor(
  private val mainRenderer: MessagesAppletMainRenderer,
  private val workerFactory: MessagesAppletWorkerFactory
) : MessagesAppletWorkflow,
  StatefulWorkflow<
      MessagesAppletProps,
      MessagesAppletState,
      MessagesAppletOutput,
      Map<PosLayering, Screen<*, *>>>() {
  override fun initialState(
    props: MessagesAppletProps,
    snapshot: Snapshot?
  ): MessagesAppletState {
    // A saved snapshot takes precedence, so the props only seed the state on a fresh start, never
    // on restore.
    return snapshot?.toParcelable<MessagesAppletState>()
      ?: toInitialState(props)
  }

  override fun render(
    renderProps: MessagesAppletProps,
    renderState: MessagesAppletState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    return when (renderState) {
      CheckingPermissions -> mainRenderer.renderPermissionModal(context)
      is ShowingOverviewDetail -> {
        // Workers come from the keys held in the state, so they are requested again on every
        // render of this state and again after a snapshot restore.
        workerFactory.runWorkersByKeys(context, renderState.workerKeys)
        mainRenderer.renderOverviewDetail(
            renderProps = renderProps,
            renderState = renderState,
            context = context
        )
      }
    }
  }

  /**
   * The state is saved as a whole with toSnapshot and read back with toParcelable in initialState,
   * so the two must stay paired.
   */
  override fun snapshotState(state: MessagesAppletState): Snapshot = state.toSnapshot()

  /**
   * Computes the initial workflow state based on the [MessagesAppletProps] passed to the workflow.
   */
  private fun toInitialState(props: MessagesAppletProps): MessagesAppletState {
    // When permissions must be checked, the initial selection is dropped and is not kept in the
    // state.
    return if (props.checkPermissions) {
      CheckingPermissions
    } else {
      ShowingOverviewDetail(detailState = toDetailState(props.initialSelection))
    }
  }

  /**
   * Computes the initial detail state based on the [MessagesAppletProps] passed to the workflow.
   */
  private fun toDetailState(
    selection: InitialSelection
  ): MessagesAppletDetailState {
    return when (selection) {
      NoSelection -> NoConversationSelected
      is InitialSelection.CustomerSelection -> {
        // A customer selection starts loading by its token.
        LoadingConversation(customerToken = selection.token)
      }
      is InitialSelection.TranscriptSelection -> {
        // A transcript selection starts loading by its id instead.
        LoadingConversation(transcriptId = selection.id)
      }
    }
  }
}
