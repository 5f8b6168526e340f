/*
 * Binds the date_range_selector layout to a DateRangeSelectorScreen. The constructor finds the
 * action bar and checkable group and sets the title once. Each showRendering call then rewires the
 * back, up and save handlers to the newest rendering and checks the row for its range. The two
 * mapping functions convert between ranges and row ids in both directions, so tapping save reports
 * the checked row's range.
 */
package com.squareup.loyaltyreport.daterangeselector

import android.view.View
import com.squareup.loyaltyreport.impl.R
import com.squareup.loyaltyreport.model.LoyaltyReportDateRange
import com.squareup.noho.NohoActionBar
import com.squareup.noho.NohoActionButtonStyle
import com.squareup.noho.NohoCheckableGroup
import com.squareup.noho.UpIcon
import com.squareup.ui.model.resources.ResourceString
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment

/**
 * Lets the user pick the date range of the loyalty report.
 */
class DateRangeSelectorLayoutRunner(
  private val view: View
) : LayoutRunner<DateRangeSelectorScreen> {
  private val actionBar: NohoActionBar = NohoActionBar.findIn(view)

  internal val checkableGroup: NohoCheckableGroup =
    view.findViewById(R.id.date_range_checkable_group)

  /**
   * Only the title is set here. Because showRendering extends this config through buildUpon, the
   * title survives every later rendering update.
   */
  init {
    actionBar.setConfig(
        NohoActionBar.Config.Builder()
            .setTitle(ResourceString(R.string.loyalty_report_customize_report))
            .build()
    )
  }

  override fun showRendering(
    rendering: DateRangeSelectorScreen,
    viewEnvironment: ViewEnvironment
  ) {
    // Handlers are re-registered on every rendering so they call the latest callbacks. Back and
    // the X up button both cancel without reporting a range.
    view.setBackHandler { rendering.onCancel.invoke() }

    actionBar.setConfig(
        actionBar.config.buildUpon()
            .setUpButton(UpIcon.X) { rendering.onCancel.invoke() }
            .setActionButton(
                style = NohoActionButtonStyle.PRIMARY,
                label = ResourceString(R.string.loyalty_report_save)
            ) {
              // The range comes from the row checked when save is tapped, not from
              // rendering.selectedDateRange. So a pick the user made since the last rendering is
              // what gets reported.
              rendering.onExitWithSelection.invoke(dateRangeForId(checkableGroup.checkedId))
            }
            .build()
    )

    // Each rendering resets the checked row to its range, replacing any unsaved pick.
    checkableGroup.check(checkableRowId(rendering.selectedDateRange))
  }

  /**
   * This must stay the inverse of dateRangeForId. A range whose row is missing there would make
   * save throw.
   */
  private fun checkableRowId(dateRange: LoyaltyReportDateRange): Int {
    // 根据外面传进来的 LoyaltyReportDateRange  来找到应该选中的 Gr id值
    return when (dateRange) {
      LoyaltyReportDateRange.THIS_MONTH -> R.id.date_range_row_this_month
      LoyaltyReportDateRange.LAST_MONTH -> R.id.date_range_row_last_month
      LoyaltyReportDateRange.THIS_YEAR -> R.id.date_range_row_this_year
      LoyaltyReportDateRange.LAST_YEAR -> R.id.date_range_row_last_year
    }
  }

  /**
   * Any id other than the four row ids throws IllegalStateException, including a checked id that
   * isn't one of these rows.
   */
  internal fun dateRangeForId(checkableRowId: Int) = when (checkableRowId) {
    // 根据 Gr 的ID 找到对应的 LoyaltyReportDateRange  类型
    R.id.date_range_row_this_month -> LoyaltyReportDateRange.THIS_MONTH
    R.id.date_range_row_last_month -> LoyaltyReportDateRange.LAST_MONTH
    R.id.date_range_row_this_year -> LoyaltyReportDateRange.THIS_YEAR
    R.id.date_range_row_last_year -> LoyaltyReportDateRange.LAST_YEAR
    else -> throw IllegalStateException("Unsupported xml id $checkableRowId used in dateRangeForId()")
  }

  /**
   * Registers this runner for DateRangeSelectorScreen with the date_range_selector layout.
   */
  companion object : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
      DateRangeSelectorScreen::class.asLegacyScreenKey(),
      R.layout.date_range_selector,
      ScreenHint(),
      InflaterDelegate.Real,
      {
        /**
         * Builds the coordinator that creates a runner from the inflated view and feeds it the
         * initial rendering.
         */
        initialRendering, initialViewEnvironment ->
        LayoutRunnerCoordinator(
            initialRendering,
            ::DateRangeSelectorLayoutRunner,
            initialViewEnvironment)
      })
}
