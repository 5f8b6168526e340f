package com.squareup.noho

/**
 * The accessory a [NohoRow] shows at its end. The order matches the `sqAccessoryType` XML enum.
 */
public enum class AccessoryType {
  /** No accessory. */
  NONE,

  /** A chevron telling that tapping the row leads somewhere else. */
  DISCLOSURE
}
