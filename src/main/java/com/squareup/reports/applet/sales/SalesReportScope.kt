/*
 * Mortar scope for the sales report, nested inside the reports applet scope. Building it gets the
 * sales report workflow runner from the parent scope's Dagger component. The runner registers its
 * services on the builder, so screens in this scope can look it up by name.
 */
package com.squareup.reports.applet.sales

import android.os.Parcel
import android.os.Parcelable
import com.squareup.container.ContainerTreeKey
import com.squareup.dagger.Components
import com.squareup.reports.applet.InReportsAppletScope
import com.squareup.reports.applet.sales.v2.SalesReportWorkflowRunner
import mortar.MortarScope

object SalesReportScope : InReportsAppletScope() {
  // The scope is a singleton, so unparceling always yields the same instance.
  @JvmField
  val CREATOR: Parcelable.Creator<SalesReportScope> = object : ContainerTreeKey.PathCreator<SalesReportScope>() {
    override fun newArray(size: Int): Array<SalesReportScope?> = arrayOfNulls(size)

    override fun doCreateFromParcel(source: Parcel): SalesReportScope = SalesReportScope
  }

  override fun buildScope(parentScope: MortarScope): MortarScope.Builder {
    val builder = super.buildScope(parentScope)
    // The parent scope's component has to implement ParentComponent below.
    val component = Components.component(parentScope, ParentComponent::class.java)
    val salesReportWorkflowRunner = component.workflowRunner()
    salesReportWorkflowRunner.registerServices(builder)
    return builder
  }

  interface ParentComponent {
    fun workflowRunner(): SalesReportWorkflowRunner
  }
}
