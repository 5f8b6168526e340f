/*
 * Finds the loyalty report workflow runner registered in a Mortar scope under its name and casts
 * it to that type.
 */
@file:JvmName("LoyaltyReportBoostrapScreenKt")

package com.squareup.reports.applet.loyalty

import com.squareup.container.getWorkflowRunner
import com.squareup.loyaltyreport.LoyaltyReportWorkflowRunner
import mortar.MortarScope

internal val MortarScope.loyaltyReportWorkflowRunner
  get() = getWorkflowRunner(LoyaltyReportWorkflowRunner.NAME) as LoyaltyReportWorkflowRunner
