/*
 * Runs SendInvoiceReminderWorkflow inside the container's Flow navigation. BootstrapScreen, once
 * registered under Scope, looks this runner up by NAME and starts it with an invoice. Each
 * rendering is wrapped as a legacy screen on the card layer and pushed onto the Flow stack. When
 * the workflow emits an output, the stack is popped past the workflow. A successful output also
 * refreshes the invoice loader and shows invoice history.
 */
package com.squareup.invoices.ui.sendreminder

import android.os.Parcel
import com.squareup.container.BootstrapTreeKey
import com.squareup.container.ContainerTreeKey
import com.squareup.container.DynamicPropsWorkflowV2Runner
import com.squareup.container.PosLayering
import com.squareup.container.getWorkflowRunner
import com.squareup.container.goBackPastWorkflow
import com.squareup.container.pushLayeredStack
import com.squareup.container.toPosLayer
import com.squareup.dagger.Components
import com.squareup.invoices.ui.InInvoicesAppletScope
import com.squareup.invoices.ui.InvoiceHistoryScreen
import com.squareup.invoices.ui.InvoiceLoader
import com.squareup.invoices.ui.confirmation.InvoicesAppletConfirmationLayoutRunner
import com.squareup.invoices.ui.sendreminder.SendInvoiceReminderWorkflow.Output
import com.squareup.invoices.ui.sendreminder.SendInvoiceReminderWorkflow.Props
import com.squareup.mortar.disposeOnExit
import com.squareup.protos.client.invoice.Invoice
import com.squareup.ui.main.PosContainer
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Workflow
import com.squareup.workflow1.mapRendering
import flow.Flow
import javax.inject.Inject
import mortar.MortarScope

class SendInvoiceReminderWorkflowRunner @Inject constructor(
  private val flow: Flow,
  private val invoiceLoader: InvoiceLoader,
  sendInvoiceReminderWorkflow: SendInvoiceReminderWorkflow,
  container: PosContainer
) : DynamicPropsWorkflowV2Runner<Props, Output>(
    NAME, container.nextHistory(),
    BasePosViewBuilder(SendInvoiceReminderLayoutRunner, InvoicesAppletConfirmationLayoutRunner)
) {
  /**
   * Turns each rendering into a map holding a single entry, with the screen placed on the CARD
   * layer.
   */
  override val workflow1: Workflow<Props, Output, Map<PosLayering, Screen<*, *>>> =
    sendInvoiceReminderWorkflow.mapRendering { it.asLegacyScreen().toPosLayer(PosLayering.CARD) }

  /**
   * Props are set before ensureWorkflow, so the workflow runs with this invoice.
   */
  fun start(invoice: Invoice) {
    setProps(Props(invoice))
    ensureWorkflow()
  }

  /**
   * Both subscriptions are disposed when newScope exits, so no Flow updates come from a scope that
   * is gone.
   */
  override fun onEnterScope(newScope: MortarScope) {
    super.onEnterScope(newScope)

    onUpdateScreens()
        .subscribe { screens ->
          flow.pushLayeredStack(screens)
        }
        .disposeOnExit(newScope)

    // Every output pops back past the workflow first. Only a successful one then reloads invoices
    // and replaces the stack with the history screen.
    onResult()
        .subscribe { output ->
          flow.goBackPastWorkflow(NAME)
          if (output.isSuccessful) {
            invoiceLoader.refresh()
            flow.set(InvoiceHistoryScreen.INSTANCE)
          }
        }
        .disposeOnExit(newScope)
  }

  /**
   * Lets Scope obtain the runner from the parent Dagger component.
   */
  interface ParentComponent {
    fun sendReminderWorkflowRunner(): SendInvoiceReminderWorkflowRunner
  }

  object Scope : InInvoicesAppletScope() {
    override fun buildScope(parentScope: MortarScope): MortarScope.Builder {
      return super.buildScope(parentScope)
          .apply {
            // Registers the runner's services on the new scope, which is where getWorkflowRunner
            // later finds it by NAME.
            Components.component(parentScope, ParentComponent::class.java)
                .sendReminderWorkflowRunner()
                .registerServices(this)
          }
    }

    /**
     * Restoring from a parcel reads nothing and returns the same singleton Scope.
     */
    @JvmField val CREATOR = object : ContainerTreeKey.PathCreator<Scope>() {
      override fun doCreateFromParcel(
        source: Parcel
      ): Scope {
        return Scope
      }

      override fun newArray(size: Int): Array<Scope?> {
        return arrayOfNulls(size)
      }
    }
  }

  /**
   * Holds the invoice until doRegister passes it to start.
   */
  class BootstrapScreen(private val invoice: Invoice): BootstrapTreeKey() {
    override fun getParentKey() = Scope
    override fun doRegister(scope: MortarScope) {
      scope.getWorkflowRunner<SendInvoiceReminderWorkflowRunner>(NAME).start(invoice)
    }
  }

  companion object {
    /**
     * The same NAME is used both to look up the runner and to pop past its screens.
     */
    private val NAME: String = SendInvoiceReminderWorkflowRunner::class.java.name
  }
}
