package com.squareup.ui.market.core.components.defaults

/**
 *   Some Tokens don't apply internally but we wouldn't want to just hardcode the value
 *   (ie 40.dp). Any token that makes sense to be reused across multiple components should
 *   be added here.
 * */
internal object StickySectionHeaderDefaults {
  /**
   * Shares the 40dp minimum from ConstraintDefaults rather than keeping a separate copy.
   */
  val minHeight = ConstraintDefaults.minHeight
}
