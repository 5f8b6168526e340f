/*
 * Pairs LoyaltyReportModule with ReportsAppletScope through two top-level class references whose
 * names differ only in their _reference and _scope suffix.
 */
package anvil.hint.merge.com.squareup.loyaltyreport

import com.squareup.loyaltyreport.LoyaltyReportModule
import com.squareup.reports.applet.ReportsAppletScope
import kotlin.reflect.KClass

/**
 * Internal, unlike its public scope partner, so it is visible only inside this compilation module.
 */
internal val com_squareup_loyaltyreport_LoyaltyReportModule_reference: KClass<LoyaltyReportModule> = LoyaltyReportModule::class

public val com_squareup_loyaltyreport_LoyaltyReportModule_scope: KClass<ReportsAppletScope> =
    ReportsAppletScope::class
