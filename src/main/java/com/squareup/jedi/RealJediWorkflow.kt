/*
 * Runs a help-panel flow as a workflow state machine. On each render it starts the fetch that
 * matches the current state: starting a session, loading the next panel, or searching. It wraps
 * the result in an EnterShowingScreen action that carries either a showing state or an error
 * state. Every state holds a screen data stack of fetched panels, and the rendered screen is built
 * from that stack and the state's type. Screen callbacks send actions through the action sink, and
 * state is parceled into the snapshot and read back when the workflow starts.
 */
package com.squareup.jedi

import android.content.res.Resources
import android.os.Parcel
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.container.PosLayering
import com.squareup.dagger.ActivityScope
import com.squareup.jedi.impl.R as JediR
import com.squareup.util.ForegroundActivityProvider
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Sink
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.rx2.asWorker
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject

@ContributesBinding(ActivityScope::class, boundType = JediWorkflow::class)
class RealJediWorkflow @Inject constructor(
  private val jediWorkflowService: JediWorkflowService,
  private val resources: Resources,
  activityProvider: ForegroundActivityProvider,
  private val logger: JediLogger
) : StatefulWorkflow<JediWorkflowProps, JediWorkflowState, JediWorkflowOutput, Map<PosLayering, Screen<*, *>>>(),
  JediWorkflow {
  /**
   * Kept as a field so every render passes the same worker instance to runningWorker.
   */
  private val lifecycleWorker = JediLifecycleWorker(activityProvider, logger)

  /**
   * A null snapshot or one with zero bytes starts a new session from the props' panel token.
   * Otherwise the parceled state is restored.
   */
  override fun initialState(
    props: JediWorkflowProps,
    snapshot: Snapshot?
  ): JediWorkflowState {
    // Restore the parceled state when the snapshot holds one.
    return snapshot?.bytes
      ?.takeIf { it.size > 0 }
      ?.let { bytes ->
        val parcel = Parcel.obtain()
        val byteArray = bytes.toByteArray()
        // The bytes are unmarshalled and the position is reset to 0 before reading, so
        // readParcelable starts at the first byte. The non-null assertion throws if no state can
        // be read.
        parcel.unmarshall(byteArray, 0, byteArray.size)
        parcel.setDataPosition(0)
        val restoredState =
          parcel.readParcelable<JediWorkflowState>(Snapshot::class.java.classLoader)!!
        // The parcel is recycled only after the state has been read out of it.
        parcel.recycle()
        restoredState
      }
      ?: JediWorkflowState.UninitializedState(panelToken = props.panelToken)
  }

  /**
   * Writes the state in parcel form, which initialState unmarshals.
   */
  override fun snapshotState(state: JediWorkflowState): Snapshot {
    return state.toSnapshot()
  }

  @Suppress("CycloneComplexity")
  override fun render(
    renderProps: JediWorkflowProps,
    renderState: JediWorkflowState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    // Captured once so the screen callbacks built below send into this render's sink.
    val actionSink = context.actionSink

    // The lifecycle worker runs in every state. It produces Nothing, so any emission means a
    // broken contract and fails loudly.
    context.runningWorker(lifecycleWorker) {
      throw AssertionError("Worker<Nothing> emitted $it")
    }

    when (renderState) {
      is JediWorkflowState.UninitializedState -> {
        // Logging the session start happens only here, when the first panel arrives. Panels
        // fetched later through loading or searching are not logged.
        context.runningWorker(
          jediWorkflowService.startSessionAndGetPanel(renderState.panelToken)
            .asWorker()
        ) { jediScreenData ->
          when (jediScreenData) {
            is JediHelpScreenData.JediHelpPanelScreenData -> {
              // Log session start with the session token of the first panel.
              logger.logJediSessionStart(jediScreenData.sessionToken)
              // Add fetched data to stack.
              JediWorkflowAction.EnterShowingScreen(
                JediWorkflowState.InShowingState(renderState.screenDataStack + jediScreenData)
              )
            }
            is JediHelpScreenData.JediHelpErrorScreenData -> {
              // The error state keeps the existing stack, so back navigation can still work after
              // a failure.
              JediWorkflowAction.EnterShowingScreen(
                JediWorkflowState.InErrorState(jediScreenData, renderState.screenDataStack)
              )
            }
            else -> error("Unexpected Jedi screen data type: ${jediScreenData::class.java}")
          }
        }
      }
      is JediWorkflowState.InLoadingState -> {
        // Fetches the panel chosen by the input that was stored when FetchNextPanel moved the flow
        // into loading.
        context.runningWorker(
          jediWorkflowService.getNextPanel(
            renderState.jediInput
          )
            .asWorker()
        ) { jediScreenData ->
          when (jediScreenData) {
            is JediHelpScreenData.JediHelpPanelScreenData -> {
              // Add fetched data to stack.
              JediWorkflowAction.EnterShowingScreen(
                JediWorkflowState.InShowingState(renderState.screenDataStack + jediScreenData)
              )
            }
            is JediHelpScreenData.JediHelpErrorScreenData -> {
              JediWorkflowAction.EnterShowingScreen(
                JediWorkflowState.InErrorState(jediScreenData, renderState.screenDataStack)
              )
            }
            else -> error("Unexpected Jedi screen data type: ${jediScreenData::class.java}")
          }
        }
      }
      is JediWorkflowState.InSearchingState -> {
        // Requires current screen data; the assertion throws if it is null. On success the stack
        // is cut to its first panel plus the result, so [A, B, C] becomes [A, R], and an empty
        // stack becomes [R].
        context.runningWorker(
          jediWorkflowService.searching(renderState.currentScreenData!!, renderState.searchTerm)
            .asWorker()
        ) { jediScreenData ->
          when (jediScreenData) {
            is JediHelpScreenData.JediHelpPanelScreenData -> {
              // Keep the first panel and add the search result panel.
              JediWorkflowAction.EnterShowingScreen(
                JediWorkflowState.InShowingState(
                  renderState.screenDataStack.take(1) + jediScreenData
                )
              )
            }
            is JediHelpScreenData.JediHelpErrorScreenData -> {
              JediWorkflowAction.EnterShowingScreen(
                JediWorkflowState.InErrorState(jediScreenData, renderState.screenDataStack)
              )
            }
            else -> error("Unexpected Jedi screen data type: ${jediScreenData::class.java}")
          }
        }
      }
      else -> Unit // Else do nothing.
    }

    // The whole flow renders into the body layer only.
    return PosLayering.bodyScreen(
      legacyWorkflowScreen(actionSink, renderState)
    )
  }

  /**
   * The back button is disabled only when the stack has at most one panel, unless this is an error
   * state with exactly one panel. For example, an error state with stack [A] enables back, a
   * showing state with stack [A] disables it, and an error state with an empty stack disables it.
   */
  @Suppress("CycloneComplexity")
  /** Returns a [JediWorkflowScreen] that allows for backwards navigation and transitions to new screens. */
  private fun legacyWorkflowScreen(
    actionSink: Sink<JediWorkflowAction>,
    workflowState: JediWorkflowState
  ): Screen<*, *> {
    // Back button should be enabled if there are screens to go back to.
    // After an error, back is enabled as long as the screen stack is not empty.
    val backButtonEnabled =
      !(
        workflowState.screenDataStack.size <= 1 &&
          (
            workflowState !is JediWorkflowState.InErrorState ||
              workflowState.screenDataStack.isEmpty()
            )
        )

    // Header of the current screen data.
    val currentHeader = workflowState.currentScreenData?.header

    // Falls back to the default title unless the header has text.
    val shouldDisplayTitle = workflowState.currentScreenData == null ||
      currentHeader == null ||
      currentHeader.text().isNullOrEmpty()
    // The default help title is used when there is no current screen data, no header, or header
    // text that is null or empty.
    val title = if (shouldDisplayTitle) {
      resources.getString(JediR.string.help)
    } else {
      // If there is content then display its header.
      workflowState.currentScreenData!!.header!!.text()
    }

    // True while a panel or search result is being fetched.
    val searching = workflowState !is JediWorkflowState.InShowingState &&
      workflowState !is JediWorkflowState.InErrorState
    // Show search only when not searching and cannot go back.
    val showSearch = !searching && !backButtonEnabled

    // Determine which screen data to display
    val currentScreenData = when (workflowState) {
      is JediWorkflowState.InShowingState -> workflowState.screenDataStack.last()
      is JediWorkflowState.InErrorState -> workflowState.errorScreenData
      is JediWorkflowState.UninitializedState, is JediWorkflowState.InLoadingState, is JediWorkflowState.InSearchingState -> JediHelpScreenData.JediHelpLoadingScreenData
    }

    // Fetching states (uninitialized, loading, searching) show the loading screen data and a
    // searching flag. Search shows only when no fetch is running and back is disabled.
    return JediWorkflowScreen(
      searching,
      backButtonEnabled,
      title,
      { actionSink.send(JediWorkflowAction.BackButtonTapped(backButtonEnabled)) },
      { jediInput ->
        actionSink.send(JediWorkflowAction.FetchNextPanel(jediInput))
      },
      { link ->
        actionSink.send(JediWorkflowAction.LinkTapped(link))
      },
      showSearch,
      currentScreenData,
      { searchTerm ->
        if (!searching && searchTerm.isNotEmpty()) {
          // Blank terms and terms entered while a fetch is running are dropped, so a second search
          // cannot start over a running one.
          actionSink.send(
            JediWorkflowAction.SearchJedi(searchTerm)
          )
        }
      },
      {
        // Like the back callback, this sends the back-enabled flag computed at this render, not a
        // value read when the user taps.
        actionSink.send(JediWorkflowAction.SearchCleared(backButtonEnabled))
      }
    ).asLegacyScreen()
  }
}
