/*
 * Runs the contracts preview workflow inside the invoices applet and mirrors its screens into the
 * Flow back stack. Scope builds a Mortar scope and registers this runner's services, getting the
 * runner through ParentComponent. BootstrapScreen, whose parent key is that Scope, then calls
 * start with the contract list when it registers. When the runner enters a scope, it pushes each
 * screen update onto Flow and, on a result, goes back past the workflow. Both subscriptions are
 * tied to that scope through disposeOnExit.
 */
package com.squareup.invoices.ui

import android.os.Parcel
import android.os.Parcelable
import com.squareup.container.BackStackedBootstrapTreeKey
import com.squareup.container.ContainerTreeKey
import com.squareup.container.DynamicPropsWorkflowV2Runner
import com.squareup.container.goBackPastWorkflow
import com.squareup.container.pushStack
import com.squareup.contracts.preview.ContractsPreviewViewBuilder
import com.squareup.contracts.preview.ContractsPreviewWorkflow
import com.squareup.dagger.Components
import com.squareup.mortar.disposeOnExit
import com.squareup.protos.contracts.v2.common.model.ContractMetadata
import com.squareup.ui.main.PosContainer
import flow.Flow
import javax.inject.Inject
import mortar.MortarScope

/**
 * SERVICE_NAME is passed to the base runner here and is also the key that goBackPastWorkflow uses,
 * so both uses must keep the same name.
 */
internal class InvoiceContractsPreviewWorkflowRunner @Inject constructor(
  override val workflow1: ContractsPreviewWorkflow,
  private val flow: Flow,
  container: PosContainer,
  viewFactory: ContractsPreviewViewBuilder
) : DynamicPropsWorkflowV2Runner<ContractsPreviewWorkflow.Props, ContractsPreviewWorkflow.Exited>(
    SERVICE_NAME,
    container.nextHistory(),
    viewFactory
  ) {

  /**
   * The props are set before ensureWorkflow is called, so the workflow's props already hold this
   * list.
   */
  fun start(contracts: List<ContractMetadata>) {
    setProps(ContractsPreviewWorkflow.Props(contractMetadata = contracts))
    ensureWorkflow()
  }

  override fun onEnterScope(newScope: MortarScope) {
    super.onEnterScope(newScope)
    onUpdateScreens()
        .subscribe { flow.pushStack(it) }
        .disposeOnExit(newScope)
    // Any result, whatever its value, pops every screen this workflow pushed, because it goes back
    // past SERVICE_NAME.
    onResult()
        .subscribe { flow.goBackPastWorkflow(SERVICE_NAME) }
        .disposeOnExit(newScope)
  }

  interface ParentComponent {
    fun invoiceContractsPreviewWorkflowRunner(): InvoiceContractsPreviewWorkflowRunner
  }

  class BootstrapScreen(private val contracts: List<ContractMetadata>) : BackStackedBootstrapTreeKey() {
    override fun getParentKey(): Scope = Scope

    override fun doRegister(scope: MortarScope) {
      getWorkflowRunner(scope).start(contracts)
    }
  }

  /**
   * The flow scope for [ContractsPreviewWorkflow].
   */
  object Scope : InInvoicesAppletScope() {
    override fun buildScope(parentScope: MortarScope): MortarScope.Builder {
      val scopeBuilder = super.buildScope(parentScope)
      Components.component(parentScope, ParentComponent::class.java)
          .invoiceContractsPreviewWorkflowRunner()
          .registerServices(scopeBuilder)
      return scopeBuilder
    }

    @JvmField
    val CREATOR: Parcelable.Creator<Scope> = object : ContainerTreeKey.PathCreator<Scope>() {
      override fun newArray(size: Int): Array<Scope?> = arrayOfNulls(size)

      // Nothing is read from source, because the singleton Scope holds no state to restore.
      override fun doCreateFromParcel(source: Parcel): Scope = Scope
    }
  }

  companion object {
    /**
     * This is the runner's fully qualified class name.
     */
    internal val SERVICE_NAME =
      InvoiceContractsPreviewWorkflowRunner::class.java.name
  }
}
