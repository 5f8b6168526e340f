/*
 * Parcelable bootstrap screen for the sales report that holds the requested detail level.
 * Registering it in the sales report scope starts the workflow with that level and a false flag.
 * Parceling writes only the detail level, and the creator reads it back to rebuild the screen.
 */
package com.squareup.reports.applet.sales.v2

import android.os.Parcel
import android.os.Parcelable
import com.squareup.api.salesreport.DetailLevel
import com.squareup.container.BackStackedBootstrapTreeKey
import com.squareup.container.layer.InSection
import com.squareup.reports.applet.sales.SalesReportScope
import com.squareup.reports.applet.sales.SalesReportSection
import com.squareup.salesreport.SalesReportProps
import mortar.MortarScope

class SalesReportBootstrapScreen(private val detailLevel: DetailLevel) :
  BackStackedBootstrapTreeKey(), InSection, Parcelable {
  override fun getParentKey(): Any = SalesReportScope

  override fun doRegister(scope: MortarScope) {
    // This screen always passes false as the second SalesReportProps argument.
    scope.salesReportWorkflowRunner.startWorkflow(
        SalesReportProps(
            detailLevel,
            false
          )
      )
  }

  override fun describeContents(): Int = 0

  override fun getSection(): Class<*> = SalesReportSection::class.java

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeParcelable(detailLevel, flags)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<SalesReportBootstrapScreen> =
      object : Parcelable.Creator<SalesReportBootstrapScreen> {
        override fun createFromParcel(parcel: Parcel): SalesReportBootstrapScreen =
          SalesReportBootstrapScreen(
              parcel.readParcelable<DetailLevel>(SalesReportBootstrapScreen::class.java.classLoader)!!
          )

        override fun newArray(size: Int): Array<SalesReportBootstrapScreen?> = arrayOfNulls(size)
      }
  }
}
