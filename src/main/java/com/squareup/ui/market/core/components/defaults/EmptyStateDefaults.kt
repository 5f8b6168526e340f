/*
 * Provides a 600 dp default maximum text width for empty states.
 */
package com.squareup.ui.market.core.components.defaults

import com.squareup.ui.model.resources.DimenModel
import com.squareup.ui.model.resources.dp

internal object EmptyStateDefaults {
  val maxTextWidth: DimenModel = 600.dp
}
