/*
 * Carries the single unified activity item whose details are shown.
 */
package com.squareup.balance.activity.ui.details.market

import com.squareup.balance.activity.data.UnifiedActivityV2

data class UnifiedActivityV2DetailsProps(
  val activity: UnifiedActivityV2.SingleItem
)
