package com.squareup.ui.market.core.components.defaults

import com.squareup.ui.model.resources.DimenModel
import com.squareup.ui.model.resources.dp

/**
 *   Some Tokens don't apply internally but we wouldn't want to just hardcode the value
 *   (ie 40.dp). Any token that makes sense to be reused across multiple components should
 *   be added here.
 * */
object ConstraintDefaults {
  /**
   * Shared minimum height; inline and sticky section headers and text links reuse this value.
   */
  val minHeight: DimenModel = 40.dp
}
