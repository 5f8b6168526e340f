package com.squareup.ui.market.core.components.defaults

import com.squareup.ui.market.core.theme.styles.MarketLabelType

/**
 *   Some Tokens don't apply internally but we wouldn't want to just hardcode the value
 *   (ie 40.dp). Any token that makes sense to be reused across multiple components should
 *   be added here.
 * */
internal object LabelDefaults {
  /**
   * Label text type used when no other type is supplied.
   */
  val type = MarketLabelType.PARAGRAPH_30
}
