/*
 * Configures a vertical stack label as the switch location link: it sets the switch location text
 * and link style, then hands the view to HeaderSubTitleLink for click handling and padding.
 */
package com.squareup.moreappletworkflow

import com.squareup.moreappletworkflow.impl.R
import com.squareup.mosaic.components.LabelUiModel
import com.squareup.mosaic.components.VerticalStackUiModel
import com.squareup.ui.model.resources.FourDimenModel
import com.squareup.ui.mosaic.core.string

internal class HeaderSubTitleText(
  private val padding: FourDimenModel,
  private val screen: MoreAppletScreen
) : (@JvmSuppressWildcards LabelUiModel<VerticalStackUiModel.Params>) -> Unit {
  override fun invoke(label: LabelUiModel<VerticalStackUiModel.Params>) {
    label.apply {
      text = string(R.string.more_applet_switch_location_title)
      styleRes = R.style.MoreApplet_SubtitleRowLink
      // The link's tap casts the screen's location switching configuration to Enabled, so this
      // label only suits that case.
      custom(HeaderSubTitleLink(padding, screen))
    }
  }
}
