/*
 * Creates a single-line row for each sell-by-variation entry, truncating long labels at the end.
 * On bind it sets the label and gives only the default unit a localized value text.
 */
package com.squareup.inventory.componentinventory

import android.content.Context
import android.text.TextUtils
import com.squareup.cycler.StandardRowSpec.Creator
import com.squareup.inventory.componentinventory.EditStockByVariationLayoutRunner.EditStockByVariationRow
import com.squareup.inventory.componentinventory.EditStockByVariationLayoutRunner.EditStockByVariationRow.SellByVariationRow
import com.squareup.inventory.componentinventory.impl.R
import com.squareup.noho.NohoRow
import com.squareup.noho.singleLineLabel

internal object SellByVariationRowCreator :
  (Creator<EditStockByVariationRow, SellByVariationRow, NohoRow>, Context) -> Unit by {
      create, context ->
    create.view = NohoRow(context)
    create.view.singleLineLabel(TextUtils.TruncateAt.END)
    /**
     * Binding always writes the value, including an empty string, so a reused view that last
     * showed the default unit does not keep the default text.
     */
    create.bind { _, row ->
      create.view.label = row.label
      // Only the default unit gets the default-unit value text; other rows have it cleared.
      if (row.isDefaultUnit) {
        create.view.value = context.getText(R.string.edit_stock_by_variation_sell_by_unit_default_text)
      } else {
        create.view.value = ""
      }
    }
  }
