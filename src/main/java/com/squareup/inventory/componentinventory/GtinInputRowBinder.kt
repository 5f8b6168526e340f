/*
 * Binds a GTIN input row to its NohoEditRow by restricting input to digits and spaces when the
 * current text is blank or numeric, coloring the text by the row's validation result, and pushing
 * the row's workflow text into the view.
 */
package com.squareup.inventory.componentinventory

import android.text.InputType
import android.text.method.DigitsKeyListener
import com.squareup.cycler.StandardRowSpec
import com.squareup.gtin.GtinUtils
import com.squareup.gtin.GtinValidationResult
import com.squareup.inventory.componentinventory.EditStockByVariationLayoutRunner.EditStockByVariationRow
import com.squareup.inventory.componentinventory.EditStockByVariationLayoutRunner.EditStockByVariationRow.GTINInputRow
import com.squareup.noho.NohoEditRow
import com.squareup.workflow.pos.text.setWorkflowText

internal class GtinInputRowBinder(
  private val creator: StandardRowSpec.Creator<EditStockByVariationRow, GTINInputRow,
      NohoEditRow>,
  private val runner: EditStockByVariationLayoutRunner
) : (Int, Any) -> Unit {
  override fun invoke(
    index: Int,
    item: Any
  ) {
    val gtinRow = item as GTINInputRow

    // Blank text counts as well as numeric text, so an empty field starts out with the digit-only
    // keyboard.
    if (gtinRow.gtin.text.isNullOrBlank() || GtinUtils.isNumeric(gtinRow.gtin.text.toString())) {
      creator.view.inputType =
        InputType.TYPE_CLASS_NUMBER or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
      creator.view.keyListener = DigitsKeyListener.getInstance("0123456789 ")
    } // don't set it if we have an invalid GTIN
    // Valid and Empty both use the normal edit color, and only Invalid switches to the runner's
    // error color.
    when (gtinRow.gtinValidationResult) {
      is GtinValidationResult.Valid, GtinValidationResult.Empty ->
        creator.view.setTextColor(runner.nohoEditTextColor)
      is GtinValidationResult.Invalid -> creator.view.setTextColor(runner.marinErrorColor)
    }
    creator.view.setWorkflowText(
        gtinRow.gtin
    )
  }
}
