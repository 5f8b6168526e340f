/*
 * Initial screen of the loyalty report section. Registering it under the loyalty report scope
 * starts that scope's workflow runner with Unit input.
 */
package com.squareup.reports.applet.loyalty

import com.squareup.container.BackStackedBootstrapTreeKey
import com.squareup.container.layer.InSection
import mortar.MortarScope

object LoyaltyReportBoostrapScreen : BackStackedBootstrapTreeKey(),
  InSection {
  override fun getParentKey(): Any = LoyaltyReportScope
  override fun doRegister(scope: MortarScope) {
    scope.loyaltyReportWorkflowRunner.startWorkflow(Unit)
  }

  override fun getSection(): Class<*> = LoyaltyReportSection::class.java
}
