/*
 * Opens invoice details in read-only mode beneath a CRM path. Its parent Scope looks up the
 * invoice detail workflow runner from the parent scope's component and registers the runner's
 * services while the Mortar scope is being built. doRegister later fetches that runner from the
 * scope and starts it. Scope survives parceling by writing its CRM path, and its CREATOR rebuilds
 * the Scope from that path.
 */
package com.squareup.invoices.detail

import android.os.Parcel
import android.os.Parcelable
import com.squareup.container.BootstrapTreeKey
import com.squareup.container.ContainerTreeKey
import com.squareup.container.getWorkflowRunner
import com.squareup.dagger.Components
import com.squareup.invoices.DisplayDetails
import com.squareup.protos.client.invoice.InvoiceDisplayDetails
import com.squareup.ui.crm.flow.InCrmScope
import com.squareup.ui.main.RegisterTreeKey
import mortar.MortarScope

class InvoiceDetailReadOnlyBootstrapScreen(
  private val invoiceDisplayDetails: InvoiceDisplayDetails,
  private val crmPath: RegisterTreeKey
) : BootstrapTreeKey() {

  class Scope(crmPath: RegisterTreeKey) : InCrmScope(crmPath) {

    override fun buildScope(parentScope: MortarScope): MortarScope.Builder {
      val builder = super.buildScope(parentScope)
      // The runner comes from the parent scope's ParentComponent and is the one that doRegister
      // later finds through getWorkflowRunner.
      val runner = Components
        .component(parentScope, InvoiceDetailWorkflowRunner.ParentComponent::class.java)
        .invoiceDetailWorkflowRunner()
      runner.registerServices(builder)
      return builder
    }

    override fun doWriteToParcel(parcel: Parcel, flags: Int) {
      super.doWriteToParcel(parcel, flags)
      // The CRM path is written after the superclass data, and doCreateFromParcel reads it back to
      // rebuild the Scope.
      parcel.writeParcelable(crmPath, flags)
    }

    companion object {
      @JvmField val CREATOR: Parcelable.Creator<Scope> = object : ContainerTreeKey.PathCreator<Scope>() {
        override fun newArray(size: Int): Array<Scope?> = arrayOfNulls(size)

        override fun doCreateFromParcel(source: Parcel): Scope {
          // If the parcel holds null here, requireNotNull throws IllegalArgumentException with
          // this message.
          val parcelable = requireNotNull(
            source.readParcelable<Parcelable>(RegisterTreeKey::class.java.classLoader)
          ) { "RegisterTreeKey must not be null when creating from Parcel." }
          return Scope(parcelable as RegisterTreeKey)
        }
      }
    }
  }

  override fun getParentKey() = Scope(crmPath)

  override fun doRegister(scope: MortarScope) {
    val runner =
      scope.getWorkflowRunner<InvoiceDetailWorkflowRunner>()
    // Starts read-only with a true flag, the invoice's display details and an empty contract list.
    runner.startReadOnly(
      InvoiceDetailWorkflow.Props.Invoice(
        true,
        DisplayDetails.Invoice(invoiceDisplayDetails),
        emptyList()
      )
    )
  }
}
