/*
 * Applies fixed card padding to a NohoLabel; NoResultsLabelInit passes it to customOnce on the
 * no-results label.
 */
package com.squareup.contracts.selection

import com.squareup.mosaic.components.LabelUiModel
import com.squareup.ui.model.resources.ResourceDimen
import com.squareup.noho.NohoLabel
import com.squareup.ui.model.resources.FourDimenModel
import com.squareup.ui.model.resources.setPadding
import com.squareup.ui.mosaic.core.dimen

internal class LabelPadding(private val label: LabelUiModel<Unit>) : Function1<NohoLabel, Unit> {
  override fun invoke(nohoLabel: NohoLabel) {
    // The card horizontal gutter and the 12 gap resources are combined into one four-sided padding
    // model and applied to the label.
    nohoLabel.setPadding(
      FourDimenModel.of(
        ResourceDimen(com.squareup.noho.R.dimen.noho_gutter_card_horizontal),
        ResourceDimen(com.squareup.noho.R.dimen.noho_gap_12)
      )
    )
  }
}
