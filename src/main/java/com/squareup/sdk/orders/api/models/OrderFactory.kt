/*
 * Factory type wrapping order protos as the SDK's Order model.
 */
package com.squareup.sdk.orders.api.models

import com.squareup.sdk.orders.api.models.utils.OrdersSdkFactory

interface OrderFactory : OrdersSdkFactory<Order, com.squareup.orders.model.Order>
