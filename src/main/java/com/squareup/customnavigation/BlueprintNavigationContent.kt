package com.squareup.customnavigation

import com.squareup.customnavigation.impl.R
import com.squareup.ui.blueprint.mosaic.BlueprintUiModel
import com.squareup.ui.blueprint.vertical

// Root blueprint of the custom navigation screen.
internal fun blueprintNavigationContent(
  rendering: CustomNavigationScreen,
  isNarrowScreen: Boolean
): BlueprintUiModel<*>.() -> Unit = {
  id = R.id.custom_nav_root
  vertical(verticalNavigationContent(rendering, isNarrowScreen))
}
