/*
 * Hosts the buyer language picker as a workflow runner whose root workflow renders the injected
 * language workflow with Unit props and passes each of its outputs up unchanged. The child screen
 * is shown as a sheet with persistence turned off. Once the runner enters a Mortar scope, every
 * screen update is pushed onto the container stack, and any result unwinds the container past this
 * runner, so one selection or exit closes the picker.
 */
package com.squareup.buyer.language

import com.squareup.container.PosLayering
import com.squareup.container.WorkflowV2Runner
import com.squareup.container.getWorkflowRunner
import com.squareup.container.toPosLayer
import com.squareup.mortar.subscribeWith
import com.squareup.ui.main.PosContainer
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.withPersistence
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.action
import mortar.MortarScope
import javax.inject.Inject

class BuyerLanguageSelectionWorkflowRunner @Inject constructor(
  viewFactory: BuyerLanguageSelectionViewBuilder,
  val buyerLanguageWorkflow: GlobalStateBuyerLanguageSelectionWorkflow,
  private val container: PosContainer
) : WorkflowV2Runner<BuyerLanguageSelectionOutput>(
  NAME, container.nextHistory(), viewFactory, true
) {

  override val workflow1: StatelessWorkflow<Unit, BuyerLanguageSelectionOutput, Map<PosLayering, Screen<*, *>>>
    get() = object : StatelessWorkflow<Unit, BuyerLanguageSelectionOutput, Map<PosLayering, Screen<*, *>>>() {
      override fun render(
        renderProps: Unit,
        context: RenderContext
      ): Map<PosLayering, Screen<*, *>> {
        val screen = context.renderChild(buyerLanguageWorkflow, Unit) { output ->
          action { setOutput(output) }
        }
        return screen.toPosLayer(PosLayering.SHEET).withPersistence(false)
      }
    }

  fun startWorkflow() {
    ensureWorkflow()
  }

  override fun onEnterScope(newScope: MortarScope) {
    super.onEnterScope(newScope)

    // Both subscriptions are tied to newScope and are made only after the base class has entered
    // it.
    onUpdateScreens().subscribeWith(newScope, container::pushStack)
    onResult().subscribeWith(newScope) {
      container.goBackPastWorkflow(NAME)
    }
  }

  companion object {
    /**
     * NAME is the key that get() looks the runner up by, and also the entry the container unwinds
     * past when a result arrives.
     */
    val NAME: String = BuyerLanguageSelectionWorkflowRunner::class.java.name
    fun get(scope: MortarScope): BuyerLanguageSelectionWorkflowRunner =
      getWorkflowRunner(scope, NAME)
  }
}
