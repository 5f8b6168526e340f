/*
 * Builds a sticky section header as a blueprint: the header label and a divider, stacked
 * vertically and inset by the given sizes (16dp top and sides, 8dp below by default).
 */
package com.squareup.mosaic.components

import com.squareup.ui.blueprint.inset
import com.squareup.ui.blueprint.mosaic.blueprint
import com.squareup.ui.blueprint.vertical
import com.squareup.ui.model.resources.DimenModel
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.model.resources.dp
import com.squareup.ui.mosaic.core.UiModelContext

fun <P> UiModelContext<P>.stickySectionHeader(
  headerText: TextModel<CharSequence>,
  topInset: DimenModel = 16.dp,
  horizontalInset: DimenModel = 16.dp,
  insetBeneathDivider: DimenModel = 8.dp
) = blueprint(wrapVertically = false) {
  inset {
    // Header and divider are inset from the top and sides, with extra room below the divider.
    top = topInset
    horizontal = horizontalInset
    bottom = insetBeneathDivider
    // The stylesheet passed here is what the block uses to look up its heading label style.
    withStylesheet { stylesheet ->
      vertical(StickySectionHeaderVerticalBlock(headerText, stylesheet))
    }
  }
}
