/*
 * Renders a business entity type picker: a Noho-themed action bar with an X up button above an
 * inset vertical list of five tappable rows framed by hairlines. Each row's label and click
 * handler come directly from its RowData, and both the up button and system back call onBack, so
 * the screen holds no state of its own.
 */
package com.squareup.balance.onboarding.auth.kyb.entity.selectentity

import com.squareup.balance.onboarding.auth.impl.R as ImplR
import com.squareup.mosaic.components.RowUiModel
import com.squareup.mosaic.components.ThemeUiModel
import com.squareup.mosaic.components.horizontalHairline
import com.squareup.mosaic.components.nohoActionBar
import com.squareup.noho.R
import com.squareup.noho.UpIcon
import com.squareup.ui.blueprint.inset
import com.squareup.ui.blueprint.mosaic.blueprint
import com.squareup.ui.blueprint.vertical
import com.squareup.ui.mosaic.core.dimen
import com.squareup.ui.mosaic.core.locals
import com.squareup.ui.mosaic.core.string
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.mosaic.mosaicViewFactory
import com.squareup.workflow1.ui.AndroidViewRendering
import com.squareup.workflow1.ui.ViewFactory

/**
 * The rows always appear in this order: llcRow, partnershipRow, ccorpRow, scorpRow,
 * publiclyTradedCompanyRow.
 */
internal data class SelectEntityScreen(
  val llcRow: RowData,
  val partnershipRow: RowData,
  val ccorpRow: RowData,
  val scorpRow: RowData,
  val publiclyTradedCompanyRow: RowData,
  val onBack: () -> Unit
) : AndroidViewRendering<SelectEntityScreen>, LayerRendering {
  override val viewFactory: ViewFactory<SelectEntityScreen> = mosaicViewFactory<SelectEntityScreen> { rendering, _ ->
    backHandler = rendering.onBack
    // Wraps the content in the Noho theme.
    val themeModel = ThemeUiModel(createParams(), R.style.Theme_Noho).locals(locals)
    themeModel.blueprint {
      vertical {
        nohoActionBar {
          title = string(ImplR.string.kyb_business_entity_type)
          setUpButton(UpIcon.X) {
            rendering.onBack()
          }
        }
        // The first dimen is the horizontal inset and the second the vertical one.
        inset(
          dimen(ImplR.dimen.kyb_horizontal_inset),
          dimen(ImplR.dimen.kyb_vertical_inset)
        ) {
          vertical {
            // A hairline comes before the first row and after every row, so five rows get six
            // hairlines and the list is framed top and bottom.
            horizontalHairline()
            add(RowUiModel(createParams()).apply {
              label = rendering.llcRow.label
              onClick = rendering.llcRow.onEntitySelected
            })
            horizontalHairline()
            add(RowUiModel(createParams()).apply {
              label = rendering.partnershipRow.label
              onClick = rendering.partnershipRow.onEntitySelected
            })
            horizontalHairline()
            add(RowUiModel(createParams()).apply {
              label = rendering.ccorpRow.label
              onClick = rendering.ccorpRow.onEntitySelected
            })
            horizontalHairline()
            add(RowUiModel(createParams()).apply {
              label = rendering.scorpRow.label
              onClick = rendering.scorpRow.onEntitySelected
            })
            horizontalHairline()
            add(RowUiModel(createParams()).apply {
              label = rendering.publiclyTradedCompanyRow.label
              onClick = rendering.publiclyTradedCompanyRow.onEntitySelected
            })
            horizontalHairline()
          }
        }
      }
    }
    // The check runs only after the blueprint block has filled the theme model, and before the
    // model is added to the view.
    themeModel.checkInitialized()
    add(themeModel)
  }
}
