/*
 * Labels chart steps with dates, using a pattern resource that is resolved once with a context.
 * Value labels are delegated unchanged to the shared range label formatter.
 */
package com.squareup.salesreport.chart

import android.content.Context
import com.squareup.ui.model.resources.TextModel
import org.threeten.bp.format.DateTimeFormatter

/**
 * Domain labels show the date for the corresponding [SalesDataPoint].
 */
class SalesByDateAdapter(
  context: Context,
  data: List<SalesDataPoint>,
  dateFormat: TextModel<String>,
  rangeLabelFormatter: (Double) -> String
) : SalesAdapter(
  data,
  rangeLabelFormatter
) {
  private val dateFormatter = DateTimeFormatter.ofPattern(dateFormat.evaluate(context))

  override fun rangeLabel(value: Double) = rangeLabelFormatter(value)

  /**
   * The step is used as a direct index into data, so it must be within the list's bounds.
   */
  override fun domainLabel(step: Int) = data[step].domain.format(dateFormatter)
}
