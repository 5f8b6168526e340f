/*
 * Runs the invoice detail workflow in read-only mode inside the activity's navigation container.
 * startReadOnly sets the invoice props and then ensures the workflow is running. Entering a Mortar
 * scope opens two subscriptions, both disposed when that scope exits. Each screen update is pushed
 * onto Flow as a layered stack. Each workflow output is routed to the invoices applet for the full
 * invoice, or back past this workflow's history entry.
 */
package com.squareup.invoices.detail

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.container.DynamicPropsWorkflowV2Runner
import com.squareup.container.goBackPastWorkflow
import com.squareup.container.pushLayeredStack
import com.squareup.dagger.ActivityScope
import com.squareup.invoicesappletapi.InvoicesAppletRunner
import com.squareup.mortar.disposeOnExit
import com.squareup.ui.main.PosContainer
import com.squareup.x2.MaybeX2SellerScreenRunner
import flow.Flow
import javax.inject.Inject
import mortar.MortarScope

/** See [InvoiceDetailWorkflowRunner]. */
@ContributesBinding(ActivityScope::class, InvoiceDetailWorkflowRunner::class)
class RealInvoiceDetailWorkflowRunner @Inject constructor(
  posContainer: PosContainer,
  viewFactory: InvoiceDetailViewBuilder,
  override val workflow1: InvoiceDetailWorkflow,
  private val flow: Flow,
  private val invoicesAppletRunner: InvoicesAppletRunner,
  private val maybeX2SellerScreenRunner: MaybeX2SellerScreenRunner
) : DynamicPropsWorkflowV2Runner<InvoiceDetailWorkflow.Props, InvoiceDetailWorkflow.Output>(
    NAME,
    posContainer.nextHistory(),
    viewFactory,
    installWorkflow = true
  ),
  InvoiceDetailWorkflowRunner {
  override fun startReadOnly(props: InvoiceDetailWorkflow.Props.Invoice) {
    // Props are set before ensureWorkflow so the invoice is already in place when the workflow is
    // ensured.
    setProps(props)
    ensureWorkflow()
  }

  override fun onEnterScope(newScope: MortarScope) {
    // The base runner's scope setup runs before the subscriptions below are attached.
    super.onEnterScope(newScope)

    onUpdateScreens()
        .subscribe { screens ->
          flow.pushLayeredStack(screens)
        }
        .disposeOnExit(newScope)

    onResult().subscribe { result ->
      when (result) {
        is InvoiceDetailWorkflow.Output.ViewFullInvoice -> {
          invoicesAppletRunner.viewFullInvoiceDetail(result.invoiceId)
          // After opening the full invoice detail, any save-customer screen shown through the X2
          // seller runner is dismissed.
          maybeX2SellerScreenRunner.dismissSaveCustomer()
        }

        is InvoiceDetailWorkflow.Output.Exit -> flow.goBackPastWorkflow(NAME)

        else -> error("Read-only invoice detail only supports viewing full invoice or going back")
      }
    }
        .disposeOnExit(newScope)
  }

  companion object {
    /**
     * The interface's class name is both the runner's name and the history key that Exit pops
     * past.
     */
    private val NAME = InvoiceDetailWorkflowRunner::class.java.name
  }
}
