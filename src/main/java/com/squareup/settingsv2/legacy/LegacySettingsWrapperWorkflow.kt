/*
 * Wraps a legacy screen workflow for the settings page flow: every render reports screen entry to
 * the back handler, keeps a save-settings lifecycle worker running, and turns back presses and
 * client actions from the Rx streams into page outputs.
 */
package com.squareup.settingsv2.legacy

import com.squareup.container.ContainerTreeKey
import com.squareup.container.inversion.MortarLayoutScreen
import com.squareup.protos.client.ClientAction
import com.squareup.settingsv2.SettingsEntryProps
import com.squareup.settingsv2.SettingsPageOutput
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.Workflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.asWorker
import com.squareup.workflow1.runningWorker
import io.reactivex.BackpressureStrategy
import kotlinx.coroutines.reactive.asFlow

/**
 * Container workflow that renders a legacy settings screen workflow.
 *
 * It runs the [SaveSettingsLifecycleWorker] for the screen and forwards back presses and client
 * actions as [SettingsPageOutput]s.
 */
class LegacySettingsWrapperWorkflow(
  private val settingsBackHandler: SettingsBackHandler,
  private val treeKey: ContainerTreeKey,
  private val legacyScreenWorkflow: Workflow<Unit, Nothing, *>,
  private val settingsClientActionRelay: SettingsClientActionRelay,
  saveSettingsNotifier: SaveSettingsNotifier,
) : StatelessWorkflow<SettingsEntryProps, SettingsPageOutput, MortarLayoutScreen>() {
  /**
   * Created once and reused by every render, rather than rebuilt on each pass.
   */
  private val lifecycleWorker = SaveSettingsLifecycleWorker(
    saveSettingsNotifier = saveSettingsNotifier,
    treeKey = treeKey
  )

  override fun render(
    renderProps: SettingsEntryProps,
    context: RenderContext
  ): MortarLayoutScreen {
    // Runs on every render pass, so the back handler receives repeated calls for the same screen
    // class.
    settingsBackHandler.onEnterScreen(treeKey::class.java)

    // The worker emits Nothing, so this handler should never run; the throw only satisfies the
    // handler's type.
    context.runningWorker(lifecycleWorker) {
      throw AssertionError("Worker<Nothing> emitted $it")
    }

    // BUFFER keeps back presses that arrive faster than the workflow handles them instead of
    // dropping them.
    context.runningWorker(
        settingsBackHandler.onBack.toFlowable(BackpressureStrategy.BUFFER).asFlow().asWorker()
    ) { action { setOutput(SettingsPageOutput.BackPressed) } }

    // Forward client actions as deep link requests.
    context.runningWorker(
        settingsClientActionRelay.onClientAction.toFlowable(BackpressureStrategy.BUFFER).asFlow().asWorker()
    ) { clientAction: ClientAction ->
      action { setOutput(SettingsPageOutput.InternalDeepLinkRequested(clientAction)) }
    }

    // The tree key's name keys the child, and the cast fails at runtime if the legacy workflow
    // renders anything other than a MortarLayoutScreen.
    return context.renderChild(
        legacyScreenWorkflow,
        Unit,
        treeKey.name,
        // The legacy screen never emits output.
        handler = { WorkflowAction.noAction() }
    ) as MortarLayoutScreen
  }
}
