/*
 * Configures a vertical stack label to show the location name with the LABEL_2 type, with padding
 * applied to the underlying NohoLabel through HeaderSubTitlePadding.
 */
package com.squareup.moreappletworkflow

import com.squareup.mosaic.components.LabelUiModel
import com.squareup.mosaic.components.VerticalStackUiModel
import com.squareup.noho.NohoLabel
import com.squareup.ui.model.resources.FourDimenModel
import com.squareup.ui.model.resources.TextModel

internal class HeaderSubTitleLabel(
  private val locationName: TextModel<CharSequence>,
  private val padding: FourDimenModel
) : (@JvmSuppressWildcards LabelUiModel<VerticalStackUiModel.Params>) -> Unit {
  override fun invoke(label: LabelUiModel<VerticalStackUiModel.Params>) {
    label.type = NohoLabel.Type.LABEL_2
    label.text = locationName
    // custom takes a block that works on the NohoLabel view itself, where the padding is set.
    label.custom(HeaderSubTitlePadding(padding))
  }
}
