/*
 * Supplies a chart adapter with no data, no dimensions and blank labels.
 */
package com.squareup.chartography

class EmptyAdapter : ChartAdapter<DataPoint<*, *>>(
  data = listOf(),
  numDimensions = 0
) {
  override fun domainLabel(step: Int): String = ""

  override fun rangeLabel(value: Double): String = ""
}
