/*
 * Places the heading content inside an inset block and lays it out vertically there.
 */
package com.squareup.customnavigation

import com.squareup.customnavigation.impl.R
import com.squareup.ui.blueprint.InsetBlock
import com.squareup.ui.blueprint.mosaic.BlueprintUiModel
import com.squareup.ui.blueprint.vertical
import com.squareup.ui.mosaic.core.dimen

internal fun headingInset(
  rendering: CustomNavigationScreen,
  blueprint: BlueprintUiModel<*>
): InsetBlock<Unit>.() -> Unit = {
  horizontalInset = dimen(R.dimen.custom_nav_content_horizontal_inset)
  vertical(headingContent(rendering, blueprint))
}
