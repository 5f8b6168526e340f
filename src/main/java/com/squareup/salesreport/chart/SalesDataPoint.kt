package com.squareup.salesreport.chart

import com.squareup.chartography.DataPoint
import org.threeten.bp.LocalDateTime

/**
 * Chart data point with sales and optional previous day sale.
 */
data class SalesDataPoint(
  val time: LocalDateTime,
  val currentSale: Long,
  val previousDaySale: Long
) : DataPoint<LocalDateTime, Long>(time) {
  /**
   * Every point carries both values, using 0 when absent, so both lines have an entry at every
   * step.
   */
  override val ranges = arrayOf(currentSale, previousDaySale)
}
