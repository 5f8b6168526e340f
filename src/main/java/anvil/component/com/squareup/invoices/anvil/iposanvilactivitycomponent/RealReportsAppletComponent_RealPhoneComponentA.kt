/*
 * Declares the phone variant of the Dagger subcomponent for ReportsAppletScope. It inherits
 * RealReportsAppletComponent.RealPhoneComponent and combines the loyalty-report, sales-report,
 * common reports and its own module. A parent that implements the nested ParentComponent creates
 * it.
 */
package anvil.component.com.squareup.invoices.anvil.iposanvilactivitycomponent

import anvil.module.anvil.component.com.squareup.invoices.anvil.iposanvilactivitycomponent.RealReportsAppletComponent_RealPhoneComponentAAnvilModule

import com.squareup.anvil.annotations.MergeSubcomponent
import com.squareup.dagger.SingleIn
import com.squareup.loyaltyreport.LoyaltyReportModule
import com.squareup.reports.applet.RealReportsAppletComponent
import com.squareup.reports.applet.ReportsAppletCommonModule
import com.squareup.reports.applet.ReportsAppletScope
import com.squareup.salesreport.SalesReportWorkflowModule

import dagger.Subcomponent

@MergeSubcomponent(
  scope = ReportsAppletScope::class,
  modules = [
    ReportsAppletCommonModule::class
  ]
)
@SingleIn(ReportsAppletScope::class)
@Subcomponent(
  modules = [
    LoyaltyReportModule::class,
    SalesReportWorkflowModule::class,
    RealReportsAppletComponent_RealPhoneComponentAAnvilModule::class,
    ReportsAppletCommonModule::class,
  ]
)
interface RealReportsAppletComponent_RealPhoneComponentA :
  RealReportsAppletComponent.RealPhoneComponent {
  /**
   * A parent component implements this to create a new phone reports subcomponent on each call.
   */
  interface ParentComponent {
    fun createRealReportsAppletComponent_RealPhoneComponentA(): RealReportsAppletComponent_RealPhoneComponentA
  }
}
