/*
 * Runs a list picker workflow, pushing each rendered layer map onto the container and passing each
 * result to a handler. onEnterScope subscribes to both streams and disposes them on scope exit.
 * start must set the handler before any result arrives.
 */
package com.squareup.ui.items.resource

import com.squareup.container.DynamicPropsWorkflowV2Runner
import com.squareup.container.PosLayering
import com.squareup.container.getWorkflowRunner
import com.squareup.listpicker.ListPickerModelProvider
import com.squareup.listpicker.ListPickerOutput
import com.squareup.listpicker.ListPickerViewBuilder
import com.squareup.mortar.disposeOnExit
import com.squareup.ui.main.PosContainer
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow
import mortar.MortarScope

/**
 * Manages and displays the assign resources workflow.
 */
class AssignResourcesWorkflowRunner(
  viewFactory: ListPickerViewBuilder,
  private val container: PosContainer,
  workflow1: Workflow<ListPickerModelProvider, ListPickerOutput, Map<PosLayering, Screen<*, *>>>
) : DynamicPropsWorkflowV2Runner<ListPickerModelProvider, ListPickerOutput>(
    NAME, container.nextHistory(), viewFactory
) {
  override val workflow1: Workflow<ListPickerModelProvider, ListPickerOutput, Map<PosLayering, Screen<*, *>>> =
    workflow1

  /**
   * Stays null until start runs, and each later start replaces it, so results go to the most
   * recent handler.
   */
  private var outputHandler: AssignResourceOutputHandler? = null

  override fun onEnterScope(newScope: MortarScope) {
    super.onEnterScope(newScope)

    onUpdateScreens().subscribe { container.pushStack(it) }
        .disposeOnExit(newScope)

    // The handler is read with !!, so a result emitted before start has set a handler throws.
    onResult().subscribe { outputHandler!!.handle(it) }
        .disposeOnExit(newScope)
  }

  fun start(props: ListPickerModelProvider, outputHandler: AssignResourceOutputHandler) {
    setProps(props)
    this.outputHandler = outputHandler
    ensureWorkflow()
  }

  companion object {
    /**
     * Inside the companion, this refers to the companion object, so NAME is taken from the
     * companion's class, and get looks the runner up in a scope under that name.
     */
    val NAME: String = this::class.java.name
    operator fun get(scope: MortarScope): AssignResourcesWorkflowRunner =
      getWorkflowRunner(scope, NAME)
  }
}
