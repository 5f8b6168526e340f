/*
 * Sets the no-results label's text from a string resource and attaches LabelPadding through
 * customOnce.
 */
package com.squareup.contracts.selection

import com.squareup.mosaic.components.LabelUiModel
import com.squareup.ui.mosaic.core.string
import com.squareup.ui.mosaic.core.string

internal object NoResultsLabelInit : Function1<LabelUiModel<Unit>, Unit> {
  override fun invoke(label: LabelUiModel<Unit>) {
    label.text = string(com.squareup.contracts.impl.R.string.no_results_found)
    label.customOnce(LabelPadding(label))
  }
}
