package com.squareup.configure.item

import com.squareup.protos.common.Money

/**
 * A tax or discount row of the configure-item screen: [id] is the row's tag, handed back when the
 * row is switched. A discount shows its [amount] (a fixed amount) or its [percentage] after its
 * [name]; a tax its [percentage].
 */
data class AdjustmentPair @JvmOverloads constructor(
  val id: String,
  val name: String,
  val isChecked: Boolean,
  val isEnabled: Boolean = true,
  val amount: Money? = null,
  val percentage: String? = null
)
