/*
 * Holds private constants and a helper for the details workflow: a default string key and value, a
 * worker name, and a discount check.
 */
@file:JvmName("OrderManagerDetailsWorkflowKt")

package com.squareup.ui.orderhub.order.detail

import com.squareup.ordermanagerdata.modelextensions.isZero
import com.squareup.sdk.orders.api.models.Order

private const val DEFAULT_ITEM_URL_KEY = "OrderManagerDetailsWorkflowDefaultKey"

private const val DEFAULT_ITEM_URL_VALUE = "OrderManagerDetailsWorkflowDefaultValue"

/**
 * Returns true whenever the order's total discount money is non-zero, as the isZero extension
 * judges it.
 */
private fun Order.hasDiscount(): Boolean {
  return !totalDiscountMoney.isZero()
}

private const val FETCH_ITEMS_WORKER = "Fetch items worker"
