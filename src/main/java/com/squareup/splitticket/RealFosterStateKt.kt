/*
 * Converts between FosterStateData and FosterState, carrying only the order; discounts are derived
 * from it again.
 */
@file:JvmName("RealFosterStateKt")

package com.squareup.splitticket

import com.squareup.prices.service.FosterStateData

fun FosterStateData.toFosterState() =
  RealFosterState(order = order)

fun FosterState.toFosterStateData() =
  FosterStateData(order)
