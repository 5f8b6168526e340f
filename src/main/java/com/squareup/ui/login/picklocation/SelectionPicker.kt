/*
 * Renders a list of options as radio-button rows, with an optional search bar above them.
 * selectionPicker builds a vertical blueprint: it adds a search bar only when search state is
 * given, then a recycler fed with the models. The shared recyclerConfig gives each option a stable
 * id from its id, reuses or registers one locals extension, and maps each option to a row whose
 * click calls onSelected.
 */
package com.squareup.ui.login.picklocation

import com.squareup.cycler.Recycler
import com.squareup.cycler.mosaic.LocalsExtensionSpec
import com.squareup.cycler.mosaic.MosaicRowSpec
import com.squareup.cycler.mosaic.RecyclerUiModel
import com.squareup.cycler.toDataSource
import com.squareup.mosaic.components.marketSearchBar
import com.squareup.ui.blueprint.mosaic.blueprint
import com.squareup.ui.blueprint.vertical
import com.squareup.ui.login.impl.market.R
import com.squareup.ui.market.ui.mosaic.row.MarketRow
import com.squareup.ui.market.ui.mosaic.row.marketRow
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.locals
import com.squareup.ui.mosaic.core.string
import com.squareup.workflow.pos.text.WorkflowEditableText

private val recyclerConfig: (Recycler.Config<SelectableOption>) -> Unit = { config ->
  config.stableId {
    // Recycler stable ids are Longs, so the option id is hashed; equal ids always yield the same
    // row id.
    it.id.hashCode().toLong()
  }
  // Reuse an already registered locals extension, or register a new one.
  val localsExtension = config.extensionSpecs
    .filterIsInstance<LocalsExtensionSpec<SelectableOption>>()
    .firstOrNull()
    ?: LocalsExtensionSpec<SelectableOption>().also { config.extensionSpecs.add(it) }
  val rowSpec = MosaicRowSpec<SelectableOption, SelectableOption>(localsExtension) { it is SelectableOption }
  rowSpec.model { _, model ->
    marketRow {
      title = string(model.title)
      onClick = model.onSelected
      // The radio only mirrors isSelected; a click just calls onSelected, so the row changes only
      // when new models arrive.
      trailingAccessory = MarketRow.TrailingAccessory.Radio { isSelected = model.isSelected }
    }
  }
  config.row(rowSpec)
}

fun <O> UiModelContext<O>.selectionPicker(
  models: List<SelectableOption>,
  searchFieldState: WorkflowEditableText?
) {
  blueprint {
    vertical {
      // With a null state no search bar is added; inside, this@run is the editable text the bar is
      // bound to.
      searchFieldState?.run {
        marketSearchBar(string(R.string.location_selection_search_hint)) {
          this.id = R.id.search_field
          setWorkflowText(this@run)
        }
      }

      // The recycler gets the current locals so its rows render with the same context values.
      val recyclerModel = RecyclerUiModel<_, SelectableOption>(createParams()).locals(locals)
      recyclerModel.config = recyclerConfig
      recyclerModel.data = models.toDataSource()
      add(recyclerModel)
    }
  }
}
