/*
 * Hosts CancelInvoiceWorkflow in the POS container. BootstrapScreen looks up the runner that Scope
 * registered and calls start, which stores the caller's callbacks and sets the workflow props.
 * Once the scope is entered, renderings are pushed onto the Flow as card-layer screens. Each
 * output first navigates back past the workflow's screens and then calls the matching callback.
 * NAME is the key for both the runner lookup and that back navigation.
 */
package com.squareup.invoices.ui.cancelinvoice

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
import com.squareup.invoices.ui.InInvoicesAppletScope
import com.squareup.invoices.ui.confirmation.InvoicesAppletConfirmationLayoutRunner
import com.squareup.mortar.disposeOnExit
import com.squareup.protos.client.invoice.InvoiceDisplayDetails
import com.squareup.ui.main.PosContainer
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.mapRendering
import flow.Flow
import javax.inject.Inject
import mortar.MortarScope

class CancelInvoiceWorkflowRunner @Inject constructor(
  private val flow: Flow,
  cancelInvoiceWorkflow: CancelInvoiceWorkflow,
  container: PosContainer,
  cancelInvoiceLayoutRunnerBinding: CancelInvoiceLayoutRunner.Binding,
) : DynamicPropsWorkflowV2Runner<CancelInvoiceWorkflow.Props, CancelInvoiceWorkflow.Output>(
    NAME,
    container.nextHistory(),
    BasePosViewBuilder(
        cancelInvoiceLayoutRunnerBinding,
        InvoicesAppletConfirmationLayoutRunner.Companion
    )
) {
  /**
   * Each rendering becomes a legacy screen in the CARD layer, and that is the value
   * pushLayeredStack receives.
   */
  override val workflow1 = cancelInvoiceWorkflow
      .mapRendering { it.asLegacyScreen().toPosLayer(PosLayering.CARD) }

  /**
   * These are set only by start. While one is null, its output still triggers the back navigation,
   * but the ?.invoke skips the callback.
   */
  private var onSuccess: (() -> Unit)? = null
  private var onIssueRefund: ((InvoiceDisplayDetails) -> Unit)? = null

  override fun onEnterScope(newScope: MortarScope) {
    super.onEnterScope(newScope)

    // Both subscriptions are disposed when the scope exits, so no screens are pushed and no
    // callbacks are fired after that.
    val updateScreensDisposable = onUpdateScreens().subscribe(flow::pushLayeredStack)
    updateScreensDisposable.disposeOnExit(newScope)

    val resultDisposable = onResult().subscribe {
      // Leave the workflow's screens, then report the output to the caller.
      goBackPastWorkflow(flow, NAME)
      when (it) {
        CancelInvoiceWorkflow.Output.InvoiceCanceled -> {
          onSuccess?.invoke()
        }
        is CancelInvoiceWorkflow.Output.IssueRefund -> {
          onIssueRefund?.invoke(it.invoiceDisplayDetails)
        }
        // Exit only does the back navigation and reports nothing.
        CancelInvoiceWorkflow.Output.Exit -> {}
      }
    }
    resultDisposable.disposeOnExit(newScope)
  }

  /**
   * Holds the caller's arguments until doRegister hands them to the runner. Its parent Scope must
   * already have registered the runner under NAME for the lookup to succeed.
   */
  class BootstrapScreen(
    private val invoiceDisplayDetails: InvoiceDisplayDetails,
    private val issueRefundAfterCancel: Boolean,
    private val onSuccess: () -> Unit,
    private val onIssueRefund: (InvoiceDisplayDetails) -> Unit
  ) : BootstrapTreeKey() {
    override fun getParentKey(): Scope
      = Scope

    /**
     * Starts the runner that [Scope] registered.
     */
    override fun doRegister(scope: MortarScope) =
        (scope.getWorkflowRunner<CancelInvoiceWorkflowRunner>(NAME))
            .start(invoiceDisplayDetails, issueRefundAfterCancel, onSuccess, onIssueRefund)
  }

  /**
   * Registers the services of the [CancelInvoiceWorkflowRunner] from the parent component.
   */
  object Scope : InInvoicesAppletScope() {
    /**
     * Adds the runner from the parent component to this scope's services, which is how
     * getWorkflowRunner finds it in BootstrapScreen.
     */
    override fun buildScope(parentScope: MortarScope): MortarScope.Builder {
      val builder = super.buildScope(parentScope)
      Components.component(parentScope, ParentComponent::class.java)
          .cancelInvoiceWorkflowRunner()
          .registerServices(builder)
      return builder
    }

    /**
     * Scope has no state, so restoring it from a Parcel returns the same object.
     */
    @JvmField val CREATOR: Parcelable.Creator<Scope> =
      object : ContainerTreeKey.PathCreator<Scope>() {
        override fun doCreateFromParcel(source: Parcel): Scope {
          return Scope
        }

        override fun newArray(size: Int) = arrayOfNulls<Scope>(size)
      }
  }

  interface ParentComponent {
    fun cancelInvoiceWorkflowRunner(): CancelInvoiceWorkflowRunner
  }

  /**
   * The callbacks are stored before the props are set and ensureWorkflow is called, so they are
   * already in place for any output the workflow emits afterward.
   */
  fun start(
    invoiceDisplayDetails: InvoiceDisplayDetails,
    issueRefundAfterCancel: Boolean,
    onSuccess: () -> Unit,
    onIssueRefund: (InvoiceDisplayDetails) -> Unit
  ) {
    this.onSuccess = onSuccess
    this.onIssueRefund = onIssueRefund

    props = CancelInvoiceWorkflow.Props(invoiceDisplayDetails, issueRefundAfterCancel)
    ensureWorkflow()
  }

  companion object {
    /**
     * The fully qualified class name, used as the runner's registration key and as the target of
     * goBackPastWorkflow.
     */
    private val NAME = CancelInvoiceWorkflowRunner::class.java.name
  }
}
