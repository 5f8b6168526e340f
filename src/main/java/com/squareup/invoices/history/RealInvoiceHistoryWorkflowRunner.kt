/*
 * Runs the invoice history workflow in the activity scope and connects it to navigation. While a
 * Mortar scope is active, each screen update is pushed onto Flow as a layered stack, and each
 * workflow output goes to the event handler along with that scope. Both subscriptions end when the
 * scope exits.
 */
package com.squareup.invoices.history

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.container.pushLayeredStack
import com.squareup.container.WorkflowV2Runner
import com.squareup.dagger.ActivityScope
import com.squareup.mortar.disposeOnExit
import com.squareup.ui.main.PosContainer
import flow.Flow
import javax.inject.Inject
import mortar.MortarScope

@ContributesBinding(
    scope = ActivityScope::class,
    boundType = InvoiceHistoryWorkflowRunner::class
)
class RealInvoiceHistoryWorkflowRunner @Inject constructor(
  override val workflow1: InvoiceHistoryWorkflow,
  posContainer: PosContainer,
  viewFactory: InvoiceHistoryViewBuilder,
  private val flow: Flow,
  private val invoiceHistoryEventHandler: InvoiceHistoryEventHandler
) : WorkflowV2Runner<InvoiceHistoryWorkflow.Output>(
    NAME, posContainer.nextHistory(), viewFactory, false
), InvoiceHistoryWorkflowRunner {
  override fun start() = ensureWorkflow()

  override fun onEnterScope(newScope: MortarScope) {
    super.onEnterScope(newScope)

    onUpdateScreens().subscribe {
      flow.pushLayeredStack(
          it)
    }.disposeOnExit(newScope)

    onResult().subscribe { result ->
      invoiceHistoryEventHandler.handle(result, newScope)
    }.disposeOnExit(newScope)
  }

  companion object {
    /**
     * The name comes from the interface, not this class, so it matches the bound type.
     */
    val NAME = InvoiceHistoryWorkflowRunner::class.java.name
  }
}
