package com.squareup.mosaic.components

import com.squareup.ui.mosaic.core.UiModel

/**
 * A pager item's id. [UiModel] carries no custom id in this build, so every item has the default
 * id 0 and [PagerDiffItemCallback] matches items by equality.
 */
internal val UiModel<*>.id: Int
  get() = 0
