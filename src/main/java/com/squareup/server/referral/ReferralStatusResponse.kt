package com.squareup.server.referral

/**
 * The body of [ReferralService.status] (JSON). Amounts are in the smallest unit of
 * [currency_code]; [balance_expires_at] is in milliseconds since the epoch.
 */
class ReferralStatusResponse(
  /** The link a referred business signs up with. */
  @JvmField val referral_url: String? = null,
  /** A short form of [referral_url] to show. */
  @JvmField val pretty_url: String? = null,
  @JvmField val currency_code: String? = null,
  /** What the merchant and the referred business each get in free processing. */
  @JvmField val reward_amount: Long? = null,
  /** Free processing earned and not used yet. */
  @JvmField val balance_amount: Long? = null,
  @JvmField val balance_expires_at: Long? = null,
  /** The offer gives rewards rather than an amount of free processing. */
  @JvmField val rewards_program: Boolean = false
)
