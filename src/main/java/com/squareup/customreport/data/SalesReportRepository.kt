package com.squareup.customreport.data

import io.reactivex.Single

/** Loads sales reports. */
interface SalesReportRepository {
  /**
   * The report of [reportConfig], with the categories rolled up when [showCategoryRollups]; a
   * report that can't be loaded is a [Result.Failure].
   */
  fun salesReport(reportConfig: ReportConfig, showCategoryRollups: Boolean): Single<Result<SalesReport>>

  sealed class Result<out T> {
    data class Success<out T>(val result: T) : Result<T>()

    object Failure : Result<Nothing>()
  }
}
