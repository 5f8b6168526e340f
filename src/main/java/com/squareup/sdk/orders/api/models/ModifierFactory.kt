/*
 * Factory type wrapping line item modifier protos as SDK Modifier models.
 */
package com.squareup.sdk.orders.api.models

import com.squareup.sdk.orders.api.models.utils.OrdersSdkFactory

interface ModifierFactory : OrdersSdkFactory<Modifier, com.squareup.orders.model.Order.LineItem.Modifier>
