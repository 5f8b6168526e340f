package com.squareup.ui.market.core.components.defaults

import com.squareup.ui.market.core.components.properties.TextLink

/**
 *   Some Tokens don't apply internally but we wouldn't want to just hardcode the value
 *   (ie 40.dp). Any token that makes sense to be reused across multiple components should
 *   be added here.
 * */
internal object TextLinkDefaults {
  /**
   * Same 40dp minimum height as the other components sharing ConstraintDefaults.
   */
  val minHeight = ConstraintDefaults.minHeight
  val variant = TextLink.Variant.NORMAL
  val size = TextLink.Size.MEDIUM
}
