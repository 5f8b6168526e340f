/*
 * Creates a stock count row view and renders the row's stock count state on each bind. Loaded
 * states show a label with two flags, loading shows a spinner, and disallowed states show a plain
 * label. Loaded and disallowed rows also get a debounced click listener that calls the row's stock
 * count handler.
 */
package com.squareup.inventory.componentinventory

import android.content.Context
import android.view.View
import com.squareup.cycler.StandardRowSpec.Creator
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.inventory.componentinventory.EditStockByVariationLayoutRunner.EditStockByVariationRow
import com.squareup.inventory.componentinventory.EditStockByVariationLayoutRunner.EditStockByVariationRow.StockRow
import com.squareup.inventory.componentinventory.ui.StockCountRow
import com.squareup.ui.inventory.StockCountState

internal object StockRowCreator :
  (Creator<EditStockByVariationRow, StockRow, StockCountRow>, Context) -> Unit by {
      create, context ->
    create.view = StockCountRow(context)
    create.bind { _, row ->
      when (val state = row.stockCountState) {
        is StockCountState.Loaded -> {
          // HasStock passes its own non-positive flag and false for the second flag. Other loaded
          // states set the first flag only for SoldOut, and the second only for SoldOut with an
          // expiration time.
          when (state) {
            is StockCountState.Loaded.HasStock ->
              create.view.showStockCount(
                state.label,
                state.isCurrentStockCountNonPositive,
                false
              )
            else ->
              create.view.showStockCount(
                state.label,
                state is StockCountState.Loaded.SoldOut,
                state is StockCountState.Loaded.SoldOut && state.hasExpirationTime
              )
          }

          create.view.setOnClickListener(object : DebouncedOnClickListener() {
            public override fun doClick(v: View) {
              row.onStockCountClicked()
            }
          })
        }
        is StockCountState.Loading -> create.view.showLoadingSpinner()
        is StockCountState.Disallow -> {
          // Disallow uses the two-argument overload with the flag set to false.
          create.view.showStockCount(state.label, false)
          create.view.setOnClickListener(object : DebouncedOnClickListener() {
            public override fun doClick(v: View) {
              row.onStockCountClicked()
            }
          })
        }
      }
    }
  }
