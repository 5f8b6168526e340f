package com.squareup.activity.refund

import com.squareup.money.MaxMoneyScrubber
import com.squareup.protos.common.Money

/** Caps what can be typed for [tender] at [max]. */
internal fun setMaxForRefundTender(
  scrubber: MaxMoneyScrubber,
  max: Money,
  @Suppress("UNUSED_PARAMETER") tender: TenderDetails
) {
  scrubber.setMax(max)
}
