/*
 * Runs the invoice template-selection workflow and turns its output into back-stack changes. A
 * BootstrapScreen under Scope looks up the runner registered there and calls start with its type
 * and destination, which stores them and sets the workflow props. While the runner's scope is
 * alive, each screen update is pushed onto Flow as a layered stack, but only while the workflow is
 * running. A Selected result replaces the template screens with the first edit-invoice screen
 * built from the chosen template, and Cancelled leaves the workflow. start must run before a
 * Selected result, because building that screen reads the fields start sets.
 */
package com.squareup.invoices.edit

import android.os.Parcel
import android.os.Parcelable
import com.squareup.container.BootstrapTreeKey
import com.squareup.container.CalculatedKey
import com.squareup.container.Command
import com.squareup.container.ContainerTreeKey
import com.squareup.container.DynamicPropsWorkflowV2Runner
import com.squareup.container.pushLayeredStack
import com.squareup.container.PosLayering
import com.squareup.container.WorkflowTreeKey
import com.squareup.container.goBackPastWorkflow
import com.squareup.dagger.Components
import com.squareup.invoice.edit.EditInvoiceContext
import com.squareup.invoice.edit.workflows.templates.TemplateSelectionWorkflow
import com.squareup.invoice.edit.workflows.templates.TemplateSelectionWorkflow.Output
import com.squareup.invoice.edit.workflows.templates.TemplateSelectionWorkflow.Props
import com.squareup.invoice.edit.workflows.templates.TemplateSelectionWorkflowRunner
import com.squareup.invoices.editv2.EditInvoiceScopeV2
import com.squareup.invoices.editv2.firstscreen.EditInvoice1Screen
import com.squareup.mortar.disposeOnExit
import com.squareup.protos.client.inv_template.InvoiceTemplate
import com.squareup.ui.main.InMainActivityScope
import com.squareup.ui.main.PosContainer
import com.squareup.workflow.pos.MainAndModal
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow
import com.squareup.workflow1.mapRendering
import flow.Direction
import flow.Flow
import flow.History
import javax.inject.Inject
import mortar.MortarScope

/**
 * Passes cancelAfterOneResult = true to the base runner, so the workflow is meant to finish after
 * its first Output.
 */
class RealTemplateSelectionWorkflowRunner @Inject constructor(
  workflow: TemplateSelectionWorkflow,
  private val flow: Flow,
  container: PosContainer
) : DynamicPropsWorkflowV2Runner<Props, Output>(
    SERVICE_NAME,
    container.nextHistory(),
    cancelAfterOneResult = true
),
    TemplateSelectionWorkflowRunner {

  /**
   * Renames the workflow's layer keys to the container's layering, so MAIN screens show as cards
   * and MODAL screens as dialogs.
   */
  override val workflow1: Workflow<Props, Output, Map<PosLayering, Screen<*, *>>> =
    workflow.mapRendering { renderings ->
      renderings.mapKeys { (layer, _) ->
        when (layer) {
          MainAndModal.MAIN -> PosLayering.CARD
          MainAndModal.MODAL -> PosLayering.DIALOG
        }
      }
    }

  /**
   * Set only by start; reading it before start throws UninitializedPropertyAccessException.
   */
  private lateinit var type: EditInvoiceScopeV2.Type
  private lateinit var destination: RealEditInvoiceGateway.Destination

  internal fun start(
    type: EditInvoiceScopeV2.Type,
    destination: RealEditInvoiceGateway.Destination
  ) {
    this.type = type
    this.destination = destination

    // The Props flag is true only for the in-tender edit type.
    setProps(Props(type == EditInvoiceScopeV2.Type.EDIT_INVOICE_IN_TENDER))
    ensureWorkflow()
  }

  override fun onEnterScope(newScope: MortarScope) {
    super.onEnterScope(newScope)

    onUpdateScreens()
        .subscribe { screens ->
          if (isRunning) {
            // Updates that arrive after the workflow has stopped are dropped instead of pushed.
            flow.pushLayeredStack(screens)
          }
        }
        .disposeOnExit(newScope)

    onResult()
        .subscribe { result ->
          when (result) {
            is Output.Selected -> flow.goToEditInvoice1Screen(result.template)
            // Pops back past every screen registered under this runner's service name.
            Output.Cancelled -> flow.goBackPastWorkflow(SERVICE_NAME)
          }
        }
        .disposeOnExit(newScope)
  }

  private fun Flow.goToEditInvoice1Screen(
    template: InvoiceTemplate
  ) {
    set(CalculatedKey("Start Edit Invoice from Template Selection") { history: History ->
      val builder = history.buildUpon()

      // Remove the template selection screens from the top of the back stack.
      val isTemplateSelectionScreen = { screen: Any ->
        screen is WorkflowTreeKey && screen.runnerServiceName == SERVICE_NAME
      }
      // Uses SERVICE_NAME to find this runner's screens, so only screens it owns are removed
      // before the edit screen is pushed.
      while (isTemplateSelectionScreen(builder.peek())) {
        builder.pop()
      }

      // Start the edit invoice flow with the selected template.
      builder.push(
          EditInvoice1Screen(
              EditInvoiceScopeV2.fromType(
                  type, when (destination) {
                // A new single invoice and a new series each start from the template, while an
                // existing invoice or series has no template path and throws.
                RealEditInvoiceGateway.Destination.CreateInvoice ->
                  EditInvoiceContext.NewSingleInvoice(template)
                RealEditInvoiceGateway.Destination.CreateSeries ->
                  EditInvoiceContext.NewRecurringSeries(template)
                is RealEditInvoiceGateway.Destination.EditExisting ->
                  error("Can't select a template for an existing Invoice or Series.")
              }
              )
          )
      )
      // REPLACE swaps in the rebuilt history rather than adding it on top of the old one.
      Command.setHistory(builder.build(), Direction.REPLACE)
    })
  }

  object Scope : InMainActivityScope() {
    override fun buildScope(parentScope: MortarScope): MortarScope.Builder {
      val scopeBuilder = super.buildScope(parentScope)

      // Registers the runner from the parent's Dagger component into this scope, so
      // getWorkflowRunner can find it by SERVICE_NAME.
      Components.component(parentScope, TemplateSelectionWorkflowRunner.ParentComponent::class.java)
          .templateSelectionWorkflowRunner()
          .registerServices(scopeBuilder)

      return scopeBuilder
    }

    @JvmField @Suppress("unused") val CREATOR: Parcelable.Creator<Scope> =
      object : ContainerTreeKey.PathCreator<Scope>() {
        // Scope has no state, so unparcelling returns the same object.
        override fun doCreateFromParcel(source: Parcel): Scope = Scope

        override fun newArray(size: Int): Array<Scope?> = arrayOfNulls(size)
      }
  }

  data class BootstrapScreen(
    private val type: EditInvoiceScopeV2.Type,
    private val destination: RealEditInvoiceGateway.Destination
  ) : BootstrapTreeKey() {
    override fun getParentKey(): Scope
      = Scope

    /**
     * Registering this key is what starts the workflow, using the type and destination the screen
     * was built with.
     */
    override fun doRegister(scope: MortarScope) {
      scope.getWorkflowRunner().start(type, destination)
    }
  }

  companion object {
    /**
     * The runner's class name serves both as its service name and as the marker on its workflow
     * screens.
     */
    internal val SERVICE_NAME: String = RealTemplateSelectionWorkflowRunner::class.java.name
  }
}
