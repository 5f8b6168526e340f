/*
 * Mortar scope for the loyalty report, nested inside the reports applet scope. When the scope is
 * built, it gets the loyalty report workflow runner from the parent scope's Dagger component. The
 * runner then registers its services on the new scope's builder, which lets the bootstrap screen
 * find it by name later.
 */
package com.squareup.reports.applet.loyalty

import android.os.Parcel
import android.os.Parcelable
import com.squareup.container.ContainerTreeKey
import com.squareup.dagger.Components
import com.squareup.loyaltyreport.LoyaltyReportWorkflowRunner
import com.squareup.reports.applet.InReportsAppletScope
import mortar.MortarScope

object LoyaltyReportScope : InReportsAppletScope() {
  // The scope is a singleton, so unparceling always yields the same instance.
  @JvmField
  val CREATOR: Parcelable.Creator<LoyaltyReportScope> = object : ContainerTreeKey.PathCreator<LoyaltyReportScope>() {
    override fun newArray(size: Int): Array<LoyaltyReportScope?> = arrayOfNulls(size)

    override fun doCreateFromParcel(source: Parcel): LoyaltyReportScope = LoyaltyReportScope
  }

  override fun buildScope(parentScope: MortarScope): MortarScope.Builder {
    val builder = super.buildScope(parentScope)
    val component = Components.component(parentScope, ParentComponent::class.java)
    val runner = component.loyaltyReportWorkflowRunner()
    // The runner's services go onto the builder before it is returned, so they exist as soon as
    // the scope is created.
    runner.registerServices(builder)
    return builder
  }

  interface ParentComponent {
    fun loyaltyReportWorkflowRunner(): LoyaltyReportWorkflowRunner
  }
}
