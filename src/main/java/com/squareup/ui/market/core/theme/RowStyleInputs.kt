package com.squareup.ui.market.core.theme

import com.squareup.ui.market.core.components.properties.Row

/** What picks a row's style out of the stylesheet. */
data class RowStyleInputs(
  val size: Row.Size = Row.Size.MEDIUM,
)
