/*
 * Starts the invoice history workflow when this bootstrap key is registered. Its parent key is the
 * nested Scope. Scope.buildScope registers the InvoiceHistoryWorkflowRunner's services on the
 * scope builder, and doRegister then looks the runner up by its class name and starts it.
 */
package com.squareup.invoices.history

import android.os.Parcel
import android.os.Parcelable
import com.squareup.container.BackStackedBootstrapTreeKey
import com.squareup.container.ContainerTreeKey
import com.squareup.container.getWorkflowRunner
import com.squareup.dagger.Components
import com.squareup.invoices.ui.InInvoicesAppletScope
import mortar.MortarScope

/** Bootstrap screen for invoice-history. */
object InvoiceHistoryBootstrapScreen : BackStackedBootstrapTreeKey() {
  override fun getParentKey(): Scope
    = Scope

  override fun doRegister(scope: MortarScope) {
    // The lookup is by the runner's class name, and the result is cast to
    // InvoiceHistoryWorkflowRunner.
    val runner = (scope.getWorkflowRunner(InvoiceHistoryWorkflowRunner::class.java.name)
      as InvoiceHistoryWorkflowRunner)
    runner.start()
  }

  object Scope : InInvoicesAppletScope() {
    @JvmField val CREATOR: Parcelable.Creator<Scope> = object : ContainerTreeKey.PathCreator<Scope>() {
      // Nothing is read from the parcel; recreation always yields the singleton Scope.
      override fun doCreateFromParcel(source: Parcel): Scope = Scope

      override fun newArray(size: Int): Array<Scope?> = arrayOfNulls(size)
    }

    override fun buildScope(parentScope: MortarScope): MortarScope.Builder {
      val scope = super.buildScope(parentScope)
      Components.component(parentScope, InvoiceHistoryWorkflowRunner.ParentComponent::class.java)
          .invoiceHistoryWorkflowRunner()
          .registerServices(scope)
      return scope
    }
  }
}
