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
  // Each point draws two lines: the current sales and the compared ones.
  numDimensions = 2,
  targetRangeSteps = 2
)
