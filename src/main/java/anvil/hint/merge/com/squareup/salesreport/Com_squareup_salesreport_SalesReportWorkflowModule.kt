/*
 * Pairs SalesReportWorkflowModule with ReportsAppletScope rather than ActivityScope, so Anvil
 * offers the module to ReportsAppletScope components and not to ActivityScope ones.
 */
package anvil.hint.merge.com.squareup.salesreport

import com.squareup.reports.applet.ReportsAppletScope
import com.squareup.salesreport.SalesReportWorkflowModule
import kotlin.reflect.KClass

public val com_squareup_salesreport_SalesReportWorkflowModule_reference:
  KClass<SalesReportWorkflowModule> = SalesReportWorkflowModule::class

public val com_squareup_salesreport_SalesReportWorkflowModule_scope:
  KClass<com.squareup.reports.applet.ReportsAppletScope> = com.squareup.reports.applet.ReportsAppletScope::class
