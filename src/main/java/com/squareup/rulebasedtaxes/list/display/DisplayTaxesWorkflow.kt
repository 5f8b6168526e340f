/*
 * Turns a list of taxes into the tax list screen. Each render maps the props to rows and wires the
 * three callbacks to the matching DisplayTaxesOutput, leaving the parent to decide what create,
 * edit or back does.
 */
package com.squareup.rulebasedtaxes.list.display

import com.squareup.rulebasedtaxes.list.Tax
import com.squareup.rulebasedtaxes.list.display.DisplayTaxesOutput.BackFromDisplayTaxes
import com.squareup.rulebasedtaxes.list.display.DisplayTaxesOutput.CreateFromDisplayTaxes
import com.squareup.rulebasedtaxes.list.display.DisplayTaxesOutput.EditFromDisplayTaxes
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.eventHandler
import javax.inject.Inject

class DisplayTaxesWorkflow @Inject constructor() :
  StatelessWorkflow<List<Tax>, DisplayTaxesOutput, DisplayTaxesScreen>() {

  override fun render(
    props: List<Tax>,
    context: RenderContext
  ): DisplayTaxesScreen =
    DisplayTaxesScreen(
      rows = toRows(props),
      onCreateTax = context.eventHandler { setOutput(CreateFromDisplayTaxes) },
      onEditTax = context.eventHandler { tax: Tax -> setOutput(EditFromDisplayTaxes(tax)) },
      onBack = context.eventHandler { setOutput(BackFromDisplayTaxes) }
    )

  private fun toRows(taxList: List<Tax>): List<Row> {
    // An empty list shows a create-tax row in place of tax rows. The hint row comes last in both
    // cases, so two taxes give [SalesTax, SalesTax, Hint] and none give [CreateTax, Hint].
    return if (taxList.isEmpty()) {
      listOf(Row.CreateTax, Row.Hint)
    } else {
      taxList.map { tax -> Row.SalesTax(tax) } + Row.Hint
    }
  }

  /**
   * Kinds of rows on the screen. Only SalesTax carries data: the Tax it shows.
   */
  sealed class Row {
    object CreateTax : Row()
    data class SalesTax(
      val tax: Tax
    ) : Row()

    object Hint : Row()
  }
}
