/*
 * Runs the instrument-changed workflow inside the POS container. The scope calls registerServices,
 * and the bootstrap key calls startNewWorkflow to set props and then call ensureWorkflow.
 * onEnterScope binds two subscriptions to the entered scope: one sends screen updates to the
 * container stack, and one sends outputs to the result handler and then back-navigates.
 */
package com.squareup.ui.instantdeposits

import com.squareup.container.DynamicPropsWorkflowV2Runner
import com.squareup.container.getWorkflowRunner
import com.squareup.instantdeposit.InstrumentChangedOutput
import com.squareup.instantdeposit.InstrumentChangedProps
import com.squareup.instantdeposit.InstrumentChangedViewBuilder
import com.squareup.instantdeposit.InstrumentChangedWorkflow
import com.squareup.mortar.subscribeWith
import com.squareup.ui.main.PosContainer
import javax.inject.Inject
import mortar.MortarScope

/**
 * Runs [InstrumentChangedWorkflow] and passes its results to [resultHandler].
 */
class InstrumentChangedWorkflowRunner @Inject constructor(
  viewFactory: InstrumentChangedViewBuilder,
  override val workflow1: InstrumentChangedWorkflow,
  private val container: PosContainer,
  private val resultHandler: InstrumentChangedWorkflowResultHandler
) : DynamicPropsWorkflowV2Runner<InstrumentChangedProps, InstrumentChangedOutput>(
    NAME,
    container.nextHistory(),
    viewFactory
) {

  override fun onEnterScope(newScope: MortarScope) {
    super.onEnterScope(newScope)

    // Each new top screen is pushed onto the container's stack through a method reference.
    onUpdateScreens().subscribeWith(newScope, container::pushStack)

    // Every output ends the workflow: resultHandler runs first (Cancel has no handler), then the
    // container goes back past every screen pushed under NAME.
    onResult().subscribeWith(newScope) { output ->
      when (output) {
        InstrumentChangedOutput.Continue -> resultHandler.onContinueInstantTransfer()
        InstrumentChangedOutput.LinkADifferentAccount -> resultHandler.onLinkADifferentAccount()
        InstrumentChangedOutput.Cancel -> Unit
      }
      container.goBackPastWorkflow(NAME)
    }
  }

  /**
   * Injected from outside this class; each method matches one of the two outputs other than
   * Cancel.
   */
  interface InstrumentChangedWorkflowResultHandler {
    fun onContinueInstantTransfer()
    fun onLinkADifferentAccount()
  }

  companion object {
    /**
     * Fully qualified class name, unlike the Jedi runner's simple name. It keys the runner in the
     * scope and is the name passed to goBackPastWorkflow.
     */
    private val NAME: String = InstrumentChangedWorkflowRunner::class.java.name

    @JvmStatic
    fun startNewWorkflow(
      scope: MortarScope,
      props: InstrumentChangedProps
    ) {
      (scope.getWorkflowRunner(NAME) as InstrumentChangedWorkflowRunner).apply {
        setProps(props)
        ensureWorkflow()
      }
    }
  }
}
