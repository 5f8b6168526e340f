/*
 * Declares Apple VAS settings: an optional config holding a merchant loyalty id as raw bytes, a
 * feature flag available both as a stream and as a current value, and a string loyalty id.
 */
package com.squareup.passes

import io.reactivex.Observable

interface AppleVasSettings {
  val vasOnlyConfig: VasOnlyConfig?
  data class VasOnlyConfig(val merchantLoyaltyId: ByteArray) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (javaClass != other?.javaClass) return false

      other as VasOnlyConfig

      // Arrays are compared by content, not by reference.
      if (!merchantLoyaltyId.contentEquals(other.merchantLoyaltyId)) return false

      return true
    }

    // The hash uses the array's contents so that configs equal under the content-based equals also
    // hash alike.
    override fun hashCode(): Int = merchantLoyaltyId.contentHashCode()
  }

  fun featureEnabled(): Observable<Boolean>
  val isFeatureEnabled: Boolean
  val merchantLoyaltyId: String?
}
