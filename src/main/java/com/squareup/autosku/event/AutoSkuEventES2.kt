package com.squareup.autosku.event

import com.squareup.eventstream.v2.AppEvent

/**
 * @param [merchant_token] is the token of the merchant that is generating the sku
 */
data class AutoSkuEventES2(
  val edit_mode: EditMode,
  val num_skus_generated: Int,
  val merchant_token: String,
) : AppEvent(AutoSkuEventName.name)
