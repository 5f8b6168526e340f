/*
 * Maps each filter kind to a header group id. Type, Curbside and DineIn share group 2.
 */
@file:JvmName("OverviewFiltersAdapterKt")

package com.squareup.ui.orderhub.overview

internal fun Filter.getGroupPosition(): Int = when (this) {
  is Filter.Status -> 0
  is Filter.PaymentStatus -> 1
  is Filter.Type, is Filter.Curbside, is Filter.DineIn -> 2
  is Filter.Source -> 3
}
