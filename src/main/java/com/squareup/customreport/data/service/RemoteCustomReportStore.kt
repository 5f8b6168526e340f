package com.squareup.customreport.data.service

import com.squareup.customreport.data.ReportConfig
import com.squareup.protos.beemo.api.v3.reporting.CustomReportResponse
import com.squareup.protos.beemo.api.v3.reporting.GroupByType
import com.squareup.receiving.SuccessOrFailure
import io.reactivex.Single

/** Custom reports loaded from the server. */
interface RemoteCustomReportStore {
  /**
   * The sales of [reportConfig]'s range (its devices and time of day), grouped by [groupByTypes]:
   * the first type groups the reports, each next one the sub-reports of the one before.
   */
  fun customReport(
    reportConfig: ReportConfig,
    groupByTypes: List<GroupByType>
  ): Single<SuccessOrFailure<CustomReportResponse>>
}
