package com.squareup.autosku.event

import com.squareup.analytics.event.v1.ActionEvent

/**
 * @param [merchantToken] is the token of the merchant that is generating the sku
 */
data class AutoSkuEventES1(
  val editMode: EditMode,
  val numSkusGenerated: Int,
  val merchantToken: String,
) : ActionEvent(
  AutoSkuEventName
)
