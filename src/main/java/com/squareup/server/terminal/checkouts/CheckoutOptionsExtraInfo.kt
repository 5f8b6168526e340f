/*
 * Converts between a checkout's auxiliary key/value list and two optional named fields. It reads
 * by key in one direction and builds entries from the non-null fields in the other.
 */
package com.squareup.server.terminal.checkouts

import com.squareup.protos.connect.v2.AuxiliaryInfo

/**
 * [TerminalCheckout.auxiliary_info] converted to a kotlin object if it has any data
 * which for now is [INTEGRATION_ID] and
 * [REVENUE_SHARE_MERCHANT_TOKEN]
 */
data class CheckoutOptionsExtraInfo(
  val integrationId: String? = null,
  val revenueShareMerchantToken: String? = null
) {
  /**
   * Each field takes the value of the first entry with its key, and keys other than the two known
   * ones are ignored. A round trip through toAuxiliaryInfo therefore drops unknown keys and
   * duplicates.
   */
  @Suppress("unused")
  constructor(auxiliaryInfo: List<AuxiliaryInfo>) : this(
    auxiliaryInfo.field(INTEGRATION_ID),
    auxiliaryInfo.field(REVENUE_SHARE_MERCHANT_TOKEN)
  )

  /**
   * Null fields produce no entry, so both null yields an empty list. The order follows mapOf
   * insertion, with integration_id first.
   */
  fun toAuxiliaryInfo(): List<AuxiliaryInfo> {
    return mapOf(
      INTEGRATION_ID to integrationId,
      REVENUE_SHARE_MERCHANT_TOKEN to revenueShareMerchantToken
    ).filterValues { it != null }
        .map { (k, v) ->
          AuxiliaryInfo.Builder()
              .key(k)
              .value(v)
              .build()
        }
  }

  private companion object {
    const val INTEGRATION_ID = "integration_id"
    const val REVENUE_SHARE_MERCHANT_TOKEN = "revenue_share_merchant_token"

    fun List<AuxiliaryInfo>.field(key: String): String? =
      firstOrNull { it.key == key }?.value
  }
}
