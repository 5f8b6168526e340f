/*
 * Factory type wrapping line item protos as SDK LineItem models.
 */
package com.squareup.sdk.orders.api.models

import com.squareup.sdk.orders.api.models.utils.OrdersSdkFactory

interface LineItemFactory : OrdersSdkFactory<LineItem, com.squareup.orders.model.Order.LineItem>
