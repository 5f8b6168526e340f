package com.squareup.sdk.reader2.authorization

import com.squareup.sdk.reader2.payment.CurrencyCode

/**
 * Data object containing information about a particular Square location, as well as whether or not
 * card processing is activated for it.
 */
class AuthorizedLocation(
  /** The location's ID. */
  val locationId: String,
  /** The [CurrencyCode] of the currency which will be processed by this location. */
  val currencyCode: CurrencyCode,
  /** The location's name. */
  val name: String,
  /** The name of the entity which manages this location. */
  val businessName: String,
  /** True means that card processing is activated for this location. */
  val cardProcessingActivated: Boolean
) {
  /**
   * String fields appear in single quotes, for example name='Main'.
   */
  override fun toString() : String {
    return "AuthorizedLocation(" +
            "locationId='$locationId', " +
            "currencyCode=$currencyCode, " +
            "name='$name', " +
            "businessName='$businessName', " +
            "cardProcessingActivated=$cardProcessingActivated)"
  }

  /**
   * Two locations are equal only when all five fields match. The exact class is compared, so an
   * instance of a subclass is never equal to this one.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as AuthorizedLocation

    if (locationId != other.locationId) return false
    if (currencyCode != other.currencyCode) return false
    if (name != other.name) return false
    if (businessName != other.businessName) return false
    if (cardProcessingActivated != other.cardProcessingActivated) return false

    return true
  }

  /**
   * This hashes the same five fields that equals compares, so equal locations always get the same
   * hash. A field added to equals must also be added here.
   */
  override fun hashCode(): Int {
    var result = locationId.hashCode()
    result = 31 * result + currencyCode.hashCode()
    result = 31 * result + name.hashCode()
    result = 31 * result + businessName.hashCode()
    result = 31 * result + cardProcessingActivated.hashCode()
    return result
  }
}
