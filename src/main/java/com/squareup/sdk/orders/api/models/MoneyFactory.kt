/*
 * Factory type wrapping common money protos as SDK Money models.
 */
package com.squareup.sdk.orders.api.models

import com.squareup.sdk.orders.api.models.utils.OrdersSdkFactory

interface MoneyFactory : OrdersSdkFactory<Money, com.squareup.protos.connect.v2.common.Money>
