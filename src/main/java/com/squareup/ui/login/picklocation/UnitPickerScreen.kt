/*
 * Renders a page where the user picks a unit from a list of selectable options, with an optional
 * search field state, and then continues or goes back. The rendering supplies its own Mosaic view
 * factory, so its layout travels with it: a titled page with a primary continue button, a
 * subtitle, a themed gap and the picker. searchFieldState may be null and is passed to
 * selectionPicker unchanged. The system back handler and the page's back action both call the same
 * onBackPressed callback.
 */
package com.squareup.ui.login.picklocation

import com.squareup.noho.R as NohoR
import com.squareup.ui.login.common.pageLayout
import com.squareup.ui.login.impl.market.R
import com.squareup.ui.market.core.components.properties.Button
import com.squareup.ui.market.core.theme.styles.MarketLabelType
import com.squareup.ui.market.ui.mosaic.buttonStyle
import com.squareup.ui.market.ui.mosaic.labelStyle
import com.squareup.ui.market.ui.mosaic.marketButton
import com.squareup.ui.market.ui.mosaic.marketLabel
import com.squareup.ui.mosaic.core.string
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.mosaic.MosaicViewFactoryImpl
import com.squareup.workflow.pos.mosaic.R as MosaicR
import com.squareup.workflow.pos.text.WorkflowEditableText
import com.squareup.workflow1.ui.AndroidViewRendering
import com.squareup.workflow1.ui.ViewFactory

data class UnitPickerScreen(
  val units: List<SelectableOption>,
  val searchFieldState: WorkflowEditableText?,
  val onContinuePressed: () -> Unit,
  val onBackPressed: () -> Unit
) : LayerRendering, AndroidViewRendering<UnitPickerScreen> {
  /**
   * The factory is built per instance, and its lambda ignores its rendering parameter and reads
   * this instance's units, search state and callbacks instead.
   */
  override val viewFactory: ViewFactory<UnitPickerScreen> = MosaicViewFactoryImpl<UnitPickerScreen>(
      UnitPickerScreen::class,
      MosaicR.id.mosaic_binding_root,
      NohoR.style.Theme_Noho
  ) { _ ->
    setBackHandler {
      // System back and the page's back action share this callback, so both exits behave alike.
      onBackPressed()
    }
    pageLayout(
        title = string(R.string.location_selection_unit_title),
        onBackPressed = onBackPressed,
        pageActionsBlock = {
          marketButton(
              text = string(R.string.sign_in_continue),
              style = buttonStyle(Button.Rank.PRIMARY),
              onClick = onContinuePressed
          )
        }
    ) { stylesheet ->
      marketLabel(
          text = string(R.string.location_selection_subtitle),
          style = labelStyle(MarketLabelType.PARAGRAPH_30)
      )
      // The gap comes from the stylesheet handed to the content block, so it follows the theme's
      // spacing scale.
      spacing(stylesheet.spacings.spacing200)
      selectionPicker(units, searchFieldState)
    }
  }
}
