/*
 * Shows the customize-navigation dialog when the prompt's request stream asks for it, and reports
 * the user's choice back to that same prompt. Each render runs a worker over requestAction. A
 * ShowDialog event moves state to ShowCustomizeNavigationDialog, and any other event moves it back
 * to Idle. In Idle, render returns null; otherwise it wraps the props in the dialog container
 * stack. Either button sets Idle and forwards the matching click event to the prompt. State is
 * never snapshotted, so a restored instance always starts in Idle.
 */
package com.squareup.moreappletworkflow

import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.container.inversion.LogsNavigation
import com.squareup.container.inversion.PosCardContainerScreen
import com.squareup.container.inversion.PosMarketModalContainerScreen
import com.squareup.container.inversion.PosSheetContainerScreen
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.gatekeeper.Gatekeeper
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.action
import com.squareup.workflow1.asWorker
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.ui.modal.AlertContainerScreen
import javax.inject.Inject

@ContributesMultibinding(scope = ActivityScope::class, boundType = Gatekeeper::class)
@SingleIn(ActivityScope::class)
class CustomizeNavigationPromptGateKeeper @Inject constructor(
  private val customizeNavigationDialogPrompt: CustomizeNavigationDialogPrompt
) : StatefulWorkflow<Any, CustomizeNavigationPromptGateKeeper.State, Nothing, AlertContainerScreen<PosCardContainerScreen<PosMarketModalContainerScreen<PosSheetContainerScreen<Any, LogsNavigation<*>>,
    LogsNavigation<*>>, LogsNavigation<*>>>?>(), Gatekeeper {

  sealed class State {
    object Idle : State()
    object ShowCustomizeNavigationDialog : State()
  }

  /**
   * Setting Idle in the same action as the click report means the render that follows drops the
   * dialog. The customize action below does the same but reports CustomizeClick.
   */
  private val dialogDismissAction = action {
    state = State.Idle
    customizeNavigationDialogPrompt.clickEvent(CustomizeNavigationDialogPrompt.ClickEvent.DismissClick)
  }

  private val dialogCustomizeAction = action {
    state = State.Idle
    customizeNavigationDialogPrompt.clickEvent(CustomizeNavigationDialogPrompt.ClickEvent.CustomizeClick)
  }

  /**
   * Built once per instance, so every render passes the same worker under the same empty key, and
   * the runtime keeps one subscription running instead of restarting it.
   */
  private val dialogRequestActionWorker: Worker<CustomizeNavigationDialogPrompt.RequestAction> =
    customizeNavigationDialogPrompt.requestAction.asWorker()

  override fun initialState(props: Any, snapshot: Snapshot?): State {
    return State.Idle
  }

  override fun render(
    renderProps: Any,
    renderState: State,
    context: RenderContext
  ): AlertContainerScreen<PosCardContainerScreen<PosMarketModalContainerScreen<PosSheetContainerScreen<Any, LogsNavigation<*>>, LogsNavigation<*>>, LogsNavigation<*>>>? {
    context.runningWorker(dialogRequestActionWorker, "") { event ->
      action {
        state =
          if (event == CustomizeNavigationDialogPrompt.RequestAction.ShowDialog) {
            State.ShowCustomizeNavigationDialog
          } else {
            State.Idle
          }
      }
    }

    return when (renderState) {
      is State.Idle -> null
      is State.ShowCustomizeNavigationDialog -> CustomizeNavigationPromptScreen(
        onDismissTap = { context.actionSink.send(dialogDismissAction) },
        onCustomizeTap = { context.actionSink.send(dialogCustomizeAction) }
      ).asMarketStyleDialog(renderProps)
    }
  }

  override fun snapshotState(state: State): Snapshot? = null
}
