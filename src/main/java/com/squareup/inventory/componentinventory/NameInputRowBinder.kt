/*
 * Binds a name input row onto the edit row view held by the creator, resolving the hint from the
 * row's string resource id and pushing the name through the workflow text helper.
 */
package com.squareup.inventory.componentinventory

import android.content.Context
import com.squareup.cycler.StandardRowSpec.Creator
import com.squareup.inventory.componentinventory.EditStockByVariationLayoutRunner.EditStockByVariationRow
import com.squareup.inventory.componentinventory.EditStockByVariationLayoutRunner.EditStockByVariationRow.NameInputRow
import com.squareup.noho.NohoEditRow
import com.squareup.workflow.pos.text.setWorkflowText

internal class NameInputRowBinder(
  private val creator: Creator<
    EditStockByVariationRow,
    EditStockByVariationRow.NameInputRow,
    NohoEditRow
  >,
  private val context: Context
) : (Int, EditStockByVariationRow.NameInputRow) -> Unit {
  override fun invoke(
    index: Int,
    row: NameInputRow
  ) {
    // The row index is ignored, so binding depends only on the row's hint resource id and name.
    creator.view.hint = context.getText(row.nameHintId)
    creator.view.setWorkflowText(row.name)
  }
}
