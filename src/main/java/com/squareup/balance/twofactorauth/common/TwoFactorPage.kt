/*
 * Builds a Noho-themed scrolling page from three caller-supplied blocks: the header sits directly
 * in the vertical layout, while the content and footer each get the sheet gutters, and the
 * finished model is added to this binding context.
 */
package com.squareup.balance.twofactorauth.common

import com.squareup.mosaic.components.ThemeUiModel
import com.squareup.mosaic.components.VerticalScrollStyle
import com.squareup.mosaic.components.verticalScroll
import com.squareup.noho.R
import com.squareup.ui.blueprint.InsetBlock
import com.squareup.ui.blueprint.VerticalBlock
import com.squareup.ui.blueprint.inset
import com.squareup.ui.blueprint.mosaic.blueprint
import com.squareup.ui.blueprint.vertical
import com.squareup.ui.mosaic.core.dimen
import com.squareup.ui.mosaic.core.locals
import com.squareup.workflow.pos.mosaic.MosaicBindingContext

fun MosaicBindingContext.twoFactorPage(
  headerBlock: VerticalBlock<*>.() -> Unit,
  contentBlock: InsetBlock<*>.() -> Unit,
  footerBlock: InsetBlock<*>.() -> Unit
) {
  // The whole page is rendered inside the Noho theme.
  val model = ThemeUiModel(createParams(), R.style.Theme_Noho).locals(locals)
  model.verticalScroll {
    style = VerticalScrollStyle(true)
    blueprint {
      vertical {
        headerBlock(this)
        // Only the content inset is passed to extend; the header and footer are not.
        extend {
          inset(
            horizontal = dimen(R.dimen.noho_gutter_sheet_horizontal),
            vertical = dimen(R.dimen.noho_gutter_sheet_vertical)
          ) {
            contentBlock(this)
          }
        }
        // The footer uses the same horizontal and vertical gutters as the content, so the two line
        // up.
        inset(
          horizontal = dimen(R.dimen.noho_gutter_sheet_horizontal),
          vertical = dimen(R.dimen.noho_gutter_sheet_vertical)
        ) {
          footerBlock(this)
        }
      }
    }
  }
  // Runs after the scroll content is configured and before the model is added.
  model.checkInitialized()
  add(model)
}
