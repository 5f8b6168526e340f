package com.squareup.ui.market.core.components.defaults

import com.squareup.ui.market.core.components.properties.Pill
import com.squareup.ui.model.resources.DimenModel
import com.squareup.ui.model.resources.dp

/**
 * Some Tokens don't apply internally but we wouldn't want to just hardcode the value
 * (ie 12.dp). Any token that makes sense to be reused across multiple components should
 * be added here.
 * */
internal object PillDefaults {
  /**
   * At 100dp, the ends are fully round for any pill up to 200dp tall.
   */
  val containerRadius: DimenModel = 100.dp
  val variant = Pill.Variant.NORMAL
  val size = Pill.Size.MEDIUM
}
