/*
 * Builds Source models from an optional name or from the order's source proto.
 */
package com.squareup.sdk.orders.api.models

import com.squareup.sdk.orders.api.models.utils.OrdersSdkFactory

interface SourceFactory : OrdersSdkFactory<Source, com.squareup.orders.model.Order.Source> {
  fun createSource(name: String? = null): Source
}
