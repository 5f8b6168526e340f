/*
 * Turns a list of discounts into a screen whose rows and buttons report user intent as outputs.
 * Having no state, render rebuilds every row and callback from the props on each pass. toRows
 * picks the row layout, and each callback is a context event handler that only sets a
 * DisplayDiscountsOutput for the parent to act on.
 */
package com.squareup.discounts.display

import com.squareup.discounts.Discount
import com.squareup.discounts.display.DisplayDiscountsOutput.BackFromDisplayDiscounts
import com.squareup.discounts.display.DisplayDiscountsOutput.CreateFromDisplayDiscounts
import com.squareup.discounts.display.DisplayDiscountsOutput.EditFromDisplayDiscounts
import com.squareup.workflow1.StatelessWorkflow
import javax.inject.Inject

class DisplayDiscountsWorkflow @Inject constructor()
  : StatelessWorkflow<List<Discount>, DisplayDiscountsOutput, DisplayDiscountsScreen>() {

  /** A row to be displayed in the discounts list. */
  sealed class Row {
    /**
     * A row displaying [discount]; [onEditDiscount] requests editing it.
     */
    data class DiscountRow(
      val discount: Discount,
      val onEditDiscount: (Discount) -> Unit
    ) : Row()

    data class CreateDiscountRow(
      val onCreateDiscount: () -> Unit
    ) : Row()

    object HintRow : Row()
  }

  override fun render(
      renderProps: List<Discount>,
      context: RenderContext
  ): DisplayDiscountsScreen {

    return DisplayDiscountsScreen(
        rows = toRows(context, renderProps),
        onCreateDiscount = context.eventHandler {
          setOutput(CreateFromDisplayDiscounts)
        },
        onBack = context.eventHandler {
          setOutput(BackFromDisplayDiscounts)
        }
    )
  }

  /**
   * Empty input yields [CreateDiscountRow, HintRow], while two discounts yield [DiscountRow,
   * DiscountRow, HintRow], so HintRow always ends the list.
   */
  private fun toRows(
      context: RenderContext,
      discounts: List<Discount>
  ): List<Row> {
    return when {
      // With no discounts, a create row takes the place of discount rows.
      discounts.isEmpty() -> {
        listOf(
            Row.CreateDiscountRow(
                onCreateDiscount = context.eventHandler {
                  // Emits the same output as the screen-level create callback.
                  setOutput(CreateFromDisplayDiscounts)
                }
            ),
            Row.HintRow
        )
      }
      else ->
        discounts.map<Discount, Row> { discount ->
              Row.DiscountRow(
                  discount = discount,
                  onEditDiscount = context.eventHandler { editedDiscount: Discount ->
                    setOutput(EditFromDisplayDiscounts(editedDiscount))
                  }
              )
            } + Row.HintRow
    }
  }
}
