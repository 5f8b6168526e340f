package com.squareup.salesreport

import com.f2prateek.rx.preferences2.Preference
import com.squareup.api.salesreport.DetailLevel
import com.squareup.customreport.data.EmployeeFiltersSelection
import com.squareup.customreport.data.RangeSelection
import com.squareup.customreport.data.ReportConfig
import com.squareup.salesreport.settings.SalesReportThisDeviceOnlyFilteredSetting
import com.squareup.salesreport.util.defaultComparisonRange
import com.squareup.time.CurrentTime
import javax.inject.Inject
import org.threeten.bp.LocalTime

/**
 * This class just provides a [ReportConfig] that has defaults for a brand new report: today's
 * full day, no employee filter and the default comparison range of the [DetailLevel].
 */
class RealDefaultReportConfigProvider @Inject constructor(
  private val currentTime: CurrentTime,
  @SalesReportThisDeviceOnlyFilteredSetting private val thisDeviceOnlyFilteredPreference:
  Preference<Boolean>
) : DefaultReportConfigProvider {

  /**
   * Reads the clock and the this-device-only preference on every call, so each config uses their
   * current values.
   */
  override fun get(detailLevel: DetailLevel): ReportConfig {
    val todayDate = currentTime.localDate()
    val currentDate = todayDate
    // MIN to MAX covers the whole day, from 00:00 to 23:59:59.999999999.
    val defaultStartTime = LocalTime.MIN
    val defaultEndTime = LocalTime.MAX
    // Start and end dates are both today, which matches the OneDay preset range.
    return ReportConfig(
        todayDate,
        currentDate,
        defaultStartTime,
        defaultEndTime,
        true,
        thisDeviceOnlyFilteredPreference.get(),
        false,
        EmployeeFiltersSelection.NoEmployeesSelection,
        RangeSelection.PresetRangeSelection.OneDay,
        detailLevel.defaultComparisonRange
    )
  }
}
