/*
 * Hosts the invoice payment amount workflow inside the Flow container. A bootstrap key names
 * Scope, whose buildScope gets the runner from the parent component and registers it. doRegister
 * then calls start, which sets props from the invoice and makes sure the workflow is running.
 * Renderings are mapped onto card and dialog layers and pushed onto the Flow stack, and each
 * result goes to the result handler. Both subscriptions are disposed when the scope exits.
 */
package com.squareup.invoices.ui.payinvoice

import android.os.Parcel
import android.os.Parcelable
import com.squareup.container.BackStackedBootstrapTreeKey
import com.squareup.container.ContainerTreeKey
import com.squareup.container.DynamicPropsWorkflowV2Runner
import com.squareup.container.pushStack
import com.squareup.container.PosLayering
import com.squareup.container.toPosScreen
import com.squareup.dagger.Components
import com.squareup.invoices.ui.InInvoicesAppletScope
import com.squareup.mortar.disposeOnExit
import com.squareup.protos.client.invoice.InvoiceDisplayDetails
import com.squareup.ui.main.PosContainer
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow
import com.squareup.workflow1.mapRendering
import flow.Flow
import javax.inject.Inject
import mortar.MortarScope

class InvoicePaymentAmountWorkflowRunner @Inject internal constructor(
  private val flow: Flow,
  private val resultHandler: InvoicePaymentAmountResultHandler,
  invoicePaymentAmountWorkflow: InvoicePaymentAmountWorkflow,
  container: PosContainer,
  viewFactory: InvoicePaymentAmountViewBuilder
) : DynamicPropsWorkflowV2Runner<InvoicePaymentAmountProps, InvoicePaymentAmountResult>(
  InvoicePaymentAmountWorkflowRunner::class.java.name,
  container.nextHistory(),
  viewFactory
) {
  override val workflow1: Workflow<InvoicePaymentAmountProps, InvoicePaymentAmountResult, Map<PosLayering, Screen<*, *>>> =
      invoicePaymentAmountWorkflow.mapRendering {
        it.toPosScreen(PosLayering.CARD, PosLayering.DIALOG)
      }

  /** Sets the workflow props from [invoice] and makes sure the workflow is running. */
  fun start(invoice: InvoiceDisplayDetails) {
    // Props are set first so that the workflow has this invoice when ensureWorkflow runs.
    setProps(InvoicePaymentAmountProps(invoice))
    ensureWorkflow()
  }

  override fun onEnterScope(newScope: MortarScope) {
    super.onEnterScope(newScope)

    // Each rendering update is pushed to Flow; disposeOnExit ends the subscription when the scope
    // is destroyed.
    onUpdateScreens().subscribe {
      flow.pushStack(it)
    }.disposeOnExit(newScope)

    onResult().subscribe {
      resultHandler.handleResult(it)
    }.disposeOnExit(newScope)
  }

  interface ParentComponent {
    fun invoicePaymentAmountWorkflowRunner(): InvoicePaymentAmountWorkflowRunner
  }

  object Scope : InInvoicesAppletScope() {
    override fun buildScope(parentScope: MortarScope): MortarScope.Builder {
      val builder = super.buildScope(parentScope)
      val runner = Components.component(parentScope, ParentComponent::class.java)
          .invoicePaymentAmountWorkflowRunner()
      runner.registerServices(builder)
      return builder
    }

    /**
     * Parcel creator for the Scope key; because Scope is an object, restoring it reads nothing
     * from the parcel and returns the same instance.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<Scope> = object : ContainerTreeKey.PathCreator<Scope>() {
      override fun doCreateFromParcel(source: Parcel): Scope = Scope

      override fun newArray(size: Int): Array<Scope?> {
        return arrayOfNulls(size)
      }
    }
  }

  class BootstrapScreen(private val invoice: InvoiceDisplayDetails) : BackStackedBootstrapTreeKey() {
    override fun getParentKey() = Scope

    override fun doRegister(scope: MortarScope) {
      getWorkflowRunner(scope).start(invoice)
    }
  }
}
