package com.squareup.giftcard.refund.selection

import com.squareup.giftcard.refund.selection.GiftCardRefundSelectionRendering.Tab
import com.squareup.giftcard.refund.selection.GiftCardRefundSelectionRendering.Tab.EGIFT
import com.squareup.giftcard.refund.selection.GiftCardRefundSelectionRendering.Tab.PHYSICAL
import com.squareup.giftcard.refund.selection.GiftCardRefundSelectionState.Tabbed.EGiftCard
import com.squareup.giftcard.refund.selection.GiftCardRefundSelectionState.Tabbed.PhysicalGiftCard

const val GIFT_CARD_REFUND_LOADING_WORKER_KEY = " GIFT_CARD_REFUND_LOADING_WORKER_KEY"
/**
 * Each worker key should stay unique so the workers started under them stay separate.
 */
const val GIFT_CARD_SWIPE_STATUS_WORKER_KEY = "GIFT_CARD_SWIPE_STATUS_WORKER_KEY"
const val GIFT_CARD_REGISTER_GIFT_CARD_WORKER_KEY =
  "GIFT_CARD_REGISTER_GIFT_CARD_WORKER_KEY"
const val GIFT_CARD_REFUND_NEW_EGC_KEY = "GIFT_CARD_REFUND_NEW_EGC_KEY"
const val GIFT_CARD_SENDING_EMAIL_WORKER_KEY = "GIFT_CARD_SENDING_EMAIL_WORKER_KEY"
const val ANALYTICS_FEATURE_NAME = "Transaction"
const val ANALYTICS_REFUND_TO_GIFT_CARD = "Transaction Refund: Refund to Gift Card"
const val ANALYTICS_SWIPED_CARD_ID = "swiped"
const val ANALYTICS_REFUND_BILL_TOKEN = "refund_bill_token"
const val ANALYTICS_IS_EGC_ENABLED = "is_egc_enabled"

/**
 * This when is exhaustive over Tab, so a new Tab value fails to compile until it is given a Tabbed
 * state.
 */
internal fun Tab.toState(): GiftCardRefundSelectionState.Tabbed = when (this) {
  EGIFT -> EGiftCard
  PHYSICAL -> PhysicalGiftCard
}
