/*
 * Hooks a Mosaic label model up to the item selection flow, so that a tap on an enabled label
 * calls back into the selection.
 */
package com.squareup.ui.orderhub.order.fulfillmentaction

import android.view.View
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.ui.blueprint.mosaic.MosaicUpdateContext
import com.squareup.ui.market.ui.mosaic.MarketLabel

/** When enabled, adds a debounced click listener that opens the item selection. */
private class ContentLayoutItemLabel(
  private val isEnabled: Boolean,
  private val itemSelection: ItemSelection
) : (MarketLabel.Model<MosaicUpdateContext.MosaicItemParams>) -> Unit {
  override fun invoke(label: MarketLabel.Model<MosaicUpdateContext.MosaicItemParams>) {
    // When disabled, the label is returned unchanged and gets no listener at all.
    if (isEnabled) {
      label.custom {
        // Enabled labels require itemSelection to be ItemSelection.CanSelectItems, because the
        // cast runs on each click.
        setOnClickListener(object : DebouncedOnClickListener() {
          override fun doClick(v: View) {
            (itemSelection as ItemSelection.CanSelectItems).onSelectItems()
          }
        })
      }
    }
  }
}
