/*
 * Builds the mosaic model for a loading row as a single padded spinner glyph added to the row's
 * model context.
 */
package com.squareup.contracts.selection

import com.squareup.cycler.mosaic.MosaicRowSpec
import com.squareup.mosaic.components.SpinnerGlyphUiModel
import com.squareup.noho.dsl.edges
import com.squareup.ui.mosaic.core.UiModelContext

@Suppress("UNUSED_PARAMETER")
internal class LoadingRowModelBuilder(private val spec: MosaicRowSpec<Rows, Rows.LoadingRow>) :
  Function3<UiModelContext<Unit>, Int, Any, Unit> {
  override fun invoke(
    createUiModel: UiModelContext<Unit>,
    index: Int,
    dataItem: Any
  ) {
    val loadingRow = dataItem as Rows.LoadingRow
    val spinnerGlyph = SpinnerGlyphUiModel<Unit>(createUiModel.createParams())
    // The spec's edges are set to 0 on every build, before the spinner is added.
    spec.edges = 0
    // Padding is attached through customOnce with SpinnerGlyphPadding, which acts on the
    // underlying ProgressBar, then the glyph is added.
    spinnerGlyph.customOnce(SpinnerGlyphPadding(spinnerGlyph))
    createUiModel.add(spinnerGlyph)
  }
}
