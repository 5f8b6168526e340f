/*
 * Contract for wrapping an AppliedTax proto as the SDK's AppliedTax model.
 */
package com.squareup.sdk.orders.api.models

import com.squareup.sdk.orders.api.models.utils.OrdersSdkFactory

interface AppliedTaxFactory : OrdersSdkFactory<AppliedTax, com.squareup.orders.model.Order.LineItem.AppliedTax>
