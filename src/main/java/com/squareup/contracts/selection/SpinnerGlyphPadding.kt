/*
 * Applies card padding to the loading spinner's ProgressBar, using the same horizontal gutter and
 * 12 gap resources as LabelPadding.
 */
package com.squareup.contracts.selection

import com.squareup.marin.widgets.MarinSpinnerGlyph
import android.widget.ProgressBar
import com.squareup.ui.model.resources.ResourceDimen
import com.squareup.mosaic.components.SpinnerGlyphUiModel
import com.squareup.ui.model.resources.FourDimenModel
import com.squareup.ui.model.resources.setPadding
import com.squareup.ui.mosaic.core.dimen

internal class SpinnerGlyphPadding(private val spinnerGlyph: SpinnerGlyphUiModel<Unit>) :
  Function1<ProgressBar, Unit> {
  override fun invoke(glyph: ProgressBar) {
    // LabelPadding lists these two resources separately, so changing the spacing of both rows
    // means editing both files.
    glyph.setPadding(
      FourDimenModel.of(
        ResourceDimen(com.squareup.noho.R.dimen.noho_gutter_card_horizontal),
        ResourceDimen(com.squareup.noho.R.dimen.noho_gap_12)
      )
    )
  }
}
