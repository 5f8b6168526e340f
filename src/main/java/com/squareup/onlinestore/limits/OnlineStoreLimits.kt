/*
 * Declares a contract of money bounds and character-count caps for checkout link names,
 * customer-facing names and link descriptions, plus checks for amounts and names.
 */
package com.squareup.onlinestore.limits

import com.squareup.protos.common.Money

interface OnlineStoreLimits {
  val minAmount: Money

  val maxAmount: Money

  val maxCharCountLimitForCheckoutLinkName: Int

  val maxCharCountLimitForCustomerFacingName: Int

  val maxCharCountLimitForLinkDescription: Int

  fun isAmountValid(amount: Money?): Boolean

  fun nameExceedsCharCountLimitForCheckoutLink(name: CharSequence): Boolean

  fun customerFacingNameExceedsCharCountLimit(name: CharSequence): Boolean
}
