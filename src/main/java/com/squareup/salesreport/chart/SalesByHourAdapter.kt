/*
 * Labels chart steps by hour through ChartHourFormatter. The 12-hour or 24-hour mode is read once,
 * when the adapter is built.
 */
package com.squareup.salesreport.chart

import com.squareup.time.Current24HourClockMode
import com.squareup.util.rx2.Rx2BlockingSupport
import java.util.Locale
import javax.inject.Provider

class SalesByHourAdapter(
  localeProvider: Provider<Locale>,
  data: List<SalesDataPoint>,
  rangeLabelFormatter: (Double) -> String,
  current24HourClockMode: Current24HourClockMode
) : SalesAdapter(data, rangeLabelFormatter) {

  /**
   * This blocks until the clock mode emits, and later mode changes are not seen by this adapter.
   */
  private val dateTimeFormatter: ChartHourFormatter = ChartHourFormatter(
      localeProvider,
      Rx2BlockingSupport.getValueOrThrow(current24HourClockMode.is24HourClock())
  )

  override fun rangeLabel(value: Double) = rangeLabelFormatter(value)

  /**
   * The first and last points' hours mark the ends of the axis. For example, with points from 9 to
   * 17 on a 12-hour clock, 9, 12 and 17 carry AM/PM and the rest show only the hour.
   */
  override fun domainLabel(step: Int): String {
    return dateTimeFormatter.format(
        data[step].domain,
        data.first()
            .domain.hour,
        data.last()
            .domain.hour
    )
  }
}
