/*
 * Runs the add-single-variation workflow inside the POS container. start stores the props and the
 * caller's output handler, then makes sure the workflow is running. Once the scope is entered,
 * each rendered screen update is pushed onto the container stack and each result is passed to the
 * handler, with both subscriptions disposed when the scope exits.
 */
package com.squareup.items.addsinglevariation

import com.squareup.container.DynamicPropsWorkflowV2Runner
import com.squareup.mortar.disposeOnExit
import com.squareup.ui.main.PosContainer
import javax.inject.Inject
import mortar.MortarScope

class RealAddSingleVariationWithOptionsWorkflowRunner @Inject constructor(
  viewFactory: AddSingleVariationWithOptionsViewBuilder,
  private val container: PosContainer,
  override val workflow1: AddSingleVariationWithOptionsWorkflow
) : DynamicPropsWorkflowV2Runner<AddSingleVariationWithOptionsProps, AddSingleVariationWithOptionsOutput>(
    AddSingleVariationWithOptionsWorkflowRunner.NAME,
    container.nextHistory(),
    viewFactory
), AddSingleVariationWithOptionsWorkflowRunner {

  private var outputHandler: AddSingleVariationWithOptionsOutputHandler? = null

  override fun onEnterScope(newScope: MortarScope) {
    super.onEnterScope(newScope)
    onUpdateScreens().subscribe(container::pushStack).disposeOnExit(newScope)
    // The handler is force-unwrapped, so start must have set it before any result arrives.
    onResult().subscribe { outputHandler!!.handle(it) }.disposeOnExit(newScope)
  }

  override fun start(
    props: AddSingleVariationWithOptionsProps,
    outputHandler: AddSingleVariationWithOptionsOutputHandler
  ) {
    setProps(props)
    this.outputHandler = outputHandler
    ensureWorkflow()
  }
}
