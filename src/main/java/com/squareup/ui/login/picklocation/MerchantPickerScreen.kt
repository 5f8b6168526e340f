/*
 * Describes the merchant selection page as a layer rendering whose Mosaic view factory draws a
 * title, back navigation, a subtitle, a primary continue button and a searchable option list. The
 * screen keeps no state of its own: options, the optional search field text and both callbacks are
 * supplied by the caller.
 */
package com.squareup.ui.login.picklocation

import com.squareup.noho.R.style.Theme_Noho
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
import com.squareup.workflow.pos.mosaic.R.id.mosaic_binding_root
import com.squareup.workflow.pos.text.WorkflowEditableText
import com.squareup.workflow1.ui.AndroidViewRendering
import com.squareup.workflow1.ui.ViewFactory

data class MerchantPickerScreen(
  val merchants: List<SelectableOption>,
  val searchFieldState: WorkflowEditableText?,
  val onContinuePressed: () -> Unit,
  val onBackPressed: () -> Unit
) : LayerRendering,
    AndroidViewRendering<MerchantPickerScreen> {
  override val viewFactory: ViewFactory<MerchantPickerScreen> =
    MosaicViewFactoryImpl<MerchantPickerScreen>(
        MerchantPickerScreen::class,
        mosaic_binding_root,
        Theme_Noho
    ) { _ ->
      setBackHandler(onBackPressed)
      // Back goes to onBackPressed both through setBackHandler and through the page layout's own
      // back control.
      pageLayout(
          string(R.string.location_selection_merchant_title),
          onBackPressed,
          {
            // The continue button calls onContinuePressed directly; which option is selected is
            // not checked here.
            marketButton(
                text = string(R.string.sign_in_continue),
                style = buttonStyle(Button.Rank.PRIMARY),
                onClick = onContinuePressed,
            )
          },
      ) { stylesheet ->
        marketLabel(
            text = string(R.string.location_selection_subtitle),
            style = labelStyle(MarketLabelType.PARAGRAPH_30),
        )
        // A stylesheet spacing token separates the subtitle from the picker.
        spacing(stylesheet.spacings.spacing200)
        // Options and the nullable search state are passed on unchanged.
        selectionPicker(merchants, searchFieldState)
      }
    }
}
