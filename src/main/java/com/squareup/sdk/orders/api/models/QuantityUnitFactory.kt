/*
 * Factory type wrapping quantity unit protos as SDK QuantityUnit models.
 */
package com.squareup.sdk.orders.api.models

import com.squareup.sdk.orders.api.models.utils.OrdersSdkFactory

interface QuantityUnitFactory : OrdersSdkFactory<QuantityUnit, com.squareup.orders.model.Order.QuantityUnit>
