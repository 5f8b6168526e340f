/*
 * Builds a single-select list as a vertical blueprint holding a recycler of Market rows, one per
 * SelectableRowModel, each showing a store avatar, a title, a subtitle and a drill-in accessory.
 */
package com.squareup.authenticator.locationswitching.ui.component

import com.squareup.common.authenticator.locationswitching.impl.R
import com.squareup.cycler.Recycler
import com.squareup.cycler.mosaic.MosaicRowSpec
import com.squareup.cycler.mosaic.RecyclerUiModel
import com.squareup.cycler.mosaic.mosaicRow
import com.squareup.cycler.toDataSource
import com.squareup.ui.blueprint.mosaic.blueprint
import com.squareup.ui.blueprint.vertical
import com.squareup.ui.market.ui.mosaic.row.MarketRow
import com.squareup.ui.market.ui.mosaic.row.marketRow
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.locals
import com.squareup.ui.mosaic.core.simple

/**
 * A picker for single-select items.
 */
internal fun <P> UiModelContext<P>.selectionPicker(data: List<SelectableRowModel>) {
  blueprint {
    vertical {
      // The recycler model takes the block's locals before it is configured and added.
      add(
        locals(RecyclerUiModel<_, SelectableRowModel>(createParams()), locals).apply {
          config = recyclerConfig
          this.data = data.toDataSource()
        }
      )
    }
  }
}

/**
 * Items are identified by their own stableId, and each one is drawn by selectableRow using the
 * item itself as its row model.
 */
private val recyclerConfig: Recycler.Config<SelectableRowModel>.() -> Unit = {
  stableId { selectableRow -> selectableRow.stableId }
  mosaicRow(fun MosaicRowSpec<SelectableRowModel, SelectableRowModel>.() {
    model { _, selectableRow ->
      selectableRow(selectableRow)
    }
  })
}

private fun <P> UiModelContext<P>.selectableRow(model: SelectableRowModel) {
  marketRow {
    avatar { simple(R.drawable.misc_store) }
    title = model.title
    secondaryText = model.subtitle
    // takeIf yields null when isEnabled is false, so disabled rows get no click handler but still
    // show their text, avatar and accessory.
    onClick = model.onClick.takeIf { model.isEnabled }
    trailingAccessory = MarketRow.TrailingAccessory.DRILLIN
  }
}
