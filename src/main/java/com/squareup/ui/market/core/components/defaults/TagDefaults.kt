package com.squareup.ui.market.core.components.defaults

import com.squareup.ui.market.core.R
import com.squareup.ui.model.resources.DimenModel
import com.squareup.ui.model.resources.dp

/**
 * Some Tokens don't apply internally but we wouldn't want to just hardcode the value
 * (ie 120.dp). Any token that makes sense to be reused across multiple components should
 * be added here.
 * */
internal object TagDefaults {
  /**
   * String resource id, not text; resolve it before using it as the click label.
   */
  val onClickLabel = R.string.market_tag_on_click_label_remove

  /**
   * Same radius as the pill container.
   */
  val containerRadius: DimenModel = 100.dp
}
