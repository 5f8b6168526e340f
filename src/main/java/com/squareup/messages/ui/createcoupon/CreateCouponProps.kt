package com.squareup.messages.ui.createcoupon

import com.squareup.ui.model.resources.TextModel

/**
 * Props for the CreateCoupon workflow.
 *
 * @property actionBarTitle The title for the action bar.
 * @property customerToken The customer token for the customer.
 */
data class CreateCouponProps(
  val actionBarTitle: TextModel<CharSequence>,
  val customerToken: String
)
