/*
 * Runs the invoice file attachment workflow in read-only mode inside its own Mortar scope.
 * BootstrapScreen sits under Scope. Scope builds that scope by getting the runner from the parent
 * component and registering the runner's services. doRegister then finds the runner in the scope
 * and starts it with read-only props. Each rendering is pushed onto the Flow back stack, and each
 * result goes to the result handler.
 */
package com.squareup.invoices

import android.os.Parcel
import android.os.Parcelable
import com.squareup.container.BackStackedBootstrapTreeKey
import com.squareup.container.ContainerTreeKey
import com.squareup.container.DynamicPropsWorkflowV2Runner
import com.squareup.container.pushStack
import com.squareup.container.PosLayering
import com.squareup.dagger.component
import com.squareup.features.invoices.shared.edit.workflow.fileattachments.FileAttachmentsWorkflow
import com.squareup.features.invoices.shared.edit.workflow.fileattachments.InvoiceAttachmentState
import com.squareup.features.invoices.shared.edit.workflow.fileattachments.InvoiceFileAttachmentViewBuilder
import com.squareup.invoices.ui.InInvoicesAppletScope
import com.squareup.invoices.workflow.edit.InvoiceAttachmentResult
import com.squareup.invoices.workflow.edit.StartAttachmentInfo
import com.squareup.mortar.disposeOnExit
import com.squareup.ui.main.PosContainer
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow
import com.squareup.workflow1.mapRendering
import flow.Flow
import javax.inject.Inject
import mortar.MortarScope

class InvoiceFileAttachmentWorkflowRunner @Inject constructor(
  private val flow: Flow,
  private val resultHandler: InvoiceFileAttachmentResultHandler,
  container: PosContainer,
  fileAttachmentsWorkflow: FileAttachmentsWorkflow,
  invoiceFileAttachmentViewFactory: InvoiceFileAttachmentViewBuilder
) : DynamicPropsWorkflowV2Runner<InvoiceAttachmentState, InvoiceAttachmentResult>(
  InvoiceFileAttachmentWorkflowRunner::class.java.name,
  container.nextHistory(),
  invoiceFileAttachmentViewFactory
) {

  /**
   * The workflow's rendering may be null, so null is mapped to an empty layering map and the
   * runner always receives a map.
   */
  override val workflow1: Workflow<InvoiceAttachmentState, InvoiceAttachmentResult, Map<PosLayering, Screen<*, *>>> =
    fileAttachmentsWorkflow.mapRendering { it.rendering ?: emptyMap() }

  /**
   * Called from BootstrapScreen.doRegister. The workflow is ensured before props are set, and the
   * start state is built from the read-only info.
   */
  fun startReadOnlyFileAttachment(readOnlyInfo: StartAttachmentInfo.ReadOnly) {
    ensureWorkflow()
    setProps(InvoiceAttachmentState.startState(readOnlyInfo))
  }

  /**
   * The superclass setup runs first. Both subscriptions are then tied to newScope, so they are
   * disposed when that scope exits.
   */
  override fun onEnterScope(newScope: MortarScope) {
    super.onEnterScope(newScope)
    onUpdateScreens().subscribe {
      flow.pushStack(it)
    }.disposeOnExit(newScope)

    onResult().subscribe {
      resultHandler.handleResult(it)
    }.disposeOnExit(newScope)
  }

  /**
   * Scope.buildScope asks this component for the runner instance.
   */
  interface ParentComponent {
    fun invoiceFileAttachmentWorkflowRunner(): InvoiceFileAttachmentWorkflowRunner
  }

  object Scope : InInvoicesAppletScope() {

    @JvmField
    val CREATOR: Parcelable.Creator<Scope> = object : ContainerTreeKey.PathCreator<Scope>() {
      override fun doCreateFromParcel(source: Parcel) = Scope
      override fun newArray(size: Int) = arrayOfNulls<Scope?>(size)
    }

    /**
     * The runner's services are registered on the builder so the scope extension property can find
     * the runner later.
     */
    override fun buildScope(parentScope: MortarScope): MortarScope.Builder {
      val builder = super.buildScope(parentScope)
      val workflowRunner =
        parentScope.component(ParentComponent::class.java).invoiceFileAttachmentWorkflowRunner()
      workflowRunner.registerServices(builder)
      return builder
    }
  }

  /**
   * Starts the file attachment workflow in read-only mode when this key is registered.
   */
  class BootstrapScreen(private val readOnlyInfo: StartAttachmentInfo.ReadOnly) : BackStackedBootstrapTreeKey() {
    override fun getParentKey() = Scope

    /**
     * The runner is looked up in the scope that was just registered and started with this key's
     * read-only info.
     */
    override fun doRegister(scope: MortarScope) {
      scope.invoiceFileAttachmentWorkflowRunner.startReadOnlyFileAttachment(readOnlyInfo)
    }
  }
}
