/*
 * Runs ManageAddOnWorkflow for legacy callers. startWorkflow sets the props and then ensures the
 * workflow is running, stopWorkflow stops it, and renderings exposes each rendering map.
 * renderingToLayering turns the MAIN/MODAL map into either a body screen or a dialog stack.
 */
package com.squareup.addons.ui.managerwidget.legacy

import com.squareup.addons.ui.managerwidget.workflow.ManageAddOnProps
import com.squareup.addons.ui.managerwidget.workflow.ManageAddOnWorkflow
import com.squareup.addons.ui.managerwidget.workflow.view.ManageAddOnViewBuilder
import com.squareup.container.AbstractPosWorkflowRunner
import com.squareup.container.PosLayering
import com.squareup.ui.main.PosContainer
import com.squareup.workflow.pos.MainAndModal
import com.squareup.workflow.pos.legacy.Screen
import io.reactivex.Observable
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

/**
 * The workflow class's name is used as the runner's name.
 */
private val MANAGE_ADDON_RUNNER_NAME: String = ManageAddOnWorkflow::class.java.name

/**
 * [AbstractPosWorkflowRunner] implementation that specifically runs the [ManageAddOnWorkflow].
 * This is the entry point for the legacy universe into the Manage add-ons workflows.
 */
class ManageAddOnWorkflowAdapter @Inject constructor(
  override val workflow1: ManageAddOnWorkflow,
  override val viewBuilder: ManageAddOnViewBuilder,
  container: PosContainer
) : AbstractPosWorkflowRunner<ManageAddOnProps, Unit, Map<MainAndModal, Screen<*, *>>>(
    MANAGE_ADDON_RUNNER_NAME,
    container.nextHistory(),
    false,
    Dispatchers.Main.immediate
) {
  /** Start / resume [ManageAddOnWorkflow] with the given properties. */
  internal fun startWorkflow(props: ManageAddOnProps) {
    // Props are set before ensureWorkflow, so the workflow runs with the given add-on.
    setProps(props)
    ensureWorkflow()
  }

  internal fun stopWorkflow() {
    stop()
  }

  /** Stream of renderings from [ManageAddOnWorkflow]. */
  internal fun renderings(): Observable<Map<MainAndModal, Screen<*, *>>> =
    workflowPropsRenderingsSnapshots().map { it.rendering }

  /**
   * MAIN must be present, because getValue throws NoSuchElementException when it is missing. With
   * a MODAL entry, the main screen sits under that dialog. Without one, only the main screen is
   * shown as the body.
   */
  override fun renderingToLayering(
    rendering: Map<MainAndModal, Screen<*, *>>
  ): Map<PosLayering, Screen<*, *>> {
    val mainScreen: Screen<*, *> = rendering.getValue(MainAndModal.MAIN)
    val modalScreen: Screen<*, *>? = rendering[MainAndModal.MODAL]

    return modalScreen?.let { PosLayering.dialogStack(mainScreen, dialog = it) }
        ?: PosLayering.bodyScreen(mainScreen)
  }
}
