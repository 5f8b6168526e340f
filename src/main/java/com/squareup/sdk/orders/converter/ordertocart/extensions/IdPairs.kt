/*
 * Wraps a nullable string as an IdPair client id, and passes null through unchanged.
 */
package com.squareup.sdk.orders.converter.ordertocart.extensions

import com.squareup.protos.client.IdPair

internal fun String?.toIdPair(): IdPair? = this?.let {
  IdPair.Builder()
    .client_id(it)
    .build()
}
