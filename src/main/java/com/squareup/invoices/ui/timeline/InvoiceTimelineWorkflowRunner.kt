/*
 * Runs the invoice timeline workflow inside a Mortar scope and mirrors it onto the Flow back
 * stack. Scope registers the runner's services from ParentComponent, and BootstrapScreen, whose
 * parent is Scope, starts the runner with its DisplayDetails. Each rendering is pushed onto flow
 * in the BODY layer, and any result pops back past the entries tagged with NAME.
 */
package com.squareup.invoices.ui.timeline

import android.os.Parcel
import android.os.Parcelable
import com.squareup.container.BootstrapTreeKey
import com.squareup.container.ContainerTreeKey
import com.squareup.container.DynamicPropsWorkflowV2Runner
import com.squareup.container.PosLayering
import com.squareup.container.getWorkflowRunner
import com.squareup.container.goBackPastWorkflow
import com.squareup.container.pushLayeredStack
import com.squareup.container.toPosLayer
import com.squareup.dagger.Components
import com.squareup.invoices.DisplayDetails
import com.squareup.invoices.ui.InInvoicesAppletScope
import com.squareup.invoices.ui.confirmation.InvoicesAppletConfirmationLayoutRunner
import com.squareup.invoices.ui.sendreminder.SendInvoiceReminderLayoutRunner
import com.squareup.mortar.disposeOnExit
import com.squareup.ui.main.PosContainer
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Workflow
import com.squareup.workflow1.mapRendering
import flow.Flow
import javax.inject.Inject
import mortar.MortarScope

/** Runs [InvoiceTimelineWorkflow] and pushes its screens onto [flow]. */
class InvoiceTimelineWorkflowRunner @Inject constructor(
  private val flow: Flow,
  invoiceTimelineWorkflow: InvoiceTimelineWorkflow,
  invoiceTimelineLayoutRunnerBinding: InvoiceTimelineLayoutRunner.Binding,
  container: PosContainer
) : DynamicPropsWorkflowV2Runner<InvoiceTimelineWorkflow.Props, Unit>(
    NAME,
    container.nextHistory(),
    BasePosViewBuilder(
        invoiceTimelineLayoutRunnerBinding,
        SendInvoiceReminderLayoutRunner,
        InvoicesAppletConfirmationLayoutRunner
    )
) {

  /**
   * Every rendering becomes a legacy screen in the BODY layer only, so each pushed map holds one
   * layer.
   */
  override val workflow1: Workflow<InvoiceTimelineWorkflow.Props, Unit, Map<PosLayering, Screen<*, *>>> =
    invoiceTimelineWorkflow.mapRendering {
      it.asLegacyScreen().toPosLayer(PosLayering.BODY)
    }

  /**
   * Props are set before ensureWorkflow is called, so they are in place when the workflow is
   * ensured.
   */
  fun start(displayDetails: DisplayDetails) {
    setProps(InvoiceTimelineWorkflow.Props(displayDetails))
    ensureWorkflow()
  }

  override fun onEnterScope(newScope: MortarScope) {
    super.onEnterScope(newScope)

    // Both subscriptions are disposed when newScope exits, so nothing touches flow after that.
    onUpdateScreens()
        .subscribe { flow.pushLayeredStack(it) }
        .disposeOnExit(newScope)

    // The output type is Unit, so any result ends the timeline by going back past the history
    // tagged with NAME.
    onResult()
        .subscribe { flow.goBackPastWorkflow(NAME) }
        .disposeOnExit(newScope)
  }

  interface ParentComponent {
    fun invoiceTimelineWorkflowRunner(): InvoiceTimelineWorkflowRunner
  }

  object Scope : InInvoicesAppletScope() {
    override fun buildScope(parentScope: MortarScope): MortarScope.Builder {
      val builder = super.buildScope(parentScope)
      // The runner comes from the component of parentScope, and its services are registered on the
      // builder before it is returned.
      Components.component(parentScope, ParentComponent::class.java).invoiceTimelineWorkflowRunner()
          .registerServices(builder)
      return builder
    }

    @JvmField
    val CREATOR: Parcelable.Creator<Scope> = object : ContainerTreeKey.PathCreator<Scope>() {
      // Scope is a singleton object, so unparceling reads nothing from source and returns the same
      // instance.
      override fun doCreateFromParcel(source: Parcel): Scope = Scope

      override fun newArray(size: Int): Array<Scope?> = arrayOfNulls(size)
    }
  }

  class BootstrapScreen(private val displayDetails: DisplayDetails) : BootstrapTreeKey() {
    override fun getParentKey() = Scope

    override fun doRegister(scope: MortarScope) {
      scope.getWorkflowRunner<InvoiceTimelineWorkflowRunner>().start(displayDetails)
    }
  }

  companion object {
    /**
     * Used both as the runner's name and as the goBackPastWorkflow key, so the two always match.
     */
    private val NAME = InvoiceTimelineWorkflowRunner::class.java.name
  }
}
