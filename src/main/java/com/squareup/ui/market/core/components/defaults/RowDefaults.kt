package com.squareup.ui.market.core.components.defaults

import com.squareup.ui.market.core.components.properties.Row

/**
 * Some Tokens don't apply internally but we wouldn't want to just hardcode the value
 * (ie 12.dp). Any token that makes sense to be reused across multiple components should
 * be added here.
 * */
internal object RowDefaults {
  /**
   * Row size used when a caller supplies none.
   */
  val size = Row.Size.MEDIUM
}
