package com.squareup.ui.market.core.components.defaults

import com.squareup.ui.market.core.components.properties.InlineSectionHeader

/**
 *   Some Tokens don't apply internally but we wouldn't want to just hardcode the value
 *   (ie 40.dp). Any token that makes sense to be reused across multiple components should
 *   be added here.
 * */
internal object InlineSectionHeaderDefaults {
  /**
   * Points at the shared constraint, so changing it there moves every component together.
   */
  val minHeight = ConstraintDefaults.minHeight
  val variant = InlineSectionHeader.Variant.HEADING_20
}
