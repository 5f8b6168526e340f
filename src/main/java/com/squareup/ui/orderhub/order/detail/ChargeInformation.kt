/*
 * Wraps the ordered list of charge rows for an order.
 */
package com.squareup.ui.orderhub.order.detail

data class ChargeInformation(val charges: List<RowValueInformation>)
