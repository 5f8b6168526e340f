package com.squareup.salesreport.chart

import com.squareup.chartography.ChartAdapter

/**
 * Base class for the adapters used by each type of sales chart.
 */
abstract class SalesAdapter(
  data: List<SalesDataPoint>,
  val rangeLabelFormatter: (Double) -> String
) : ChartAdapter<SalesDataPoint>(
  data = data,
  rangeLabelCount = 2,
  domainLabelCount = 5,
  hideRangeLabels = false
)
