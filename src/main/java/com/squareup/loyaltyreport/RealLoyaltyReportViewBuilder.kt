/*
 * Binds the loyalty report screens to views: LoyaltyReportScreen inflates R.layout.loyalty_report
 * and is driven by a layout runner built by the injected factory, alongside the date range
 * selector and error layout runners.
 */
package com.squareup.loyaltyreport

import com.squareup.loyaltyreport.daterangeselector.DateRangeSelectorLayoutRunner
import com.squareup.loyaltyreport.error.LoyaltyReportErrorLayoutRunner
import com.squareup.loyaltyreport.impl.R
import com.squareup.loyaltyreport.ui.LoyaltyReportLayoutRunner
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import javax.inject.Inject

/**
 * The binding lambda captures the factory and passes loyaltyReportRunnerFactory::create to each
 * coordinator, along with the screens and view environment.
 */
internal class RealLoyaltyReportViewBuilder @Inject constructor(
  loyaltyReportRunnerFactory: LoyaltyReportLayoutRunner.Factory
) : BasePosViewBuilder(
  BasePosViewBuilder.RealLayoutBinding(
    LoyaltyReportScreen::class.asLegacyScreenKey(),
    R.layout.loyalty_report,
    ScreenHint(),
    InflaterDelegate.Real
  ) { screens, viewEnvironment ->
    LayoutRunnerCoordinator(screens, loyaltyReportRunnerFactory::create, viewEnvironment)
  },
  DateRangeSelectorLayoutRunner,
  LoyaltyReportErrorLayoutRunner
), LoyaltyReportViewBuilder
