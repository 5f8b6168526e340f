package com.squareup.sdk.reader2.shared

/** The location payments are taken for when the caller names none. */
interface MerchantLocationProvider {
  fun merchantLocationId(): String?
}
